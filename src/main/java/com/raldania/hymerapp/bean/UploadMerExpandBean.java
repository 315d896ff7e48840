/*
 * Gathers the merchant's registration form as string fields, each with a getter and a setter and
 * no checks. Empty, null or malformed values pass through unchanged until something reads them.
 * Nothing is created on demand: every getter returns null until its setter runs.
 */
package com.raldania.hymerapp.bean;

/**
 * The merchant's registration details as filed. Ids are digits in text.
 */
public class UploadMerExpandBean {

    /**
     * name and shortName are independent; neither is derived from the other.
     */
    private String name;
    private String shortName;
    private String address;
    private String contract;
    private String contractTel;
    private String industryName;
    /**
     * industryName and industryId are stored side by side; setting one does not update the other.
     */
    private String industryId;
    /**
     * The three location ids are set separately; nothing here checks that the city belongs to the
     * province or the district to the city.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String legalName;
    private String legalCard;
    private String busiScope;
    /**
     * Dates are free text; no format is enforced, and endDate is not checked to come after
     * startDate.
     */
    private String startDate;
    private String endDate;
    /**
     * The five settlement fields are kept apart, with no cross-checks between them.
     */
    private String settleAccountTypeId;
    private String settleBankAccountName;
    private String settleBankName;
    private String settleBankNo;
    private String unionBankNo;
    /**
     * The seven fields ending in Pic hold one string each and are never read as files or images
     * here.
     */
    private String foodBusiLicePic;
    private String busiLicenPic;
    private String openPermitPic;
    private String legalCardPic;
    private String othLegalCardPic;
    private String doorHeaderPic;
    private String doorInsidePic;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractTel() {
        return contractTel;
    }

    public void setContractTel(String contractTel) {
        this.contractTel = contractTel;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalCard() {
        return legalCard;
    }

    public void setLegalCard(String legalCard) {
        this.legalCard = legalCard;
    }

    public String getBusiScope() {
        return busiScope;
    }

    public void setBusiScope(String busiScope) {
        this.busiScope = busiScope;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSettleAccountTypeId() {
        return settleAccountTypeId;
    }

    public void setSettleAccountTypeId(String settleAccountTypeId) {
        this.settleAccountTypeId = settleAccountTypeId;
    }

    public String getSettleBankAccountName() {
        return settleBankAccountName;
    }

    public void setSettleBankAccountName(String settleBankAccountName) {
        this.settleBankAccountName = settleBankAccountName;
    }

    public String getSettleBankName() {
        return settleBankName;
    }

    public void setSettleBankName(String settleBankName) {
        this.settleBankName = settleBankName;
    }

    public String getSettleBankNo() {
        return settleBankNo;
    }

    public void setSettleBankNo(String settleBankNo) {
        this.settleBankNo = settleBankNo;
    }

    public String getUnionBankNo() {
        return unionBankNo;
    }

    public void setUnionBankNo(String unionBankNo) {
        this.unionBankNo = unionBankNo;
    }

    public String getFoodBusiLicePic() {
        return foodBusiLicePic;
    }

    public void setFoodBusiLicePic(String foodBusiLicePic) {
        this.foodBusiLicePic = foodBusiLicePic;
    }

    public String getBusiLicenPic() {
        return busiLicenPic;
    }

    public void setBusiLicenPic(String busiLicenPic) {
        this.busiLicenPic = busiLicenPic;
    }

    public String getOpenPermitPic() {
        return openPermitPic;
    }

    public void setOpenPermitPic(String openPermitPic) {
        this.openPermitPic = openPermitPic;
    }

    public String getLegalCardPic() {
        return legalCardPic;
    }

    public void setLegalCardPic(String legalCardPic) {
        this.legalCardPic = legalCardPic;
    }

    public String getOthLegalCardPic() {
        return othLegalCardPic;
    }

    public void setOthLegalCardPic(String othLegalCardPic) {
        this.othLegalCardPic = othLegalCardPic;
    }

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
}
