/*
 * Shows the subscription paywall, loads live prices from the billing library and starts a purchase
 * when the user picks a plan. initView queries the four subscription products and the one in-app
 * product, and it shows cached prices until the results arrive. Those results reach
 * PurchaseListener, and the isUiEnabled flag decides whether a result fills the price views or
 * launches a purchase. A purchase result is checked through the presenter with the price and
 * currency saved at launch, then acknowledged, and the page closes in onPurchaseHandled. The
 * planType and isFirst fields decide whether backing out or cancelling a payment shows the
 * retention dialog, which offers the one-time product instead.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.dialog.SubActDialog;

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

/**
 * 支付时的展示会员好处的页面
 */
public class PayVipActivity02 extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.tv_continue)
    public TextView tv_continue;
    @BindView(R.id.tv_manage_subscriptions)
    public TextView tv_manage_subscriptions;
    @BindView(R.id.tv_terms_and_conditions)
    public TextView tv_terms_and_conditions;
    @BindView(R.id.fl_year)
    public FrameLayout fl_year;
    @BindView(R.id.ll_week_month)
    public LinearLayout ll_week_month;
    @BindView(R.id.but_pay)
    public Button but_pay;
    @BindView(R.id.tv_week_price)
    public TextView tv_week_price;
    @BindView(R.id.tv_month_price)
    public TextView tv_month_price;
    @BindView(R.id.tv_year_price)
    public TextView tv_year_price;
    @BindView(R.id.ll_sub_free)
    public LinearLayout ll_sub_free;
    @BindView(R.id.ll_sub_year)
    public LinearLayout ll_sub_year;
    @BindView(R.id.abut_pay)
    public AppCompatButton abut_pay;
    @BindView(R.id.tv_sub_free_price)
    public TextView tv_sub_free_price;
    @BindView(R.id.tv_sub_year_price)
    public TextView tv_sub_year_price;
    @BindView(R.id.tv_try_tip)
    public TextView tv_try_tip;
    /**
     * Created in the constructor so that it exists before initView queries products through it.
     * onPurchaseHandled ends its connection.
     */
    public BillingManager billingHelper;
    /**
     * Whole currency units as a string, set when a purchase is launched and later sent with each
     * purchase token for verification.
     */
    public String price;
    /**
     * Currency code taken from the same product as price, at the same moment.
     */
    public String currencyCode;
    public PurchaseListener purchaseListener;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    /**
     * True while query results are only for display. Every purchase entry point sets it to false,
     * and nothing sets it back, so from then on each query result launches a purchase for its
     * first product.
     */
    public boolean isUiEnabled = true;
    // 是否要弹出 是否放弃购买的框，true 不弹框，false 弹框
    public boolean isFirst = false;
    // 当前选中的订阅 0 年 1 免费周订阅
    public int selectedType = 1;
    /**
     * 0 means no plan has been started yet. In that state onBack() may show the retention dialog
     * instead of leaving.
     */
    public int planType = 0;//订阅类型  0 默认 1 周 2 月 3 年

    /**
     * -1 until the user taps a paid plan. onPurchasesUpdated reads it to pick the success event.
     */
    public int selectedSubscription = -1;//当前选中的 0 周 1 月 2 年

    public PayVipActivity02() {
        billingHelper = new BillingManager();
        purchaseListener = new PurchaseListener();
    }

    // 支付结果的监听
    public class PurchaseListener implements BillingListener {

        /**
         * Gets each query's result from the billing helper. Subscription results either refresh
         * the week, month, year and free-week prices or, when isUiEnabled is false, buy the first
         * product in the list. In-app results either cache the price of vip_1 or buy the first
         * product.
         */
        @Override
        public void onProductDetailsResult(List<ProductDetails> productDetailsList, String productType) {
            BillingCallbackDefaults.onProductDetailsResult(this, productDetailsList, productType);
            // A null or empty list closes the page. initView queries the subscriptions and the in-app
            // product separately, so an empty result from either query finishes the activity.
            if (productDetailsList != null && productDetailsList.size() > 0) {
                if (productType.equals("subs")) {
                    // A purchase query asks for a single product id, so list item 0 is the product
                    // the user chose.
                    if (isUiEnabled) {
                        Gson gson = new Gson();
                        String skuDetailsDataJson = gson.toJson(productDetailsList);
                        // show the data on UI in certain TextView
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (ProductDetails productDetail : productDetailsList) {
                                    // Only the first offer is read, and its last pricing phase is
                                    // taken as the price. For a product with a trial or
                                    // introductory phase, the price shown is the phase that comes
                                    // after it.
                                    List<ProductDetails.PricingPhase> pricingPhaseList = productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                                    if (productDetail.getProductId().equals("week_01")) {
                                        String price = pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice();

                                        tv_week_price.setText(price + "/week");
                                        // Cached so that initView can show the last known price before
                                        // the next query returns.
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_WEEK_PRICE, price);
                                    }
                                    if (productDetail.getProductId().equals("month_01")) {
                                        String price = pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice();
                                        tv_month_price.setText(price + "/month");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_MONTH_PRICE, price);
                                    }
                                    if (productDetail.getProductId().equals("year_01")) {
                                        String price = pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice();

                                        tv_year_price.setText(price);
                                        tv_sub_year_price.setText(price + " / YEAR");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_YEAR_PRICE, price);
                                    }
                                    // level_02 is the product behind the free-week option. Its
                                    // price fills the WEEK label, and the other three products
                                    // fill theirs.
                                    if (productDetail.getProductId().equals("level_02")) {
                                        String price = pricingPhaseList.get(pricingPhaseList.size() - 1).getFormattedPrice();

                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_FREE_PRICE, price);
                                        tv_sub_free_price.setText(price + " / WEEK");
                                    }
                                }

                            }
                        });

                    } else {
                        // 直接发起购买
                        List<ProductDetails.PricingPhase> pricingPhaseList = productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                        // The launch starts before price and currencyCode are set. Both are
                        // assigned right after it on this same thread, so they are ready before
                        // verification needs them.
                        billingHelper.launchSubsPurchase(this, PayVipActivity02.this, productDetailsList.get(0));
                        currencyCode = pricingPhaseList.get(pricingPhaseList.size() - 1).getPriceCurrencyCode();
                        // Integer division drops the fraction, so 4990000 micros become "4", not
                        // "4.99".
                        price = String.valueOf(pricingPhaseList.get(pricingPhaseList.size() - 1).getPriceAmountMicros() / 1000000);
                    }
                } else {
                    try {
                        // 一次性产品
                        if (isUiEnabled) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (ProductDetails productDetail : productDetailsList) {
                                        if (productDetail.getProductId().equals("vip_1")) {
                                            // The one-time product is never shown on this page.
                                            // Its price, currency and micros are only cached in
                                            // preferences.
                                            String priceAmount = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                            String currence = productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                            long priceMicros = productDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_VIP_PRICE, priceAmount);
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_VIP_CURRENCY, currence);
                                            PreferenceHelper.getInstance().putLong(AppConfig.KEY_VIP_PRICE_MICROS, priceMicros);
                                        }
                                    }
                                }
                            });

                        } else {
                            // 直接发起购买
                            billingHelper.launchInAppPurchase(this, PayVipActivity02.this, productDetailsList.get(0));
                            // Reading the one-time offer details is guarded on its own, so a
                            // failure here still leaves the launched purchase in place.
                            try {
                                currencyCode = productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                price = String.valueOf(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Reached for a null or empty list from either query type, including a
                // single-product purchase query that returns nothing.
                finish();
            }
        }

        /**
         * Hides every plan and pay panel, so the user cannot start a purchase while billing is
         * unavailable. The close button and text links stay as they were.
         */
        @Override
        public void onConnectionFailed() {
            ll_week_month.setVisibility(View.GONE);
            fl_year.setVisibility(View.GONE);
            ll_sub_free.setVisibility(View.GONE);
            ll_sub_year.setVisibility(View.GONE);
            abut_pay.setVisibility(View.GONE);
        }

        /**
         * Handles a purchase result. It first logs analytics and may show the retention dialog,
         * then treats an empty list as a failure. For response code 0 it verifies and acknowledges
         * each purchase, and any other code is logged as a failure with a toast.
         */
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
            int code = billingResult.getResponseCode();//回应码
            if (code == 1) {
                // 表示用户点击了X取消支付 展示弹框
                if (planType == 1
                        || planType == 2
                        || planType == 3) {

                    // The dialog gets false here, so closing it keeps the page open and the user
                    // can choose again.
                    if (!isFirst) {
                        // 显示 是否放弃的弹框
                        showSubDialog(false);
                    }
                }
            }
            // The success events are logged before the empty-list check below. A code of 0 with an
            // empty but non-null list still logs success, and then shows the failure toast.
            if (code == 0 && purchaseList != null) {//代表支付成功
                if (selectedSubscription == 0) {
                    EventTracker.logEvent(PayVipActivity02.this, "sub_pay_week_success");
                } else if (selectedSubscription == 1) {
                    EventTracker.logEvent(PayVipActivity02.this, "sub_pay_month_success");
                } else if (selectedSubscription == 2) {
                    EventTracker.logEvent(PayVipActivity02.this, "sub_pay_year_success");
                }
                // selectedType starts at 1 and only changes on the two card taps, so this event
                // depends on the last card chosen and not on which button launched the purchase.
                if (selectedType == 1) {
                    EventTracker.logEvent(PayVipActivity02.this, "free_sub_pay_success02");
                }
            }
            BillingCallbackDefaults.onPurchasesUpdated(this, billingResult, purchaseList);
            // A cancelled purchase usually arrives with no list, so it also takes this branch: it
            // logs pay_sub_fail_1 and shows the failure toast, after the dialog check above.
            if (purchaseList == null || purchaseList.size() == 0) {
                logPurchaseFailure(code);
                ToastUtils.showShort(getString(R.string.payment_failed));
                return;
            }
            if (code == 0) {
                // The loading view stays up until onPurchaseHandled hides it.
                showLoading();
                // 支付结果验证
                for (Purchase purchase : purchaseList) {
                    // Each token is verified with the one price and currency captured when the
                    // purchase was launched, so every purchase in a single update is reported at
                    // that price.
                    String subscriptionId = purchase.getPurchaseToken();
                    // 验证支付结果
                    presenter.verifyPurchase(subscriptionId, price, currencyCode);
                    // 这里需要 acknowledge
                    billingHelper.acknowledgePurchase(this, purchase);
                }
            } else {
                try {
                    logPurchaseFailure(code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showShort(getString(R.string.payment_failed));
            }
        }

        /**
         * Does the same job as onProductDetailsResult for results that come as SkuDetails. An
         * empty result finishes the page, isUiEnabled picks display or purchase, and vip_1 is only
         * cached.
         */
        @Override
        public void onSkuDetailsResult(List<SkuDetails> skuDetailsList, String productType) {
            // 根据 skuDetails 的类型，获取对应的价格数据
            BillingCallbackDefaults.onSkuDetailsResult(this, skuDetailsList, productType);
            if (skuDetailsList == null || skuDetailsList.size() == 0) {
                finish();
                return;
            }
            if (productType.equals("subs")) {
                if (isUiEnabled) {
                    Gson gson = new Gson();
                    String skuDetailsDataJson = gson.toJson(skuDetailsList);
                    // show the data on UI in certain TextView
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (SkuDetails skuDetail : skuDetailsList) {
                                String sku = skuDetail.getSku();
                                if (sku.equals("week_01")) {
                                    // getPrice is already formatted with its currency symbol, so
                                    // only the unit label is appended.
                                    String price = skuDetail.getPrice();
                                    tv_week_price.setText(price + "/week");
                                    PreferenceHelper.getInstance().putString(AppConfig.KEY_WEEK_PRICE, price);
                                }
                                if (sku.equals("month_01")) {
                                    String price = skuDetail.getPrice();
                                    tv_month_price.setText(price + "/month");
                                    PreferenceHelper.getInstance().putString(AppConfig.KEY_MONTH_PRICE, price);
                                }
                                if (sku.equals("year_01")) {
                                    String price = skuDetail.getPrice();
                                    tv_year_price.setText(price);
                                    tv_sub_year_price.setText(price + " / YEAR");
                                    PreferenceHelper.getInstance().putString(AppConfig.KEY_YEAR_PRICE, price);
                                }
                                if (sku.equals("level_02")) {
                                    String price = skuDetail.getPrice();
                                    tv_sub_free_price.setText(price + " / WEEK");
                                    PreferenceHelper.getInstance().putString(AppConfig.KEY_FREE_PRICE, price);
                                }
                            }

                        }
                    });

                } else {
                    // 直接发起购买
                    SkuDetails skuDetails = skuDetailsList.get(0);
                    // The SKU result uses one launch method for both subscription and in-app
                    // types, while the ProductDetails path uses a separate launch method for each.
                    billingHelper.launchSkuPurchase(this, PayVipActivity02.this, skuDetails);
                    currencyCode = skuDetails.getPriceCurrencyCode();
                    // Same whole-unit truncation as the ProductDetails path: 9990000 micros become
                    // "9".
                    price = String.valueOf(skuDetails.getPriceAmountMicros() / 1000000);
                }
            } else {
                try {
                    // 一次性产品
                    if (isUiEnabled) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    if (skuDetails.getSku().equals("vip_1")) {
                                        String priceAmount = skuDetails.getPrice();
                                        String currence = skuDetails.getPriceCurrencyCode();
                                        long priceMicros = skuDetails.getPriceAmountMicros();
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_VIP_PRICE, priceAmount);
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_VIP_CURRENCY, currence);
                                        PreferenceHelper.getInstance().putLong(AppConfig.KEY_VIP_PRICE_MICROS, priceMicros);
                                    }
                                }
                            }
                        });

                    } else {
                        // 直接发起购买
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        billingHelper.launchSkuPurchase(this, PayVipActivity02.this, skuDetails);
                        currencyCode = skuDetails.getPriceCurrencyCode();
                        price = String.valueOf(skuDetails.getPriceAmountMicros() / 1000000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPurchaseHandled(String msg) {
            BillingCallbackDefaults.onPurchaseHandled(this, msg);
            // Once the purchase is handled, the helper is released before the page is finished.
            billingHelper.endConnection();
            // Removes the loading view shown when the purchase result was accepted.
            hideLoading();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip04;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Reads the launch flags, starts both price queries, fills the views from cached prices and
     * sets up the close button, the two underlined links and an interstitial ad.
     */
    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean isLimitOpen = extras.getBoolean("isBackAd", false);
            boolean isFromBack = extras.getBoolean("isFromBack", false);
            // Only isFirst is kept. When it is true, backing out and cancelling a payment both
            // skip the retention dialog.
            isFirst = extras.getBoolean("isFirst", false);
        }
        StatusBarUtil.setTranslucent(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // 准备在线的订阅列表
        String subLists[] = {"week_01", "month_01", "year_01", "level_02"};
        // Both queries are sent with isUiEnabled still true, so their results only fill the views.
        // If the user taps a plan before a result arrives, that result launches a purchase
        // instead.
        billingHelper.queryProducts(purchaseListener, "subs", subLists);
        // 准备一次性产品列表
        String inAppProducts[] = {"vip_1"};
        billingHelper.queryProducts(purchaseListener, "inapp", inAppProducts);

        // Each cached value is the formatted price saved by an earlier query. An empty string
        // means nothing is cached, and the layout's own text stays.
        String week_price = PreferenceHelper.getInstance().getString(AppConfig.KEY_WEEK_PRICE, "");
        if (!TextUtils.isEmpty(week_price)) {
            tv_week_price.setText(week_price + "/week");
        }
        String month_price = PreferenceHelper.getInstance().getString(AppConfig.KEY_MONTH_PRICE, "");
        if (!TextUtils.isEmpty(month_price)) {
            tv_month_price.setText(month_price + "/month");
        }
        String year_price = PreferenceHelper.getInstance().getString(AppConfig.KEY_YEAR_PRICE, "");
        if (!TextUtils.isEmpty(year_price)) {
            tv_year_price.setText(year_price);
            tv_sub_year_price.setText(year_price + " / YEAR");
        }
        String free_price = PreferenceHelper.getInstance().getString(AppConfig.KEY_FREE_PRICE, "");
        if (!TextUtils.isEmpty(free_price)) {
            tv_sub_free_price.setText(free_price + " / WEEK");
        }
        // Hidden first so that later visits show no close button until the delayed post runs.
        iv_close.setVisibility(View.GONE);
        // 如果是第一次访问 首次进入免费订阅 界面直接发送统计
        boolean isFirstInFreeSub = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_IN_FREE_SUB, true);
        // 3秒后显示X
        if (!isFirstInFreeSub) {
            // The Handler is bound to the main looper of initView, so the post can change the view
            // directly. It is not removed, so it can still run after the page closes within 3
            // seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }, 3 * 1000);
        } else {
            EventTracker.logEvent(PayVipActivity02.this, "first_in_free_sub");
            PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_IN_FREE_SUB, false);
            // On the first visit the close button appears at once, and the preference is cleared
            // so that later visits use the 3-second delay.
            iv_close.setVisibility(View.VISIBLE);
        }
        String subscriptionsWillBeAutoRenewCancelAnytime = getString(R.string.subscriptions_will_be_auto_renew_cancel_anytime);
        String manageSubscriptions = getString(R.string.manage_subscriptions);
        String sb = subscriptionsWillBeAutoRenewCancelAnytime + manageSubscriptions;
        try {
            // indexOf finds the first match. If the link text also appears inside the lead-in
            // sentence, the styling starts there.
            int startPosition = sb.indexOf(getString(R.string.manage_subscriptions));
            // A result of -1 (not found) or 0 (empty lead-in) leaves plain text. For example, a
            // 40-character lead-in puts the underline and colour over characters 40 to the end.
            if (startPosition > 0) {
                SpannableString str = new SpannableString(sb);
                str.setSpan(new UnderlineSpan(), startPosition, sb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.pay_tip02)), startPosition, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_manage_subscriptions.setText(str);
            } else {
                tv_manage_subscriptions.setText(sb);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_manage_subscriptions.setText(sb);
        }
        String byApplicationYouAgreeTo = getString(R.string.by_subscribing_you_agree_to);
        String terms_and_conditions = getString(R.string.terms_and_conditions);
        String tips = byApplicationYouAgreeTo + terms_and_conditions;
        try {
            int startPosition = tips.indexOf(getString(R.string.terms_and_conditions));
            if (startPosition > 0) {
                SpannableString str = new SpannableString(tips);
                str.setSpan(new UnderlineSpan(), startPosition, tips.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.pay_tip02)), startPosition, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_terms_and_conditions.setText(str);
            } else {
                tv_terms_and_conditions.setText(tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_terms_and_conditions.setText(tips);
        }
        // The interstitial is preloaded only when no ad is cached for this position.
        if (AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD) == null) {
            AdManager.getInstance(this).preloadInterstitialAds(AdPosition.INSERT_AD);
        }
    }

    /**
     * Non-VIP users who have not picked a plan and did not arrive with isFirst get the retention
     * dialog with true, so closing it ends the page. Everyone else leaves at once.
     */
    @Override
    public void onBack() {
        if (AppConfig.isVip) {
            super.onBack();
        } else if (planType == 0) {// 从来没有选择
            if (!isFirst) {
                showSubDialog(true);
            } else {
                super.onBack();
            }
        } else {
            super.onBack();
        }
    }

    /**
     * 报告支付失败情况
     */
    public final void logPurchaseFailure(int code) {
        // Each response code handled here has its own event name. Code 0 and any code not listed
        // log nothing.
        if (code == 1) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_1");
        } else if (code == 7) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_2");
        } else if (code == -3) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_3");
        } else if (code == -2) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_4");
        } else if (code == -1) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_5");
        } else if (code == 2) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_6");
        } else if (code == 3) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_7");
        } else if (code == 4) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_8");
        } else if (code == 5) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_9");
        } else if (code == 6) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_10");
        } else if (code == 8) {
            EventTracker.logEvent(PayVipActivity02.this, "pay_sub_fail_11");
        }
    }

    /**
     * Handles every tap on the page. The two cards only change the selection, and the pay button
     * buys the selected card. The week, month and year rows buy straight away, and the remaining
     * views open the policy page, the store page or go back.
     */
    @OnClick({R.id.ll_sub_year, R.id.ll_sub_free, R.id.abut_pay, R.id.tv_try_tip,
            R.id.tv_continue, R.id.tv_manage_subscriptions, R.id.tv_terms_and_conditions, R.id.iv_close, R.id.ll_pay_week, R.id.ll_pay_month, R.id.ll_pay_year, R.id.tv_privacy, R.id.tv_terms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The card backgrounds swap so that only the chosen card looks selected, and the
            // button text follows the choice.
            case R.id.ll_sub_free:
                ll_sub_free.setBackgroundResource(R.mipmap.new_sub_type_01);
                ll_sub_year.setBackgroundResource(R.mipmap.new_sub_type_02);
                selectedType = 1;
                abut_pay.setText(getString(R.string.start_auto_renew));
                break;
            case R.id.ll_sub_year:
                ll_sub_year.setBackgroundResource(R.mipmap.new_sub_type_01);
                ll_sub_free.setBackgroundResource(R.mipmap.new_sub_type_02);
                selectedType = 0;
                abut_pay.setText(getString(R.string.go_on_pay));
                break;
            // The plan fields are set before the query so that the purchase result can be matched
            // to the plan. Only the year branch logs a tap event.
            case R.id.abut_pay:
                if (selectedType == 0) {
                    isUiEnabled = false;
                    planType = 3;
                    selectedSubscription = 2;
                    EventTracker.logEvent(PayVipActivity02.this, "sub_pay_year");
                    billingHelper.queryProducts(purchaseListener, "subs", "year_01");
                } else {//免费周订阅
                    isUiEnabled = false;
                    planType = 1;
                    selectedSubscription = 0;
                    billingHelper.queryProducts(purchaseListener, "subs", "level_02");
                }
                break;
            case R.id.tv_continue:
            case R.id.iv_close:
                // 标记已为 false 时记录返回首页的统计
                boolean isFirstFreeSubHome = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_FREE_SUB_HOME, true);
                if (!isFirstFreeSubHome) {
                    EventTracker.logEvent(PayVipActivity02.this, "first_free_sub_go_home");
                    PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_FREE_SUB_HOME, false);
                }
                // onBack may show the retention dialog instead of leaving.
                onBack();
                break;
            // Each row sets planType to 1, 2 or 3 and selectedSubscription to 0, 1 or 2 for week,
            // month and year, and then queries only that one product.
            case R.id.ll_pay_year:
                isUiEnabled = false;
                planType = 3;
                selectedSubscription = 2;
                EventTracker.logEvent(PayVipActivity02.this, "sub_pay_year");
                billingHelper.queryProducts(purchaseListener, "subs", "year_01");
                break;
            case R.id.ll_pay_week:
                isUiEnabled = false;
                planType = 1;
                selectedSubscription = 0;
                EventTracker.logEvent(PayVipActivity02.this, "sub_pay_week");
                billingHelper.queryProducts(purchaseListener, "subs", "week_01");
                break;
            case R.id.ll_pay_month:
                isUiEnabled = false;
                planType = 2;
                selectedSubscription = 1;
                EventTracker.logEvent(PayVipActivity02.this, "sub_pay_month");
                billingHelper.queryProducts(purchaseListener, "subs", "month_01");
                break;
            case R.id.tv_manage_subscriptions:
                openSubscriptionManagement(this);
                break;
            case R.id.tv_terms_and_conditions:
            case R.id.tv_terms:
            case R.id.tv_privacy:
                // Privacy opens the policy page with fromType 0 and terms with fromType 1. The
                // terms-and-conditions line opens it with no extras.
                if (view.getId() == R.id.tv_privacy) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 0);
                    openActivity(PolicyActivity.class, bundle);
                } else if (view.getId() == R.id.tv_terms) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 1);
                    openActivity(PolicyActivity.class, bundle);
                } else {
                    startActivity(new Intent(this, PolicyActivity.class));
                }
                break;
        }
    }

    /**
     * Shows the retention dialog for the current planType. Accepting it buys the one-time vip_1
     * product. mIsDialogDismiss decides whether closing the dialog also closes the page.
     */
    public final void showSubDialog(boolean mIsDialogDismiss) {
        SubActDialog subActDialog = SubActDialog.newInstance(planType);
        subActDialog.setListener(new SubActDialog.Listener() {

            @Override
            public void onGoNext() {
                // Disabling the UI path makes the in-app result launch a purchase for vip_1. Each
                // planType from 0 to 3 asks for the same product, and any other value queries
                // nothing.
                isUiEnabled = false;
                if (planType == 0) {
                    billingHelper.queryProducts(purchaseListener, "inapp", "vip_1");
                } else if (planType == 1) {
                    billingHelper.queryProducts(purchaseListener, "inapp", "vip_1");
                } else if (planType == 2) {
                    billingHelper.queryProducts(purchaseListener, "inapp", "vip_1");
                } else if (planType == 3) {
                    billingHelper.queryProducts(purchaseListener, "inapp", "vip_1");
                }

            }

            @Override
            public void onClose() {
                // True when the dialog came from onBack, so closing it completes the exit. From a
                // cancelled payment the page stays open.
                if (mIsDialogDismiss)
                    finish();
            }
        });
        // Adding with a random tag lets the dialog be shown again, for example after a second
        // cancelled payment.
        subActDialog.addWithRandomTag(getSupportFragmentManager());
    }

    /**
     * Opens the store's subscription management page. If that fails, it opens this app's store
     * listing in any app that can view the link.
     */
    public static void openSubscriptionManagement(Context context) {
        try {
            String packageName = context.getPackageName();
            if (packageName != null) {
                String strUrl = "https://play.google.com/store/account/subscriptions";
                Uri uri = Uri.parse(strUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is limited to the store app's package, so if that app is missing,
                // startActivity throws and the fallback runs.
                intent.setPackage("com.android.vending");
                // NEW_TASK lets a Context that is not an Activity start the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // The fallback intent names no package, so any app that can view the link may open it.
            e.printStackTrace();
            String strUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Uri uri = Uri.parse(strUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
