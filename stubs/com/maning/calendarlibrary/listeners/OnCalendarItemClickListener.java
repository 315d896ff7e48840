/*
 * Stand-in for MNCalendar's OnCalendarItemClickListener (com.maning.calendarlibrary; not served
 * by any registry).
 */
package com.maning.calendarlibrary.listeners;

import java.util.Date;

public interface OnCalendarItemClickListener {
    void onClick(Date date);

    void onLongClick(Date date);
}
