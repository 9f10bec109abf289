/*
 * Ad record built from one JSON object. The constructor hands the object and this instance to
 * JsonMapper.fillObject, and each @JsonField annotation carries the JSON key string for its field.
 * After construction the getters only return the stored values.
 */
package com.yj.mcsdk.module.ad;

import com.yj.mcsdk.annotation.JsonField;
import com.yj.mcsdk.util.JsonMapper;

import org.json.JSONObject;

public class AdInfoImpl implements AdInfo {

    @JsonField("ID")
    private int id;

    @JsonField("AdCompany")
    private String adCompany;

    @JsonField("AdTitle")
    private String adTitle;

    @JsonField("ImageUrl")
    private String imageUrl;

    @JsonField("AdUrl")
    private String adUrl;

    @JsonField("UrlCategory")
    private int urlCategory;

    @JsonField("Amount")
    private double amount;

    @JsonField("ShowAmount")
    private String showAmount;

    /**
     * Every field value comes from this single fillObject call, and nothing here checks for absent
     * keys. Any field the mapper does not set keeps Java's default of 0, 0.0 or null.
     */
    public AdInfoImpl(JSONObject jsonObject) {
        JsonMapper.fillObject(jsonObject, this);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getAdCompany() {
        return adCompany;
    }

    @Override
    public String getAdTitle() {
        return adTitle;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getAdUrl() {
        return adUrl;
    }

    @Override
    public int getUrlCategory() {
        return urlCategory;
    }

    /**
     * This is the numeric amount. The display text from getShowAmount is read from its own key,
     * not formatted from this value.
     */
    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public String getShowAmount() {
        return showAmount;
    }

    @Override
    public String toString() {
        return "AdInfoImpl{" +
                ", id='" + id + '\'' +
                ", adCompany='" + adCompany + '\'' +
                ", adTitle=" + adTitle +
                ", imageUrl=" + imageUrl +
                ", adUrl=" + adUrl +
                ", urlCategory=" + urlCategory +
                ", amount=" + amount +
                ", showAmount=" + showAmount +
                '}';
    }
}
