/*
 * Holds the static bodies behind BillingListener's default methods. Each writes one debug line
 * under the tag "BillingManager" and ignores its listener argument, so a pay screen that overrides
 * nothing only logs.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The default bodies of BillingListener: each logs what arrived.
 */
public class BillingCallbackDefaults {
    private static final String TAG = "BillingManager";

    public static void onPurchasesUpdated(BillingListener listener, BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list, which launch passes when a flow cannot start, is logged as 0
        // purchases.
        Log.d(TAG, "purchases updated: code " + billingResult.getResponseCode() + ", " + (purchases == null ? 0 : purchases.size()) + " purchase(s)");
    }

    public static void onProductDetailsResult(BillingListener listener, List<ProductDetails> productDetailsList, String productType) {
        // Null detail lists are counted as zero here too, so a failed query still logs a line.
        Log.d(TAG, productType + " product details: " + (productDetailsList == null ? 0 : productDetailsList.size()));
    }

    public static void onSkuDetailsResult(BillingListener listener, List<SkuDetails> skuDetailsList, String productType) {
        Log.d(TAG, productType + " sku details: " + (skuDetailsList == null ? 0 : skuDetailsList.size()));
    }

    public static void onPurchaseHandled(BillingListener listener, String purchaseToken) {
        Log.d(TAG, "purchase handled: " + purchaseToken);
    }
}
