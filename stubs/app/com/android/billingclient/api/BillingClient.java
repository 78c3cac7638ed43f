// Plain stand-in for Play Billing (com.android.billingclient), not rebuilt: answers unpaid, see README.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play Billing's BillingClient. There is no store here, so it answers unpaid, on the
 * main thread: product and SKU queries return every requested id with its catalogue price
 * (ProductDetails), a launched purchase ends USER_CANCELED, and nothing is ever owned. Calls made
 * before the connection is set up answer SERVICE_DISCONNECTED.
 */
public class BillingClient {
    /**
     * Only tests (in this package) set this: launched purchases then succeed and are owned.
     * Nothing in the app or the stand-ins sets it.
     */
    static boolean paidForTests;
    /** Owned purchases by product type; empty unless paidForTests. */
    static final Map<String, List<Purchase>> OWNED = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while the real newBuilder keeps it to bind to the Play Store's
     * billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup here always ends with OK, while the real client can report failures such as
     * BILLING_UNAVAILABLE.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** This store gives ProductDetails; it offers no other feature. */
    public BillingResult isFeatureSupported(String feature) {
        return result(FeatureType.PRODUCT_DETAILS.equals(feature) ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        post(() -> {
            List<ProductDetails> list = new ArrayList<>();
            if (ready) {
                for (QueryProductDetailsParams.Product product : params.productList) {
                    list.add(new ProductDetails(product.productId, product.productType));
                }
            }
            listener.onProductDetailsResponse(connectedResult(), list);
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        post(() -> {
            List<SkuDetails> list = new ArrayList<>();
            if (ready) {
                for (String sku : params.skusList) {
                    long micros = ProductDetails.priceMicros(sku);
                    list.add(parse(() -> new SkuDetails(new JSONObject().put("productId", sku).put("type", params.skuType)
                            .put("price", ProductDetails.formatPrice(micros)).put("price_amount_micros", micros)
                            .put("price_currency_code", "USD").toString())));
                }
            }
            listener.onSkuDetailsResponse(connectedResult(), list);
        });
    }

    /**
     * The activity is ignored and no purchase screen opens, unlike the real client, which shows
     * the Play purchase flow over it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return connectedResult();
        }
        post(() -> {
            if (!paidForTests) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            Purchase purchase = purchase(params.productId, "token-" + params.productId + "-" + System.currentTimeMillis());
            ownedOf(params.productType).add(purchase);
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        });
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        post(() -> {
            if (!ready) {
                listener.onAcknowledgePurchaseResponse(connectedResult());
                return;
            }
            int code = BillingResponseCode.ITEM_NOT_OWNED;
            for (List<Purchase> purchases : OWNED.values()) {
                for (Purchase owned : purchases) {
                    if (owned.getPurchaseToken().equals(params.purchaseToken)) {
                        code = BillingResponseCode.OK;
                    }
                }
            }
            listener.onAcknowledgePurchaseResponse(result(code));
        });
    }

    private BillingResult connectedResult() {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static List<Purchase> ownedOf(String productType) {
        return OWNED.computeIfAbsent(productType, type -> new ArrayList<>());
    }

    private static Purchase purchase(String productId, String token) {
        return parse(() -> new Purchase(new JSONObject().put("productId", productId).put("purchaseToken", token).toString(), ""));
    }

    private static <T> T parse(JsonMaker<T> maker) {
        try {
            return maker.make();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private interface JsonMaker<T> {
        T make() throws JSONException;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while the real call turns pending purchases on.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No checks here, while the real build() throws IllegalArgumentException when the
         * purchases listener is missing or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "productDetails";
    }

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }
}
