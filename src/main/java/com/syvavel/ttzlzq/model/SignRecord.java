package com.syvavel.ttzlzq.model;

import java.util.Date;

/**
 * One day's sign-in: its date and the coins it gave.
 */
public class SignRecord {
    /**
     * A Date carries a time of day, so compare days with DateUtil.sameDay, not equals.
     */
    public Date date;
    public int reward;
}
