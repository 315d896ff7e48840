/*
 * Holds a merchant's onboarding record as two parts: a status part with one progress flag per
 * section, and a detail part with business, settlement, identity and contact sections. MerInfoBean
 * is only a holder; neither part is created for you. The three detail sections are Parcelable and
 * can be passed one at a time between Android components. Each one writes its fields to a Parcel
 * and reads them back in one fixed order, so its writeToParcel method and its Parcel constructor
 * must always change together.
 */
package com.raldania.hymerapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Both parts are null until their setters run, so callers must null-check getStatusMap and
 * getDetailMap before reading from them.
 */
public class MerInfoBean {

    private StatusMapBean statusMap;
    private DetailMapBean detailMap;

    public StatusMapBean getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(StatusMapBean statusMap) {
        this.statusMap = statusMap;
    }

    public DetailMapBean getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(DetailMapBean detailMap) {
        this.detailMap = detailMap;
    }

    /**
     * One progress flag per section: a String checkStatus plus five int statuses. Values are
     * whatever the setters store; nothing here checks their range.
     */
    public static class StatusMapBean {
        /**
         * checkStatus : INIT
         * contractStatus : 1
         * settleStatus : 1
         * (signProtocolStatus : 0)
         * identifyStatus : 1
         * baseStatus : 1
         */

        private String checkStatus = "INIT";
        /**
         * A StatusMapBean built with new and never filled reports 1 for contract, settle, identify
         * and base, "INIT" for checkStatus, and the Java default 0 for signProtocolStatus, because
         * that field has no initializer.
         */
        private int contractStatus = 1;
        private int settleStatus = 1;
        private int signProtocolStatus; //0-待签署 1-已签署
        private int identifyStatus = 1;
        private int baseStatus = 1;

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public int getSettleStatus() {
            return settleStatus;
        }

        public void setSettleStatus(int settleStatus) {
            this.settleStatus = settleStatus;
        }

        public int getSignProtocolStatus() {
            return signProtocolStatus;
        }

        public void setSignProtocolStatus(int signProtocolStatus) {
            this.signProtocolStatus = signProtocolStatus;
        }

        public int getIdentifyStatus() {
            return identifyStatus;
        }

        public void setIdentifyStatus(int identifyStatus) {
            this.identifyStatus = identifyStatus;
        }

        public int getBaseStatus() {
            return baseStatus;
        }

        public void setBaseStatus(int baseStatus) {
            this.baseStatus = baseStatus;
        }
    }

    /**
     * Groups the four detail sections. This class is not Parcelable itself, so to cross a Parcel
     * or Intent each nested section has to be written separately; the contact list's element type
     * is declared elsewhere.
     */
    public static class DetailMapBean {

        private IdentifyInfoMapBean identifyInfoMap;
        /**
         * Stays null until set. The setter stores the caller's list reference and the getter hands
         * that same list back, so changes made through either one are seen by both.
         */
        private List<MerContactsBean> contractInfoList;
        private BaseInfoMapBean baseInfoMap;
        private SettleInfoMapBean settleInfoMap;

        public IdentifyInfoMapBean getIdentifyInfoMap() {
            return identifyInfoMap;
        }

        public void setIdentifyInfoMap(IdentifyInfoMapBean identifyInfoMap) {
            this.identifyInfoMap = identifyInfoMap;
        }

        public BaseInfoMapBean getBaseInfoMap() {
            return baseInfoMap;
        }

        public void setBaseInfoMap(BaseInfoMapBean baseInfoMap) {
            this.baseInfoMap = baseInfoMap;
        }

        public SettleInfoMapBean getSettleInfoMap() {
            return settleInfoMap;
        }

        public void setSettleInfoMap(SettleInfoMapBean settleInfoMap) {
            this.settleInfoMap = settleInfoMap;
        }

        public List<MerContactsBean> getContractInfoList() {
            return contractInfoList;
        }

        public void setContractInfoList(List<MerContactsBean> contractInfoList) {
            this.contractInfoList = contractInfoList;
        }

