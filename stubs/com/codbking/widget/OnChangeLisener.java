/*
 * Stand-in for codbking DatePicker's OnChangeLisener (not served by any registry).
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
