/*
 * Holds order counts for a shop: three totals (all, successful, awaiting payment) and, for each, a
 * list of counts and a list of percentage strings, plus a list of date labels. Every accessor
 * reads or writes one field directly, with no checks and no derived values. The bean never
 * computes a percentage or a total itself, so whatever fills it must keep the lists consistent
 * with one another.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

public class ShopOrderBean {
    /**
     * Boxed Integer, so an unset total reads as null rather than 0, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer allNum;
    private Integer successNum;
    private Integer waitPayNum;
    private List<Integer> allNums;
    /**
     * Percentages are kept as preformatted strings, not numbers, so no arithmetic can be done on
     * them here.
     */
    private List<String> allNumsPercent;
    private List<Integer> successNums; // 成功
    private List<String> successNumsPercent;
    private List<Integer> waitPayNums; // 待付款
    private List<String> waitPayNumsPercent;
    private List<String> dates;

    public Integer getAllNum() {
        return allNum;
    }

    public void setAllNum(Integer allNum) {
        this.allNum = allNum;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public Integer getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(Integer waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public List<Integer> getAllNums() {
        return allNums;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setAllNums(List<Integer> allNums) {
        this.allNums = allNums;
    }

    public List<String> getAllNumsPercent() {
        return allNumsPercent;
    }

    public void setAllNumsPercent(List<String> allNumsPercent) {
        this.allNumsPercent = allNumsPercent;
    }

    public List<Integer> getSuccessNums() {
        return successNums;
    }

    public void setSuccessNums(List<Integer> successNums) {
        this.successNums = successNums;
    }

    public List<String> getSuccessNumsPercent() {
        return successNumsPercent;
    }

    public void setSuccessNumsPercent(List<String> successNumsPercent) {
        this.successNumsPercent = successNumsPercent;
    }

    public List<Integer> getWaitPayNums() {
        return waitPayNums;
    }

    public void setWaitPayNums(List<Integer> waitPayNums) {
        this.waitPayNums = waitPayNums;
    }

    public List<String> getWaitPayNumsPercent() {
        return waitPayNumsPercent;
    }

    public void setWaitPayNumsPercent(List<String> waitPayNumsPercent) {
        this.waitPayNumsPercent = waitPayNumsPercent;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }
}
