/*
 * Has no fields or methods, so only its class carries meaning; its instances are interchangeable.
 */
package com.raldania.hymerapp.bean.event;

public class CashCouponEventBean {
}
