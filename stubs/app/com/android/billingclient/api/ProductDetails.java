// Plain stand-in for Play Billing (com.android.billingclient), not rebuilt: answers unpaid, see README.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Play Billing's ProductDetails: a product of the stand-in's catalogue, priced from
 * the period its id names. A subscription has one offer; a "level_" one starts with a free trial
 * phase. A one-time product has one-time offer details.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // Prices come from the fixed catalogue in priceMicros, matched on the id text, rather than
        // from the Play store. For example, "monthly_pro" gives 7,990,000 micros, which formats as
        // "$7.99".
        long micros = priceMicros(productId);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            List<PricingPhase> phases = new ArrayList<>();
            // Only ids starting with "level_" get a free first phase, and each subscription gets
            // exactly one offer.
            if (productId.startsWith("level_")) {
                phases.add(new PricingPhase(0));
            }
            phases.add(new PricingPhase(micros));
            subscriptionOfferDetails = Collections.singletonList(
                    new SubscriptionOfferDetails(productId + "-offer", new PricingPhases(phases)));
            oneTimePurchaseOfferDetails = null;
        } else {
            subscriptionOfferDetails = null;
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(micros);
        }
    }

    /** The catalogue: monthly, yearly and lifetime ("vip") prices; anything else is weekly. */
    static long priceMicros(String productId) {
        if (productId.contains("month")) {
            return 7_990_000L;
        } else if (productId.contains("year")) {
            return 39_990_000L;
        } else if (productId.startsWith("vip")) {
            return 19_990_000L;
        }
        return 2_990_000L;
    }

    static String formatPrice(long micros) {
        // The format is always US dollars with two decimals, and a price of 0 shows as "Free".
        // Play Billing formats by the product's own currency and locale instead.
        return micros == 0 ? "Free" : String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        private final long priceAmountMicros;

        PricingPhase(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formatPrice(priceAmountMicros);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }

    /** A one-time product's price: the same three members as a pricing phase. */
    public static class OneTimePurchaseOfferDetails extends PricingPhase {
        OneTimePurchaseOfferDetails(long priceAmountMicros) {
            super(priceAmountMicros);
        }
    }
}
