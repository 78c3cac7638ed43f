package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What BillingManager reports back to a pay screen. The default bodies are in BillingCallbackDefaults.
 */
public interface BillingListener {

    default void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingCallbackDefaults.onPurchasesUpdated(this, billingResult, purchases);
    }

    default void onProductDetailsResult(List<ProductDetails> productDetailsList, String productType) {
        BillingCallbackDefaults.onProductDetailsResult(this, productDetailsList, productType);
    }

    default void onSkuDetailsResult(List<SkuDetails> skuDetailsList, String productType) {
        BillingCallbackDefaults.onSkuDetailsResult(this, skuDetailsList, productType);
    }

    /** The purchase with this token is acknowledged. */
    default void onPurchaseHandled(String purchaseToken) {
        BillingCallbackDefaults.onPurchaseHandled(this, purchaseToken);
    }

    /** Play Billing could not be reached. */
    void onConnectionFailed();
}
