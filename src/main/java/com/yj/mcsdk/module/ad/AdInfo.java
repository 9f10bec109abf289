/*
 * Serializable read-only ad record: id, company, title, image and target URLs, URL category,
 * numeric amount and display amount.
 */
package com.yj.mcsdk.module.ad;

import java.io.Serializable;

public interface AdInfo extends Serializable {
    
    int getId();
    
    String getAdCompany();
    
    String getAdTitle();

    String getImageUrl();

    String getAdUrl();

    int getUrlCategory();

    double getAmount();

    String getShowAmount();
}