        /**
         * Business details: pictures, address, region names with their int ids, category and
         * names. Int ids default to 0 and Strings to null, except enterMerType.
         */
        public static class BaseInfoMapBean implements Parcelable {
            /**
             * doorHeaderPic :
             * doorInsidePic :
             * address :
             * merctype :
             * city :
             * cityId : 0
             * provinceId : 0
             * districtId : 0
             * manageType : 1
             * province :
             * mccCodeId : 0
             * district :
             * name :
             * shortName :
             * mccCodeName :
             * busiScope :
             */

            private String doorHeaderPic;//门头照
            private String doorInsidePic;//内景照
            private String address;//地址
            /**
             * The only String here that starts as "" instead of null. The field name differs from
             * its accessors getMerctype and setMerctype, so a search for one name will not find
             * the other.
             */
            private String enterMerType = "";//商家类型 -H:线下:IH-H:O2O
            private String city;//城市
            private int cityId;//城市id
            private int provinceId;//省id
            private int districtId;//区县id
            /**
             * Stored as a String even though the values are the codes 1 and 2, so comparisons must
             * use "1" and "2", not ints.
             */
            private String manageType;//经营场所：1-实体 2-网络
            private String province;//省份
            private int mccCodeId;//mcc码分类
            private String district;//地区
            private String name;//商家名称
            private String shortName;//商家简称
            private String mccCodeName;//mcc码名称
            private String busiScope;//经营范围

            public String getDoorHeaderPic() {
                return doorHeaderPic;
            }

            public void setDoorHeaderPic(String doorHeaderPic) {
                this.doorHeaderPic = doorHeaderPic;
            }

            public String getDoorInsidePic() {
                return doorInsidePic;
            }

