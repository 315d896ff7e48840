/*
 * Holds one contact record as ten String fields and lets Android pass it between components as a
 * Parcel. writeToParcel writes the fields in a fixed sequence, the protected constructor reads
 * them back in that same sequence, and CREATOR is the entry point the platform uses to rebuild
 * instances and arrays. The plain getters and setters do no validation, so any field may be null.
 */
package com.raldania.hymerapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MerContactsBean implements Parcelable {


    private String id;
    private String contactType;
    private String contactName;
    private String contactPhone;
    private String certificateType;
    private String certificateNo;
    private String validDate;
    private String contactFront;
    private String contactBack;
    private String residentCity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getContactFront() {
        return contactFront;
    }

    public void setContactFront(String contactFront) {
        this.contactFront = contactFront;
    }

    public String getContactBack() {
        return contactBack;
    }

    public void setContactBack(String contactBack) {
        this.contactBack = contactBack;
    }

    public String getResidentCity() {
        return residentCity;
    }

    public void setResidentCity(String residentCity) {
        this.residentCity = residentCity;
    }


    /**
     * Writes each field with writeString, which accepts null. The order here is the wire format,
     * so adding, removing or reordering a field must be mirrored in the Parcel constructor;
     * otherwise every later field is read into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.contactType);
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.certificateType);
        dest.writeString(this.certificateNo);
        dest.writeString(this.validDate);
        dest.writeString(this.contactFront);
        dest.writeString(this.contactBack);
        dest.writeString(this.residentCity);
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors that need special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-arg constructor for building an empty record and filling it through the setters.
     */
    public MerContactsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; for example, id and contactType
     * are read first and second, matching the first two writes. readString returns null for a
     * value written as null, so nulls survive the round trip.
     */
    protected MerContactsBean(Parcel in) {
        this.id = in.readString();
        this.contactType = in.readString();
        this.contactName = in.readString();
        this.contactPhone = in.readString();
        this.certificateType = in.readString();
        this.certificateNo = in.readString();
        this.validDate = in.readString();
        this.contactFront = in.readString();
        this.contactBack = in.readString();
        this.residentCity = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Parcelable.Creator<MerContactsBean> CREATOR = new Parcelable.Creator<MerContactsBean>() {
        @Override
        public MerContactsBean createFromParcel(Parcel source) {
            return new MerContactsBean(source);
        }

        @Override
        public MerContactsBean[] newArray(int size) {
            return new MerContactsBean[size];
        }
    };
}
