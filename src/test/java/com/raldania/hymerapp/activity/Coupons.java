package com.raldania.hymerapp.activity;

import com.raldania.hymerapp.Backend;

import java.time.LocalDate;

/** Preconditions: a running cash coupon of the signed-in merchant, made on the backend. */
final class Coupons {

    private Coupons() {
    }

    /** Makes a coupon running from yesterday for a month, with the given stock; returns its id. */
    static String running(String name, int stock) {
        String descId = Backend.post("/app/voucherCouponDescriptionRel/save", "{description:'全场通用'}")
                .getAsJsonObject().get("id").getAsString();
        return Backend.post("/app/voucherCouponProductInfo/save", "{productName:'" + name + "',productFaceValue:1000,"
                + "producStartStock:'" + stock + "',productDateType:1,productBeginDate:'" + LocalDate.now().minusDays(1)
                + "',productEndDate:'" + LocalDate.now().plusDays(30) + "',productMerchantRange:0,productDescriptionId:'"
                + descId + "',couponLimit:1,customerLimit:1}").getAsJsonObject().get("id").getAsString();
    }
}