            public void setDoorInsidePic(String doorInsidePic) {
                this.doorInsidePic = doorInsidePic;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns enterMerType: "" on a fresh instance, or whatever was last set or read from
             * a Parcel.
             */
            public String getMerctype() {
                return enterMerType;
            }

            /**
             * Overwrites the "" default; passing null leaves enterMerType null from then on.
             */
            public void setMerctype(String merctype) {
                this.enterMerType = merctype;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public int getDistrictId() {
                return districtId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public String getManageType() {
                return manageType;
            }

            public void setManageType(String manageType) {
                this.manageType = manageType;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getMccCodeId() {
                return mccCodeId;
            }

            public void setMccCodeId(int mccCodeId) {
                this.mccCodeId = mccCodeId;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getMccCodeName() {
                return mccCodeName;
            }

            public void setMccCodeName(String mccCodeName) {
                this.mccCodeName = mccCodeName;
            }

            public String getBusiScope() {
                return busiScope;
            }

            public void setBusiScope(String busiScope) {
                this.busiScope = busiScope;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.doorHeaderPic);
                dest.writeString(this.doorInsidePic);
                dest.writeString(this.address);
                dest.writeString(this.enterMerType);
                dest.writeString(this.city);
                // The three region ids go after city and before manageType; moving any one of them
                // means moving its read in the constructor too.
                dest.writeInt(this.cityId);
                dest.writeInt(this.provinceId);
                dest.writeInt(this.districtId);
                dest.writeString(this.manageType);
                dest.writeString(this.province);
                dest.writeInt(this.mccCodeId);
                dest.writeString(this.district);
                dest.writeString(this.name);
                dest.writeString(this.shortName);
                dest.writeString(this.mccCodeName);
                dest.writeString(this.busiScope);
            }

            public BaseInfoMapBean() {
            }

            /**
             * Rebuilds a bean by reading in exactly the writeToParcel order. Reading one value too
             * few or too many shifts every field after it.
             */
            protected BaseInfoMapBean(Parcel in) {
                this.doorHeaderPic = in.readString();
                this.doorInsidePic = in.readString();
                this.address = in.readString();
                // Whatever was written replaces the "" default, so a null enterMerType comes back
                // as null.
                this.enterMerType = in.readString();
                this.city = in.readString();
                this.cityId = in.readInt();
                this.provinceId = in.readInt();
                this.districtId = in.readInt();
                this.manageType = in.readString();
                this.province = in.readString();
                this.mccCodeId = in.readInt();
                this.district = in.readString();
                this.name = in.readString();
                this.shortName = in.readString();
                this.mccCodeName = in.readString();
                this.busiScope = in.readString();
            }

            /**
             * Android looks up this public static field by its name to rebuild beans from a
             * Parcel. createFromParcel hands off to the protected constructor, and newArray
             * returns an array of the requested size whose slots are all null.
             */
            public static final Creator<BaseInfoMapBean> CREATOR = new Creator<BaseInfoMapBean>() {
                @Override
                public BaseInfoMapBean createFromParcel(Parcel source) {
                    return new BaseInfoMapBean(source);
                }

                @Override
                public BaseInfoMapBean[] newArray(int size) {
                    return new BaseInfoMapBean[size];
                }
            };
        }

        /**
         * Settlement account details, all eight held as Strings and null until set; the parcel
         * order below follows the field order.
         */
        public static class SettleInfoMapBean implements Parcelable {
            /**
             * settleBankAccountName :
             * perEntFlag :
             * settleBankName :
             * settlePic :
             * settleBankNo :
             * settleBankAccount :
             * unionBankNo :
             * settlePhoneNo :
             */

            private String settleBankAccountName;
            private String perEntFlag;
            private String settleBankName;
            private String settlePic;
            private String settleBankNo;
            private String settleBankAccount;
            private String unionBankNo;
            private String settlePhoneNo;

            public String getSettleBankAccountName() {
                return settleBankAccountName;
            }

            public void setSettleBankAccountName(String settleBankAccountName) {
                this.settleBankAccountName = settleBankAccountName;
            }

            public String getPerEntFlag() {
                return perEntFlag;
            }

            public void setPerEntFlag(String perEntFlag) {
                this.perEntFlag = perEntFlag;
            }

            public String getSettleBankName() {
                return settleBankName;
            }

            public void setSettleBankName(String settleBankName) {
                this.settleBankName = settleBankName;
            }

            public String getSettlePic() {
                return settlePic;
            }

            public void setSettlePic(String settlePic) {
                this.settlePic = settlePic;
            }

            public String getSettleBankNo() {
                return settleBankNo;
            }

            public void setSettleBankNo(String settleBankNo) {
                this.settleBankNo = settleBankNo;
            }

            public String getSettleBankAccount() {
                return settleBankAccount;
            }

            public void setSettleBankAccount(String settleBankAccount) {
                this.settleBankAccount = settleBankAccount;
            }

            public String getUnionBankNo() {
                return unionBankNo;
            }

            public void setUnionBankNo(String unionBankNo) {
                this.unionBankNo = unionBankNo;
            }

            public String getSettlePhoneNo() {
                return settlePhoneNo;
            }

            public void setSettlePhoneNo(String settlePhoneNo) {
                this.settlePhoneNo = settlePhoneNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Eight Strings in field order. Because every slot is a String, a reordering here
                // would not fail when read back; values would quietly land in the wrong fields, so
                // keep it matched with the constructor.
                dest.writeString(this.settleBankAccountName);
                dest.writeString(this.perEntFlag);
                dest.writeString(this.settleBankName);
                dest.writeString(this.settlePic);
                dest.writeString(this.settleBankNo);
                dest.writeString(this.settleBankAccount);
                dest.writeString(this.unionBankNo);
                dest.writeString(this.settlePhoneNo);
            }

            public SettleInfoMapBean() {
            }

            /**
             * Reads the eight Strings in the order writeToParcel wrote them.
             */
            protected SettleInfoMapBean(Parcel in) {
                this.settleBankAccountName = in.readString();
                this.perEntFlag = in.readString();
                this.settleBankName = in.readString();
                this.settlePic = in.readString();
                this.settleBankNo = in.readString();
                this.settleBankAccount = in.readString();
                this.unionBankNo = in.readString();
                this.settlePhoneNo = in.readString();
            }

            /**
             * Lookup field Android needs to unparcel SettleInfoMapBean, built the same way as the
             * one in BaseInfoMapBean.
             */
            public static final Creator<SettleInfoMapBean> CREATOR = new Creator<SettleInfoMapBean>() {
                @Override
                public SettleInfoMapBean createFromParcel(Parcel source) {
                    return new SettleInfoMapBean(source);
                }

                @Override
                public SettleInfoMapBean[] newArray(int size) {
                    return new SettleInfoMapBean[size];
                }
            };
        }

        /**
         * Identity and licence details, all seven held as Strings. The dates and registeredCapital
         * are not parsed or checked here, even though the sample above shows a number.
         */
        public static class IdentifyInfoMapBean implements Parcelable {
            /**
             * businessCertificat :
             * registrationNumber :
             * licenseBeginDate :
             * licenseEndDate :
             * registeredCry :
             * registeredCapital : 0
             * paramValue :
             */

            private String businessCertificat;
            private String registrationNumber;
            private String licenseBeginDate;
            private String licenseEndDate;
            private String registeredCry;
            private String registeredCapital;
            private String paramValue;

            /**
             * paramValue's accessors come first in the class but it is written and read last in
             * the Parcel. Only the order inside writeToParcel and the Parcel constructor matters,
             * not where the accessors sit.
             */
            public String getParamValue() {
                return paramValue;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            public String getBusinessCertificat() {
                return businessCertificat;
            }

            public void setBusinessCertificat(String businessCertificat) {
                this.businessCertificat = businessCertificat;
            }

            public String getRegistrationNumber() {
                return registrationNumber;
            }

            public void setRegistrationNumber(String registrationNumber) {
                this.registrationNumber = registrationNumber;
            }

            public String getLicenseBeginDate() {
                return licenseBeginDate;
            }

            public void setLicenseBeginDate(String licenseBeginDate) {
                this.licenseBeginDate = licenseBeginDate;
            }

            public String getLicenseEndDate() {
                return licenseEndDate;
            }

            public void setLicenseEndDate(String licenseEndDate) {
                this.licenseEndDate = licenseEndDate;
            }

            public String getRegisteredCry() {
                return registeredCry;
            }

            public void setRegisteredCry(String registeredCry) {
                this.registeredCry = registeredCry;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes seven Strings with paramValue last; the constructor reads them in this
                // same sequence.
                dest.writeString(this.businessCertificat);
                dest.writeString(this.registrationNumber);
                dest.writeString(this.licenseBeginDate);
                dest.writeString(this.licenseEndDate);
                dest.writeString(this.registeredCry);
                dest.writeString(this.registeredCapital);
                dest.writeString(this.paramValue);
            }

            public IdentifyInfoMapBean() {
            }

            /**
             * Mirrors writeToParcel field for field; all String slots, so any mismatch shows up as
             * wrong values, not as an error.
             */
            protected IdentifyInfoMapBean(Parcel in) {
                this.businessCertificat = in.readString();
                this.registrationNumber = in.readString();
                this.licenseBeginDate = in.readString();
                this.licenseEndDate = in.readString();
                this.registeredCry = in.readString();
                this.registeredCapital = in.readString();
                this.paramValue = in.readString();
            }

            /**
             * Lets Android rebuild IdentifyInfoMapBean objects and arrays of them from a Parcel.
             */
            public static final Creator<IdentifyInfoMapBean> CREATOR = new Creator<IdentifyInfoMapBean>() {
                @Override
                public IdentifyInfoMapBean createFromParcel(Parcel source) {
                    return new IdentifyInfoMapBean(source);
                }

                @Override
                public IdentifyInfoMapBean[] newArray(int size) {
                    return new IdentifyInfoMapBean[size];
                }
            };
        }
    }
}
