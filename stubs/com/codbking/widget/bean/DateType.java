/*
 * Stand-in for codbking DatePicker's DateType (not served by any registry).
 */
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month and day. */
    TYPE_YMD
}
