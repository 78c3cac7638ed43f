/*
 * Shows a one-time purchase offer for the product vip_1 with a 24-hour countdown, the current
 * price and a crossed-out price set to ten times the whole-unit price, and runs the purchase
 * through BillingManager when the pay button is tapped. initView starts the countdown, shows any
 * price cached in PreferenceHelper and queries the product. The inner BillingCallback receives the
 * result and, depending on the priceOnUi flag, either refreshes and caches the price or launches
 * the purchase flow. A successful purchase is verified through the presenter and acknowledged;
 * once BillingManager reports it handled, the activity sets the VIP flag, posts an event and
 * closes. An empty product result closes the screen.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BillingCallbackDefaults;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.EventTracker;
import unnamed.MessageEvent;
import unnamed.PayPresenter;
import unnamed.PayView;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;

public class PayVipActivityLimit extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.textView5)
    public CountdownView textView5;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_old_price)
    public TextView tv_old_price;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.but_pay)
    public Button but_pay;
    @BindView(R.id.ll_pay_price)
    public LinearLayout ll_pay_price;

    /**
     * Remaining time in milliseconds handed to the countdown view; 86400000 is 24 hours.
     */
    public long countdownMillis = 0;

    /**
     * One helper and one listener serve both the price query in initView and the purchase query
     * from the pay button.
     */
    public BillingManager billingHelper = new BillingManager();
    public BillingCallback billingListener = new BillingCallback();
    // true while product details are only loaded to show the price
    public boolean priceOnUi = true;
    /**
     * currencyCode and priceAmount are filled when the purchase flow is launched and read in
     * onPurchasesUpdated for verification, so they stay null if no launch happened on this
     * instance.
     */
    public String currencyCode;
    public String priceAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip03;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getBoolean("isBackAd", false);
        }
        EventTracker.logEvent(mContext, "in_onetime_pay");
        StatusBarUtil.setTranslucent(this, Color.TRANSPARENT, null);
        StatusBarUtil.setLightMode(this);

        // the offer ends 24 hours after it was first shown
        long cl = PreferenceHelper.getInstance().getLong(AppConfig.KEY_LIMIT_END_TIME, 0);
        // A stored value of 0 means the offer has never been shown, so the full 24 hours is used
        // and the end time is saved; reopening one hour later gives 86400000 - 3600000 = 82800000
        // ms.
        if (cl == 0){
            countdownMillis = 86400000;
            PreferenceHelper.getInstance().putLong(AppConfig.KEY_LIMIT_END_TIME, System.currentTimeMillis() + 86400000);
        } else {
            countdownMillis = cl - System.currentTimeMillis();
        }
        // Once the saved end time has passed, the countdown restarts from 24 hours on screen, but
        // the saved end time is not moved, so each later opening also shows a full 24 hours.
        if (countdownMillis > 0){
            textView5.start(countdownMillis);
        } else {
            countdownMillis = 86400000;
            textView5.start(countdownMillis);
        }

        // priceOnUi is still true here, so this result only updates the displayed price; the pay
        // button repeats the same query with the flag cleared.
        this.billingHelper.queryProducts(billingListener, "inapp", "vip_1");

        try {
            String price = PreferenceHelper.getInstance().getString(AppConfig.KEY_LIMIT_PRICE, "");
            String currencyCode = PreferenceHelper.getInstance().getString(AppConfig.KEY_LIMIT_CURRENCY, "");
            long priceAmountMicros = PreferenceHelper.getInstance().getLong(AppConfig.KEY_LIMIT_PRICE_MICROS, 0);
            // The cached price shows at once while the query runs. The old price divides before it
            // multiplies, so 4990000 micros gives 4 * 10 = 40, shown as the currency code followed
            // by 40.
            if (!TextUtils.isEmpty(price) && priceAmountMicros > 0) {
                tv_price.setText(price);
                tv_old_price.setText(currencyCode + priceAmountMicros / 1000000 * 10);
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } catch (Exception e){
            e.printStackTrace();
            // If reading the cache throws, the price row and pay button are hidden, so the
            // purchase cannot be started from this screen.
            ll_pay_price.setVisibility(View.GONE);
            but_pay.setVisibility(View.GONE);
        }
        // An INSERT_AD interstitial is preloaded only when AdManager holds none yet.
        if (AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD) == null) {
            AdManager.getInstance(this).preloadInterstitialAds(AdPosition.INSERT_AD);
        }
    }

    /**
     * Close finishes the screen; pay clears priceOnUi so the next product result launches the
     * purchase instead of redrawing the price. The flag is never set back to true, so every later
     * result on this instance also launches.
     */
    @OnClick({R.id.iv_close, R.id.but_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.but_pay:
                priceOnUi = false;
                EventTracker.logEvent(this, "pay_lift_time");
                this.billingHelper.queryProducts(billingListener, "inapp", "vip_1");
                break;
        }
    }

    /**
     * Maps a Play Billing response code to an analytics event: 1 is USER_CANCELED, 7
     * ITEM_ALREADY_OWNED, -3, -2 and -1 are timeout, unsupported feature and disconnection, and 2
     * to 6 and 8 cover the remaining errors up to ITEM_NOT_OWNED; any other code, including 0,
     * logs nothing.
     */
    public final void logPayFailure(int responseCode) {
        if (responseCode == 1) {
            EventTracker.logEvent(this, "pay_one_fail_1");
        } else if (responseCode == 7) {
            EventTracker.logEvent(this, "pay_sub_fail_2");
        } else if (responseCode == -3) {
            EventTracker.logEvent(this, "pay_one_fail_3");
        } else if (responseCode == -2) {
            EventTracker.logEvent(this, "pay_one_fail_4");
        } else if (responseCode == -1) {
            EventTracker.logEvent(this, "pay_one_fail_5");
        } else if (responseCode == 2) {
            EventTracker.logEvent(this, "pay_one_fail_6");
        } else if (responseCode == 3) {
            EventTracker.logEvent(this, "pay_one_fail_7");
        } else if (responseCode == 4) {
            EventTracker.logEvent(this, "pay_one_fail_8");
        } else if (responseCode == 5) {
            EventTracker.logEvent(this, "pay_one_fail_9");
        } else if (responseCode == 6) {
            EventTracker.logEvent(this, "pay_one_fail_10");
        } else if (responseCode == 8) {
            EventTracker.logEvent(this, "pay_one_fail_11");
        }
    }

    /**
     * Receives BillingManager results for this activity; each override first calls the matching
     * BillingCallbackDefaults method and then acts on the result, with the SkuDetails and
     * ProductDetails paths handled alike.
     */
    public class BillingCallback implements BillingListener {

        @Override
        public void onSkuDetailsResult(List<SkuDetails> skuDetails, String productType) {
            BillingCallbackDefaults.onSkuDetailsResult(this, skuDetails, productType);
            // A null or empty result closes the screen, whether it answers the price query or the
            // pay button.
            if (skuDetails == null || skuDetails.size() <= 0){
                finish();
            } else {
                if (priceOnUi){
                    try {
                        new Gson().toJson(skuDetails);
                        // Views may only be changed on the UI thread, so the price update is
                        // posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (SkuDetails skuDetails: skuDetails) {
                                    // Only the vip_1 entry updates the screen and the cache that
                                    // initView reads on the next opening; the old price follows
                                    // the same divide-then-multiply rule.
                                    if (skuDetails.getSku().equals("vip_1")){
                                        String priceString = skuDetails.getPrice();
                                        String currencyCode = skuDetails.getPriceCurrencyCode();
                                        long priceAmountMicros = skuDetails.getPriceAmountMicros();
                                        tv_price.setText(priceString);
                                        tv_old_price.setText(currencyCode + priceAmountMicros / 1000000 * 10);
                                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LIMIT_PRICE, priceString);
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LIMIT_CURRENCY, currencyCode);
                                        PreferenceHelper.getInstance().putLong(AppConfig.KEY_LIMIT_PRICE_MICROS, priceAmountMicros);
                                    }
                                }
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                        ll_pay_price.setVisibility(View.GONE);
                        but_pay.setVisibility(View.GONE);
                    }
                } else {
                    // The first entry is the one purchased. priceAmount keeps whole currency units
                    // only, so 4990000 micros becomes "4".
                    SkuDetails skuDetail = skuDetails.get(0);
                    billingHelper.launchSkuPurchase(this, PayVipActivityLimit.this, skuDetail);
                    currencyCode = skuDetail.getPriceCurrencyCode();
                    priceAmount = String.valueOf(skuDetail.getPriceAmountMicros() / 1000000);
                }
            }
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // The response code is read first because every path needs it, including failure
            // logging.
            int responseCode = billingResult.getResponseCode();
            BillingCallbackDefaults.onPurchasesUpdated(this, billingResult, purchases);
            // Success needs both a non-empty purchase list and code 0 (OK); a null or empty list
            // counts as failure even with code 0, in which case logPayFailure logs nothing but the
            // toast still shows.
            if (purchases != null && purchases.size() != 0) {
                if (responseCode == 0) {
                    EventTracker.logEvent(PayVipActivityLimit.this, "pay_lift_time_success");
                    // The loading indicator shown here is hidden in onPurchaseHandled.
                    showLoading();
                    for (Purchase purchase : purchases) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // Each token is sent for verification with the price and currency recorded
                        // when the flow was launched, and each purchase is then acknowledged
                        // through BillingManager.
                        presenter.verifyPurchase(purchaseToken, priceAmount, currencyCode);
                        billingHelper.acknowledgePurchase(this, purchase);
                    }
                } else {
                    try {
                        logPayFailure(responseCode);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    ToastUtils.showShort(getString(R.string.payment_failed));
                }
            } else {
                logPayFailure(responseCode);
                ToastUtils.showShort(getString(R.string.payment_failed));
            }
        }

        @Override
        public void onProductDetailsResult(List<ProductDetails> productDetailsList, String productType) {
            BillingCallbackDefaults.onProductDetailsResult(this, productDetailsList, productType);
            if (productDetailsList == null || productDetailsList.size() <= 0){
                finish();
            } else {
                if (priceOnUi){
                    try {
                        new Gson().toJson(productDetailsList);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (ProductDetails productDetails: productDetailsList) {
                                    if (productDetails.getProductId().equals("vip_1")){
                                        // Prices come from the one-time purchase offer details,
                                        // the ProductDetails counterpart of the SkuDetails price
                                        // fields used above.
                                        String priceString = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                        String currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                        long priceAmountMicros = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                                        tv_price.setText(priceString);
                                        tv_old_price.setText(currencyCode + priceAmountMicros / 1000000 * 10);
                                        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LIMIT_PRICE, priceString);
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LIMIT_CURRENCY, currencyCode);
                                        PreferenceHelper.getInstance().putLong(AppConfig.KEY_LIMIT_PRICE_MICROS, priceAmountMicros);
                                    }
                                }
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                        ll_pay_price.setVisibility(View.GONE);
                        but_pay.setVisibility(View.GONE);
                    }
                } else {
                    ProductDetails productDetails = productDetailsList.get(0);
                    // Here the price is read after the launch and inside a try, so if reading it
                    // fails the purchase flow is still started and currencyCode and priceAmount
                    // keep their previous values.
                    billingHelper.launchInAppPurchase(this, PayVipActivityLimit.this, productDetails);
                    try {
                        currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                        priceAmount = String.valueOf(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onPurchaseHandled(String purchaseToken) {
            BillingCallbackDefaults.onPurchaseHandled(this, purchaseToken);
            billingHelper.endConnection();
            AppConfig.isVip = true;
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.EVENT_IS_VIP));
            hideLoading();
            finish();
        }

        @Override
        public void onConnectionFailed() {
        }
    }
}
