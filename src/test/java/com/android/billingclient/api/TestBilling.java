package com.android.billingclient.api;

/** Test-only: sets the Play Billing stand-in paid or unpaid; owned purchases are forgotten. */
public final class TestBilling {
    public static void setPaid(boolean paid) {
        BillingClient.paidForTests = paid;
        BillingClient.OWNED.clear();
    }
}
