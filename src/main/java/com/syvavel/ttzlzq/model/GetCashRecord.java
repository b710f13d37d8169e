package com.syvavel.ttzlzq.model;

/**
 * One cash-out: the coins taken out and when.
 */
public class GetCashRecord {
    /**
     * Counted in coins, not yuan; the bill screen shows amount / 10000 as yuan.
     */
    public int amount;
    public String create_time;
}
