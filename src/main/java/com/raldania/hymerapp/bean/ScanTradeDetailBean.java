/*
 * Declares an empty class with no fields or methods.
 */
package com.raldania.hymerapp.bean;

public class ScanTradeDetailBean {

}
