/*
 * Coupon record that carries server fields plus local display state: a checked flag and separate
 * Temp copies of discount and stock. It implements Parcelable. The discount getter normalises the
 * stored value, and the Temp getters fall back to the committed values until a Temp value is set.
 * The Parcel constructor and writeToParcel move all 25 fields in the same fixed order, which
 * differs from the declaration order, so any added field must go at the same position in both.
 */
package com.raldania.hymerapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金券
 */
public class CashCouponBean implements Parcelable {

    private String id;
    private String adminid;
    private String productName;
    private String productNo;
    private String productBeginDate;
    private String productEndDate;
    /**
     * Face value is a double and travels with writeDouble, unlike the int discount and stock
     * fields.
     */
    private double productFaceValue;
    private int productMerchantRange;
    /**
     * Field initialisers give defaults to beans made with the no-arg constructor; the Parcel
     * constructor then overwrites every one of them with the stored value.
     */
    private int productDateType = 1;
    private int productCouponExpireDay = 0;
    private int state;
    private int couponLimit;
    private int customerLimit;
    private String productDescriptionId;
    /**
     * Start and surplus stock default to 0 and are separate from the stock field used by getStock
     * and getStockTemp.
     */
    private int producStartStock = 0;
    private int producSurplusStock = 0;
    private String version;
    private boolean isChecked = false;

    /**
     * Stored either as a plain value or scaled by 100; getDiscount undoes the scaling for anything
     * above 100.
     */
    private int discount = 100;
    private int stock = 0;
    /**
     * -1 marks a Temp value as unset, and the getters then return the committed value instead.
     */
    private int discountTemp = -1;
    private int stockTemp = -1;

    //品牌图标
    private String brandPic;

    //已使用数
    private int usedNum = 0;
    //已领取数
    private int receivedNum = 0;

    public CashCouponBean() {
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    /**
     * When unset, this returns the normalised discount rather than the raw field. With
     * discountTemp -1 and discount 8500 the result is 85. Once discountTemp is 90, it is returned
     * as is, without scaling.
     */
    public int getDiscountTemp() {
        return discountTemp == -1 ? getDiscount() : discountTemp;
    }

    public void setDiscountTemp(int discountTemp) {
        this.discountTemp = discountTemp;
    }

    /**
     * Unlike getDiscountTemp, this falls back to the raw stock field: stockTemp -1 with stock 20
     * gives 20.
     */
    public int getStockTemp() {
        return stockTemp == -1 ? stock : stockTemp;
    }

    public void setStockTemp(int stockTemp) {
        this.stockTemp = stockTemp;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Values up to 100 pass through and larger ones are integer-divided by 100: 95 gives 95, 8500
     * gives 85, 9050 gives 90, and 150 gives 1.
     */
    public int getDiscount() {
        return discount > 100 ? discount / 100 : discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdminid() {
        return adminid;
    }

    public void setAdminid(String adminid) {
        this.adminid = adminid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public int getProductDateType() {
        return productDateType;
    }

    public void setProductDateType(int productDateType) {
        this.productDateType = productDateType;
    }

    public String getProductBeginDate() {
        return productBeginDate;
    }

    public void setProductBeginDate(String productBeginDate) {
        this.productBeginDate = productBeginDate;
    }

    public String getProductEndDate() {
        return productEndDate;
    }

    public void setProductEndDate(String productEndDate) {
        this.productEndDate = productEndDate;
    }

    public int getProductMerchantRange() {
        return productMerchantRange;
    }

    public void setProductMerchantRange(int productMerchantRange) {
        this.productMerchantRange = productMerchantRange;
    }

    public double getProductFaceValue() {
        return productFaceValue;
    }

    public void setProductFaceValue(double productFaceValue) {
        this.productFaceValue = productFaceValue;
    }

    public int getProductCouponExpireDay() {
        return productCouponExpireDay;
    }

    public void setProductCouponExpireDay(int productCouponExpireDay) {
        this.productCouponExpireDay = productCouponExpireDay;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCouponLimit() {
        return couponLimit;
    }

    public void setCouponLimit(int couponLimit) {
        this.couponLimit = couponLimit;
    }

    public int getCustomerLimit() {
        return customerLimit;
    }

    public void setCustomerLimit(int customerLimit) {
        this.customerLimit = customerLimit;
    }

    public String getProductDescriptionId() {
        return productDescriptionId;
    }

    public void setProductDescriptionId(String productDescriptionId) {
        this.productDescriptionId = productDescriptionId;
    }

    public int getProducStartStock() {
        return producStartStock;
    }

    public void setProducStartStock(int producStartStock) {
        this.producStartStock = producStartStock;
    }

    public int getProducSurplusStock() {
        return producSurplusStock;
    }

    public void setProducSurplusStock(int producSurplusStock) {
        this.producSurplusStock = producSurplusStock;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later read onto the wrong value or type.
     */
    protected CashCouponBean(Parcel in) {
        id = in.readString();
        adminid = in.readString();
        productName = in.readString();
        productNo = in.readString();
        productDateType = in.readInt();
        productBeginDate = in.readString();
        productEndDate = in.readString();
        productMerchantRange = in.readInt();
        productFaceValue = in.readDouble();
        productCouponExpireDay = in.readInt();
        state = in.readInt();
        couponLimit = in.readInt();
        customerLimit = in.readInt();
        productDescriptionId = in.readString();
        producStartStock = in.readInt();
        producSurplusStock = in.readInt();
        version = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isChecked = in.readByte()!=0;
        discount = in.readInt();
        stock = in.readInt();
        // The -1 sentinels are written and read raw, so an unset Temp value stays unset after a
        // round trip.
        discountTemp = in.readInt();
        stockTemp = in.readInt();
        brandPic=in.readString();
        usedNum = in.readInt();
        receivedNum = in.readInt();
    }

    /**
     * Equality is by id string when the other object is a CashCouponBean; any other object is
     * compared by Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof CashCouponBean){
            return id.equals(((CashCouponBean) obj).getId());
        }else {
            return super.equals(obj);
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(adminid);
        dest.writeString(productName);
        dest.writeString(productNo);
        dest.writeInt(productDateType);
        dest.writeString(productBeginDate);
        dest.writeString(productEndDate);
        dest.writeInt(productMerchantRange);
        dest.writeDouble(productFaceValue);
        dest.writeInt(productCouponExpireDay);
        dest.writeInt(state);
        dest.writeInt(couponLimit);
        dest.writeInt(customerLimit);
        dest.writeString(productDescriptionId);
        dest.writeInt(producStartStock);
        dest.writeInt(producSurplusStock);
        dest.writeString(version);
        dest.writeByte((byte)(isChecked?1:0));
        dest.writeInt(discount);
        dest.writeInt(stock);
        dest.writeInt(discountTemp);
        dest.writeInt(stockTemp);
        dest.writeString(brandPic);
        dest.writeInt(usedNum);
        dest.writeInt(receivedNum);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android builds instances from parcels through this static CREATOR field, which Parcelable
     * requires.
     */
    public static final Creator<CashCouponBean> CREATOR = new Creator<CashCouponBean>() {
        @Override
        public CashCouponBean createFromParcel(Parcel in) {
            return new CashCouponBean(in);
        }

        @Override
        public CashCouponBean[] newArray(int size) {
            return new CashCouponBean[size];
        }
    };
}
