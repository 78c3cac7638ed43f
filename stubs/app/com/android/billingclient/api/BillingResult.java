// Plain stand-in for Play Billing (com.android.billingclient), not rebuilt: answers unpaid, see README.
package com.android.billingclient.api;

/** Stand-in for Play Billing's BillingResult: a response code. */
public class BillingResult {
    private int responseCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
