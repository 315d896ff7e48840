/*
 * Carries one store's id, name, address, coordinates, province, city and labels between screens.
 * writeToParcel writes the eight strings in a fixed order, and the Parcel constructor reads them
 * back in the same order. CREATOR is the entry point Android uses to rebuild the object. Every
 * field is a string and may be null.
 */
package com.raldania.hymerapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offline store of the merchant. Parcelable and not Serializable, so that putExtra picks the
 * Parcelable form. The coordinates are decimal degrees in text; the labels are joined with "-".
 */
public class StoreInfoBean implements Parcelable {

    private String id;
    private String shopName;
    private String shopAddress;
    /**
     * Kept as text; callers must parse it before using it as a number.
     */
    private String latitude;
    private String longitude;
    private String shopProvince;
    private String shopCity;
    private String shopLabel;

    public StoreInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every later value into the wrong
     * field.
     */
    protected StoreInfoBean(Parcel in) {
        id = in.readString();
        shopName = in.readString();
        shopAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        shopProvince = in.readString();
        shopCity = in.readString();
        shopLabel = in.readString();
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to recreate the bean from
     * an Intent extra or a Bundle.
     */
    public static final Creator<StoreInfoBean> CREATOR = new Creator<StoreInfoBean>() {
        @Override
        public StoreInfoBean createFromParcel(Parcel in) {
            return new StoreInfoBean(in);
        }

        @Override
        public StoreInfoBean[] newArray(int size) {
            // Used when a whole array of stores is unparcelled; the slots start as null.
            return new StoreInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back as null, so unset fields survive
        // the round trip.
        dest.writeString(id);
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(shopProvince);
        dest.writeString(shopCity);
        dest.writeString(shopLabel);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getShopProvince() {
        return shopProvince;
    }

    public void setShopProvince(String shopProvince) {
        this.shopProvince = shopProvince;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopLabel() {
        return shopLabel;
    }

    public void setShopLabel(String shopLabel) {
        this.shopLabel = shopLabel;
    }
}
