/*
 * Carries the fields of a single product entry as public mutable fields, with no accessors or
 * logic. Only id, saledNum and weight are int, and keywords and details are String; every other
 * field is typed Object, so readers must check the runtime type, and null means unset.
 */
package com.raldania.hymerapp.bean;

public class MallOrderBean {

    public int id;
    public Object productName;
    public Object productType;
    public String keywords;
    public Object batchRemain;
    public Object programLink;
    public Object currentPrice;
    public Object rebateScale;
    public Object rebateAmount;
    public Object originPlace;
    public String  details;
    public int saledNum;
    public Object brandId;
    public Object auditState;
    public int weight;
    public Object auditUser;
    public Object auditTime;
    public Object isRebate;
    public Object isShelf;
    public Object abstracts;
    public Object gmtCreate;
    public Object gmtUpdate;
    public Object pictureUrl;
    public Object pictureName;
    public Object productNo;
}
