/*
 * Serializable shop settings: contact QR content, customer service QQ, pictures, brand details,
 * merchant name and avatar, and a payment setup flag. Some getters turn a null or empty value into
 * "", so screens can use them without a null check. Those are content, serviceQQ, wxqrcode, bkpic,
 * brandPic and previewPic. The others return the stored value as is, which can be null.
 */
package com.raldania.hymerapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 当前商铺设置
 */

public class ShopInfoNew implements Serializable{

    private String content;//微信二维码 、qq二维码 内容
    private String serviceQQ;//客服QQ号
    private String wxqrcode; //微信二维码
    private String bkpic; //背景图片(地址)
    private String brandPic;
    private String brandName;
    private String brandDiscount;
    private String previewPic; //商铺设置页.
    private String merPic; //商家头像
    private String merName; //商家名称
    /**
     * Int with no initializer, so it reads 0, neither 1 nor 2, until a setter or deserializer sets
     * it.
     */
    private int setPay; //支付宝转账是否安装:1是 2否
    private String merchantCoding;


    public int getSetPay() {
        return setPay;
    }

    public void setSetPay(int setPay) {
        this.setPay = setPay;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a null previewPic comes back as "" and a
     * real value comes back unchanged. The other picture and contact getters below work the same
     * way.
     */
    public String getPreviewPic() {
        if(TextUtils.isEmpty(previewPic))
            return "";
        return previewPic;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    /**
     * Unlike the guarded getters, merName, merPic, brandName, brandDiscount and merchantCoding
     * come back raw and can be null.
     */
    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerPic() {
        return merPic;
    }

    public void setMerPic(String merPic) {
        this.merPic = merPic;
    }

    public String getContent() {
        if(TextUtils.isEmpty(content))
            return "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getServiceQQ() {
        if(TextUtils.isEmpty(serviceQQ))
            return "";
        return serviceQQ;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public String getWxqrcode() {
        if(TextUtils.isEmpty(wxqrcode))
            return "";
        return wxqrcode;
    }

    public void setWxqrcode(String wxqrcode) {
        this.wxqrcode = wxqrcode;
    }

    public String getBkpic() {
        if(TextUtils.isEmpty(bkpic))
            return "";
        return bkpic;
    }

    public void setBkpic(String bkpic) {
        this.bkpic = bkpic;
    }

    public String getBrandPic() {
        if(TextUtils.isEmpty(brandPic))
            return "";
        return brandPic;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDiscount() {
        return brandDiscount;
    }

    public void setBrandDiscount(String brandDiscount) {
        this.brandDiscount = brandDiscount;
    }

    public String getMerchantCoding() {
        return merchantCoding;
    }

    public void setMerchantCoding(String merchantCoding) {
        this.merchantCoding = merchantCoding;
    }
}
