/*
 * Serializable merchant record with id, name and business address as public fields.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;

public class MerchantBean implements Serializable {

  public String id;
  public String name;
  public String busiaddr;
}
