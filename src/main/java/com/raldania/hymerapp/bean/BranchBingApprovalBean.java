/*
 * Plain record of public string fields; implementing Serializable lets whole instances go through
 * Java serialization.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;

public class BranchBingApprovalBean implements Serializable{

    public String addr;
    public String date;
    public String id;
    public String mobile;
    public String name;
    public String status;
    public String username;
}
