/*
 * Holds one job listing as fifteen read-only fields that Android can pass between components
 * inside a Parcel. writeToParcel flattens the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 */
package com.belraro.jianzhi_1.sk.model

import android.os.Parcel
import android.os.Parcelable

data class JobListEntity(val addtime: String, val area: String, val city: String,
                         val company: String, val id: Int, val link: String, val p1: String,
                         val p2: String, val p3: String, val p4: String,
                         val p5: String, val p6: String, val paymoney: String,
                         val payway: String, val title: String) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is the whole format: id goes through writeInt and every other field
     * through writeString. Adding, removing or reordering a field here needs the same change in
     * createFromParcel, or every later field reads back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addtime)
        parcel.writeString(area)
        parcel.writeString(city)
        parcel.writeString(company)
        parcel.writeInt(id)
        parcel.writeString(link)
        parcel.writeString(p1)
        parcel.writeString(p2)
        parcel.writeString(p3)
        parcel.writeString(p4)
        parcel.writeString(p5)
        parcel.writeString(p6)
        parcel.writeString(paymoney)
        parcel.writeString(payway)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<JobListEntity> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them, with readInt for id to
         * match its writeInt.
         */
        override fun createFromParcel(parcel: Parcel): JobListEntity {
            val addtime = parcel.readString()
            val area = parcel.readString()
            val city = parcel.readString()
            val company = parcel.readString()
            val id = parcel.readInt()
            val link = parcel.readString()
            val p1 = parcel.readString()
            val p2 = parcel.readString()
            val p3 = parcel.readString()
            val p4 = parcel.readString()
            val p5 = parcel.readString()
            val p6 = parcel.readString()
            val paymoney = parcel.readString()
            val payway = parcel.readString()
            val title = parcel.readString()
            return JobListEntity(addtime, area, city, company, id, link, p1, p2, p3, p4, p5, p6, paymoney, payway, title)
        }

        /**
         * Supplies an array of the requested size for unparcelling lists, with every slot starting
         * as null.
         */
        override fun newArray(size: Int): Array<JobListEntity?> {
            return arrayOfNulls(size)
        }

    }

}
