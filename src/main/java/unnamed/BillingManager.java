/*
 * Each public call hands a request to connect(), which runs it at once when the client is ready,
 * or queues it and opens a single connection for the whole queue. When setup succeeds, queued
 * requests run in order; when it fails, they are dropped and the current listener hears
 * onConnectionFailed. Purchase updates reach this object as the client's listener and go to
 * whichever listener the last query or launch stored. endConnection releases the client, so a
 * later call builds a new one.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Play Billing for one pay screen: connects on first use, queries products (ProductDetails, or
 * SkuDetails where the Play Store cannot give ProductDetails), launches a purchase, acknowledges it
 * and ends the connection. Purchase results go to the listener of the last call.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * This is null until the first request and again after endConnection.
     */
    public BillingClient billingClient;
    /**
     * Only queryProducts and launch overwrite this, not acknowledgePurchase. With several screens,
     * purchase updates go to the latest one.
     */
    public BillingListener billingListener;
    // requests waiting for the connection
    public final List<Runnable> pending = new ArrayList<>();

    public void queryProducts(BillingListener listener, String productType, String... productIds) {
        billingListener = listener;
        connect(() -> {
            // The feature check chooses the API: ProductDetails when supported, otherwise
            // SkuDetails for the same ids. The billing result is not passed on, so a failed query
            // reaches the listener only as its list.
            if (billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String productId : productIds) {
                    products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
                }
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                        (billingResult, productDetailsList) -> listener.onProductDetailsResult(productDetailsList, productType));
            } else {
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(productIds)).setType(productType).build(),
                        (billingResult, skuDetailsList) -> listener.onSkuDetailsResult(skuDetailsList, productType));
            }
        });
    }

    public void launchSubsPurchase(BillingListener listener, Activity activity, ProductDetails productDetails) {
        // Takes the first subscription offer, so productDetails must be a subscription with at
        // least one offer.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
        launch(listener, activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build())).build());
    }

    public void launchInAppPurchase(BillingListener listener, Activity activity, ProductDetails productDetails) {
        // In-app products need no offer token.
        launch(listener, activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())).build());
    }

    public void launchSkuPurchase(BillingListener listener, Activity activity, SkuDetails skuDetails) {
        launch(listener, activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    /** A flow that cannot start is reported like a finished one, with its code and no purchases. */
    private void launch(BillingListener listener, Activity activity, BillingFlowParams params) {
        billingListener = listener;
        connect(() -> {
            BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
            // On OK the outcome arrives later through onPurchasesUpdated. Any other code means no
            // purchase screen appeared, so the listener is told here.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onPurchasesUpdated(billingResult, null);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Updates that arrive before any query or launch has set a listener are dropped.
        if (billingListener != null) {
            billingListener.onPurchasesUpdated(billingResult, purchases);
        }
    }

    /** Tells the listener once Play has the purchase acknowledged. */
    public void acknowledgePurchase(BillingListener listener, Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        // Non-OK acknowledgement results are ignored, so the listener hears only about a success.
        connect(() -> billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build(), billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onPurchaseHandled(purchaseToken);
            }
        }));
    }

    public void endConnection() {
        if (billingClient != null) {
            billingClient.endConnection();
            // Nulling the client makes the next connect build a new one. Clearing the queue
            // discards requests that were waiting on the closed connection.
            billingClient = null;
            pending.clear();
        }
    }

    /** Runs the request when connected; requests made while connecting wait for the connection. */
    private void connect(Runnable request) {
        // When the client is ready, the request runs at once and never touches the queue.
        if (billingClient != null && billingClient.isReady()) {
            request.run();
            return;
        }
        pending.add(request);
        // Example: three calls before setup finishes. The first queues its request and starts the
        // connection; the second and third see sizes 2 and 3 and only queue. All three run when
        // setup finishes.
        if (pending.size() > 1) {
            return;
        }
        if (billingClient == null) {
            // The client reports purchases to this object; enablePendingPurchases is set on the
            // builder before build().
            billingClient = BillingClient.newBuilder(Utils.getApp()).setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The queue is copied and cleared before the result is checked, so a failed setup
                // leaves it empty and the next call starts a fresh connection.
                List<Runnable> requests = new ArrayList<>(pending);
                pending.clear();
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    if (billingListener != null) {
                        billingListener.onConnectionFailed();
                    }
                    return;
                }
                for (Runnable r : requests) {
                    r.run();
                }
            }

            // After a disconnect isReady is false, so the next request queues and calls
            // startConnection again on the same client.
            @Override
            public void onBillingServiceDisconnected() {
                // the next request connects again
                pending.clear();
            }
        });
    }
}
