package com.android.billingclient.api;

/** Lets the tests make the billing stand-in's store sell, and put it back to unpaid. */
public class Billing {
    public static void sell() {
        Store.selling = true;
    }

    public static void reset() {
        Store.reset();
    }
}
