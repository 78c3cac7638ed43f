/*
 * Paywall screen that shows subscription and one-time prices and starts purchases through a
 * billing manager, with every query answered by the inner BillingCallback. On open it shows cached
 * prices and queries all products with shouldLoadPrices true, so the callbacks only refresh labels
 * and the cache. A plan tap sets the flag to false and queries one product, so the matching
 * callback launches the purchase for it instead. purchaseType, subPlanIndex and selectedPlan, set
 * by taps and card selection, later decide which success events are logged and whether the offer
 * dialog appears. A successful purchase is verified through the presenter and acknowledged, and
 * onPurchaseHandled ends the connection and closes the screen.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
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

import com.android.billingclient.api.BillingClient;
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
import unnamed.BasePresenter;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.EventTracker;
import unnamed.MessageEvent;
import unnamed.PayPresenter;
import unnamed.PayView;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;

public class PayVipActivity03 extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_year_price)
    public TextView tv_year_price;
    @BindView(R.id.tv_terms_and_conditions)
    public TextView tv_terms_and_conditions;
    @BindView(R.id.ll_week_month)
    public LinearLayout ll_week_month;
    @BindView(R.id.but_pay)
    public Button but_pay;
    @BindView(R.id.fl_year)
    public FrameLayout fl_year;
    @BindView(R.id.ll_sub_free)
    public LinearLayout ll_sub_free;
    @BindView(R.id.ll_sub_year)
    public LinearLayout ll_sub_year;
    @BindView(R.id.tv_try_tip)
    public TextView tv_try_tip;
    @BindView(R.id.tv_week_price)
    public TextView tv_week_price;
    @BindView(R.id.tv_month_price)
    public TextView tv_month_price;
    @BindView(R.id.tv_sub_year_price)
    public TextView tv_sub_year_price;
    @BindView(R.id.tv_manage_subscriptions)
    public TextView tv_manage_subscriptions;
    @BindView(R.id.abut_pay)
    public AppCompatButton abut_pay;
    @BindView(R.id.tv_sub_free_price)
    public TextView tv_sub_free_price;
    @BindView(R.id.tv_continue)
    public TextView tv_continue;
    /**
     * One billing manager serves both the price queries and the purchase launches; the callback
     * below ends its connection once a purchase is handled.
     */
    public BillingManager billingManager = new BillingManager();
    /**
     * Passed to every query and launch, so all results, whatever triggered them, arrive in this
     * one callback and are told apart only by shouldLoadPrices and the product type.
     */
    public BillingCallback billingListener = new BillingCallback();
    /**
     * Decides what a details result does: true shows and caches prices, false launches a purchase
     * for the first returned product. Only taps and the offer dialog change it, and only ever to
     * false, so after the first tap any later result, even a late one from the initial price
     * queries, starts a purchase.
     */
    public boolean shouldLoadPrices = true;
    /**
     * Currency and whole-unit price of the product last launched, set by the launch paths and sent
     * with each purchase token for verification; before any launch they are null.
     */
    public String currencyCode;
    public String priceAmount;
    /**
     * True when the caller passed isFirst; then neither back nor a cancelled plan purchase shows
     * the offer dialog.
     */
    public boolean isFirstOpen=false;
    /**
     * Card chosen for the main pay button: 1, the default, buys level_01 and 0 buys year_01.
     */
    public int selectedPlan = 1;

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getBoolean("isBackAd", false);
            extras.getBoolean("isFromBack", false);
            isFirstOpen = extras.getBoolean("isFirst");
        }

        // 设置状态栏颜色
        StatusBarUtil.setTranslucent(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // 查询SKU价格
        billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS, "week_01", "month_01", "year_01", "level_01");
        billingManager.queryProducts(billingListener, BillingClient.SkuType.INAPP, "vip_1");

        // Cached prices from an earlier visit are shown at once so the labels are filled before
        // the queries return; an empty cache leaves the layout's own text.
        String weekPrice = PreferenceHelper.getInstance().getString(AppConfig.KEY_WEEK_PRICE, "");

        if (!TextUtils.isEmpty(weekPrice)){
            tv_week_price.setText(weekPrice+ "/week");
        }

        String monthPrice = PreferenceHelper.getInstance().getString(AppConfig.KEY_MONTH_PRICE, "");

        if (!TextUtils.isEmpty(monthPrice)){
            tv_month_price.setText(monthPrice+ "/month");
        }

        String yearPrice = PreferenceHelper.getInstance().getString(AppConfig.KEY_YEAR_PRICE, "");

        if (!TextUtils.isEmpty(yearPrice)){
            tv_year_price.setText(yearPrice );
            // The year price appears twice, bare on the year frame and with a per-year suffix on
            // the year card.
            tv_sub_year_price.setText(yearPrice +" / YEAR");
        }

        String levelPrice = PreferenceHelper.getInstance().getString(AppConfig.KEY_LEVEL_PRICE, "");
        if (!TextUtils.isEmpty(levelPrice)){
            // level_01 is labelled per week; it is the product the main pay button buys while the
            // default card is selected.
            tv_sub_free_price.setText(levelPrice +" / WEEK");
        }

        // Hidden first so it can't be tapped before the branch below decides when it appears.
        iv_close.setVisibility(View.GONE);
        // The flag defaults to true, so the very first visit shows the close button at once, logs
        // the event and clears the flag; every later visit shows it only after a 3000 ms delay.
        boolean isFirstIn = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_IN_FREE_SUB, true);
        if (!isFirstIn){
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    iv_close.setVisibility(View.VISIBLE);
                }
            }, 3000L);
        }else {
            EventTracker.logEvent(this, "first_in_free_sub");
            PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_IN_FREE_SUB,false);
            iv_close.setVisibility(View.VISIBLE);
        }


        // 获取 TextView 的文本内容
        String managetext = getString(R.string.subscriptions_will_be_auto_renew_cancel_anytime)+getString(R.string.manage_subscriptions);
        String targetTermsWord = getString(R.string.manage_subscriptions); // 要给指定词语添加下划线的词语
        try {

            // The target word is appended last, so indexOf normally returns the prefix length; for
            // a 40-character prefix the underline and colour cover index 40 to the end. A result
            // of 0, as with an empty prefix, gets plain text, as does any exception.
            int startIndex = managetext.indexOf(targetTermsWord);

            if (startIndex>0){
                SpannableString spannableString = new SpannableString(managetext);
                // The span end is the full text length, so everything from the target word onward
                // is styled; since the word is appended last, that is exactly the word.
                spannableString.setSpan(new UnderlineSpan(), startIndex, managetext.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.pay_tip02)), startIndex, managetext.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置TextView的文本内容为带有下划线效果
                tv_manage_subscriptions.setText(spannableString);
            }else {
                tv_manage_subscriptions.setText(managetext);
            }

        }catch (Exception e){
            e.printStackTrace();
            tv_manage_subscriptions.setText(managetext);
        }


        // Same styling rule as the manage text: only the appended terms word is underlined and
        // coloured.
        String termstext = getString(R.string.by_subscribing_you_agree_to)+getString(R.string.terms_and_conditions);
        String targetTerms = getString(R.string.terms_and_conditions); // 要给指定词语添加下划线的词语
        try {
            int startIndex2 = termstext.indexOf(targetTerms);

            if (startIndex2>0){
                SpannableString spannableString = new SpannableString(termstext);
                spannableString.setSpan(new UnderlineSpan(), startIndex2, termstext.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.pay_tip02)), startIndex2, termstext.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置TextView的文本内容为带有下划线效果
                tv_terms_and_conditions.setText(spannableString);
            }else {
                tv_terms_and_conditions.setText(termstext);
            }

        }catch (Exception e){
            e.printStackTrace();
            tv_terms_and_conditions.setText(termstext);
        }


        // An interstitial is preloaded only when none is already held for this position, so
        // reopening the paywall doesn't load a second one.
        if (AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD) == null) {
            AdManager.getInstance(this).preloadInterstitialAds(AdPosition.INSERT_AD);
        }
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
    public int getLayoutId() {
        return R.layout.activity_pay_vip04;
    }

    /**
     * A non-VIP who has not yet tapped a plan (purchaseType 0) and did not arrive with isFirst
     * gets the offer dialog instead of leaving; with isBack true, closing that dialog finishes the
     * screen. In every other case the base back handling runs.
     */
    @Override
    public void onBack() {
        if (!AppConfig.isVip){
            if (purchaseType==0){
                if (!isFirstOpen){
                    showSubDialog(true);
                }else {
                    super.onBack();
                }
            }else {
                super.onBack();
            }
        }else {
            super.onBack();
        }
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Receives every billing result for this screen; the two details methods either show prices or
     * launch a purchase depending on shouldLoadPrices, and the purchase methods log, verify,
     * acknowledge and close.
     */
    public class BillingCallback implements BillingListener {

        /**
         * Once the purchase is handled, this ends the connection and closes the paywall. No retry happens here.
         */
        @Override
        public void onPurchaseHandled(String errorMessage) {
            BillingListener.super.onPurchaseHandled(errorMessage);
            billingManager.endConnection();
            hideLoading();
            finish();
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int responseCode = billingResult.getResponseCode();

            // A cancel after a plan tap shows the offer dialog without closing the screen (isBack
            // false). Processing still goes on below, so a cancel that carries no purchases also
            // logs a failure event and shows the failure toast.
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED && (purchaseType==1 || purchaseType==2 || purchaseType==3)) {
                if (!isFirstOpen){
                    showSubDialog(false);
                }
            }

            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                // 支付成功
                if (subPlanIndex==0){
                    EventTracker.logEvent(PayVipActivity03.this, "sub_pay_week_success");
                }else if (subPlanIndex==1){
                    EventTracker.logEvent(PayVipActivity03.this, "sub_pay_month_success");
                }else if (subPlanIndex==2){
                    EventTracker.logEvent(PayVipActivity03.this, "sub_pay_year_success");
                }

                // selectedPlan stays 1 unless the year card was chosen, so this event is logged
                // for any successful purchase made while the default card is selected, whichever
                // row was tapped.
                if (selectedPlan == 1){
                    EventTracker.logEvent(PayVipActivity03.this, "free_sub_pay_success01");
                }
            }

            // The base listener handling runs after the success events are logged and before the
            // result checks below.
            BillingListener.super.onPurchasesUpdated(billingResult, purchases);

            // Null or empty purchases count as a failure whatever the response code, and the
            // method returns before any verification.
            if (purchases == null || purchases.size() == 0) {

                reportPayFailure(PayVipActivity03.this, responseCode);
                ToastUtils.showShort(getString(R.string.payment_failed));
                return;
            }
            // Loading stays visible until onPurchaseHandled hides it and closes the screen.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // 支付回调成功
                showLoading();

                // Each purchase is verified with the price and currency saved at launch and then
                // acknowledged; with several purchases, all of them reuse those same two values.
                for (Purchase purchase : purchases) {

                    // 二次确认
                    String token = purchase.getPurchaseToken();
                    ((PayPresenter) presenter).verifyPurchase(token, priceAmount, currencyCode);

                    billingManager.acknowledgePurchase(this, purchase);
                }
            } else {
                // 支付回调失败
                try {
                    // Guarded so an exception while logging cannot stop the failure toast below.
                    reportPayFailure(PayVipActivity03.this, responseCode);
                }catch (Exception e){
                    e.printStackTrace();
                }

                ToastUtils.showShort(getString(R.string.payment_failed));
            }
        }

        @Override
        public void onSkuDetailsResult(List<SkuDetails> skuDetailsList, String productType) {
            BillingListener.super.onSkuDetailsResult(skuDetailsList, productType);

            if (skuDetailsList != null && skuDetailsList.size() > 0) {

                // Subscription results can come from the initial four-product query or from a
                // single-plan tap; only shouldLoadPrices tells them apart.
                if (productType.equals(BillingClient.SkuType.SUBS)) {
                    if (shouldLoadPrices){
                        // 价格展示
                        Gson gson = new Gson();
                        String json = gson.toJson(skuDetailsList);
                        // Label updates are posted with runOnUiThread so they run on the main
                        // thread whatever thread delivered the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 在主线程中执行你的操作
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    // Product IDs are checked one by one, so a product outside the
                                    // four known IDs is skipped and each known one updates its own
                                    // label and cache key.
                                    String productId = skuDetails.getSku();
                                    if (productId.equals("week_01")) {
                                        String weekPrice = skuDetails.getPrice();
                                        tv_week_price.setText(weekPrice+ "/week");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_WEEK_PRICE,weekPrice);
                                    }
                                    if (productId.equals("month_01")) {
                                        String monthPrice = skuDetails.getPrice();
                                        tv_month_price.setText(monthPrice+ "/month");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_MONTH_PRICE,monthPrice);
                                    }
                                    if (productId.equals("year_01")) {
                                        String yearPrice = skuDetails.getPrice();
                                        tv_year_price.setText(yearPrice );
                                        tv_sub_year_price.setText(yearPrice +" / YEAR");


                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_YEAR_PRICE,yearPrice);
                                    }

                                    if (productId.equals("level_01")) {
                                        String levelPrice = skuDetails.getPrice();
                                        tv_sub_free_price.setText(levelPrice +" / WEEK");

                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LEVEL_PRICE,levelPrice);
                                    }
                                }
                            }
                        });

                    }else {
                        // Only the first entry is used; a plan tap queries one product, so the
                        // list holds just that one.
                        SkuDetails skuDetails = skuDetailsList.get(0);
                        // 订阅 拉起支付 认为type 1为周 2为月 3为年
                        billingManager.launchSkuPurchase(this, PayVipActivity03.this, skuDetails);
                        currencyCode = skuDetails.getPriceCurrencyCode();
                        // Micros are divided as longs, dropping the fraction: 4990000 micros gives
                        // "4", and any price under one unit gives "0".
                        priceAmount = String.valueOf(skuDetails.getPriceAmountMicros()/1000000);
                    }

                } else {
                    try {
                        if (shouldLoadPrices){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        // 处理 SkuDetails 对象
                                        String skuId = skuDetails.getSku();
                                        // The one-time product's price, currency and micros are
                                        // only cached here, not shown on a label.
                                        if (skuId.equals("vip_1")) {
                                            String price = skuDetails.getPrice();
                                            String currencyCode = skuDetails.getPriceCurrencyCode();
                                            long priceMicros = skuDetails.getPriceAmountMicros();
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_INAPP_PRICE,price);
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_INAPP_CURRENCY,currencyCode);
                                            PreferenceHelper.getInstance().putLong(AppConfig.KEY_INAPP_PRICE_MICROS,priceMicros);
                                        }
                                    }
                                }
                            });
                        }else {
                            // The offer dialog's vip_1 query ends here or in the matching
                            // product-details branch, since it sets shouldLoadPrices to false
                            // before querying.
                            SkuDetails skuDetails = skuDetailsList.get(0);
                            billingManager.launchSkuPurchase(this, PayVipActivity03.this, skuDetails);
                            currencyCode = skuDetails.getPriceCurrencyCode();
                            priceAmount = String.valueOf(skuDetails.getPriceAmountMicros()/1000000);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                // An empty or null list closes the paywall in both modes, including the results of
                // the initial price queries.
                finish();
            }
        }

        @Override
        public void onProductDetailsResult(List<ProductDetails> productDetailsList, String productType) {
            BillingListener.super.onProductDetailsResult(productDetailsList, productType);

            if (productDetailsList != null && productDetailsList.size() > 0) {

                if (productType.equals(BillingClient.SkuType.SUBS)) {


                    if (shouldLoadPrices){

                        // 价格展示
                        Gson gson = new Gson();
                        String json = gson.toJson(productDetailsList);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 在主线程中执行你的操作
                                for (ProductDetails productDetails : productDetailsList) {
                                    // Each product must have at least one subscription offer and at
                                    // least one pricing phase. Otherwise get throws inside the UI
                                    // block.
                                    List<ProductDetails.PricingPhase> pricingPhases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                                    if (productDetails.getProductId().equals("week_01")) {
                                        // The last pricing phase is used, so with phases of a free
                                        // trial followed by a weekly price, the label and cache
                                        // get the weekly price rather than the trial.
                                        String weekPrice = pricingPhases.get(pricingPhases.size() - 1).getFormattedPrice();
                                        tv_week_price.setText(weekPrice+ "/week");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_WEEK_PRICE,weekPrice);
                                    }
                                    if (productDetails.getProductId().equals("month_01")) {
                                        String monthPrice = pricingPhases.get(pricingPhases.size() - 1).getFormattedPrice();
                                        tv_month_price.setText(monthPrice+ "/month");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_MONTH_PRICE,monthPrice);
                                    }
                                    if (productDetails.getProductId().equals("year_01")) {
                                        String yearPrice = pricingPhases.get(pricingPhases.size() - 1).getFormattedPrice();
                                        tv_year_price.setText(yearPrice);
                                        tv_sub_year_price.setText(yearPrice +" / YEAR");
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_YEAR_PRICE,yearPrice);
                                    }
                                    if (productDetails.getProductId().equals("level_01")) {
                                        String levelPrice = pricingPhases.get(pricingPhases.size() - 1).getFormattedPrice();
                                        PreferenceHelper.getInstance().putString(AppConfig.KEY_LEVEL_PRICE,levelPrice);
                                        tv_sub_free_price.setText(levelPrice +" / WEEK");
                                    }
                                }
                            }
                        });

                    }else {
                        // Launches only the first product; its currency and price come from the
                        // same last phase as the shown label, so verification gets the recurring
                        // price, for example 9990000 micros gives "9".
                        List<ProductDetails.PricingPhase> pricingPhases = productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();

                        billingManager.launchSubsPurchase(this, PayVipActivity03.this, productDetailsList.get(0));
                        currencyCode = pricingPhases.get(pricingPhases.size() - 1).getPriceCurrencyCode();
                        priceAmount = String.valueOf(pricingPhases.get(pricingPhases.size() - 1).getPriceAmountMicros()/1000000);
                    }

                } else {
                    try {
                        if (shouldLoadPrices){

                            // 价格展示
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 在主线程中执行你的操作
                                    for (ProductDetails productDetails : productDetailsList) {
                                        String skuId = productDetails.getProductId();
                                        // Only vip_1 is cached; any other one-time product in the
                                        // list is ignored.
                                        if (skuId.equals("vip_1")) {
                                            String price = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
                                            String currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                            long priceMicros = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_INAPP_PRICE,price);
                                            PreferenceHelper.getInstance().putString(AppConfig.KEY_INAPP_CURRENCY,currencyCode);
                                            PreferenceHelper.getInstance().putLong(AppConfig.KEY_INAPP_PRICE_MICROS,priceMicros);
                                        }
                                    }
                                }
                            });

                        }else {
                            ProductDetails productDetails = productDetailsList.get(0);

                            // The inner try keeps a missing one-time offer from escaping after the
                            // launch has already been started; currency and price then keep
                            // whatever values they had.
                            billingManager.launchInAppPurchase(this, PayVipActivity03.this, productDetails);

                            try {
                                currencyCode = productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                                priceAmount = String.valueOf(productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros()/1000000);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                finish();
            }
        }

        @Override
        public void onConnectionFailed() {
            // When billing cannot connect, the plan containers and the main pay button are hidden;
            // the text links stay visible.
            ll_week_month.setVisibility(View.GONE);
            fl_year.setVisibility(View.GONE);

            ll_sub_free.setVisibility(View.GONE);
            ll_sub_year.setVisibility(View.GONE);

            abut_pay.setVisibility(View.GONE);
        }
    }

    /**
     * 0 until a plan is tapped; then 1 for week or level_01, 2 for month, 3 for year. Read by
     * onBack, the cancel check and the offer dialog.
     */
    public int purchaseType = 0;
    /**
     * -1 until a plan is tapped; then 0 for week or level_01, 1 for month, 2 for year; chooses the
     * success event.
     */
    public int subPlanIndex = -1;

    @OnClick({R.id.ll_pay_month, R.id.ll_pay_year, R.id.ll_pay_week, R.id.abut_pay, R.id.tv_continue,R.id.tv_manage_subscriptions,R.id.ll_sub_free,R.id.ll_sub_year,
            R.id.tv_privacy, R.id.tv_terms, R.id.tv_terms_and_conditions,  R.id.iv_close, 2131296550})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_privacy:
                Bundle bundles = new Bundle();
                bundles.putInt("fromType", 0);
                openActivity(PolicyActivity.class, bundles);
                break;
            case R.id.tv_terms:
                Bundle bundles2 = new Bundle();
                bundles2.putInt("fromType", 1);
                openActivity(PolicyActivity.class, bundles2);
                break;
            case R.id.ll_pay_week:
                //周
                // 拉起订阅购买流程并指定商品及级别
                shouldLoadPrices = false;
                purchaseType = 1;
                subPlanIndex = 0;
                EventTracker.logEvent(this, "sub_pay_week");
                billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS,  "week_01");
                break;
            case R.id.ll_pay_month:
                //月
                shouldLoadPrices = false;
                purchaseType = 2;
                subPlanIndex = 1;
                EventTracker.logEvent(this, "sub_pay_month");
                billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS, "month_01");
                break;

            case R.id.ll_pay_year:
            case R.id.abut_pay:
                // The main pay button buys whichever card is selected: selectedPlan 0 queries
                // year_01 as type 3, otherwise level_01 as type 1 with plan index 0, without a tap
                // event.
                if (view.getId()==R.id.abut_pay){
                    if (selectedPlan == 0){
                        shouldLoadPrices = false;
                        purchaseType = 3;
                        subPlanIndex = 2;
                        EventTracker.logEvent(this, "sub_pay_year");
                        billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS, "year_01");
                    }else {
                        shouldLoadPrices = false;
                        purchaseType = 1;
                        subPlanIndex = 0;
                        billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS, "level_01");
                    }
                }else {
                    //年
                    shouldLoadPrices = false;
                    purchaseType = 3;
                    subPlanIndex = 2;
                    EventTracker.logEvent(this, "sub_pay_year");
                    billingManager.queryProducts(billingListener, BillingClient.SkuType.SUBS, "year_01");
                }

                break;
            case R.id.tv_terms_and_conditions:
            case R.id.tv_manage_subscriptions:
                if (view.getId()==R.id.tv_manage_subscriptions){
                    openSubscriptionManagement(this);
                }else {
                    // The terms link opens the policy screen without a fromType extra, unlike the
                    // privacy and terms rows, which pass 0 and 1.
                    Intent intent = new Intent(this, PolicyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_sub_free:
                // The two cards swap backgrounds so the tapped one shows as selected; selectedPlan
                // and the pay button text follow.
                ll_sub_free.setBackgroundResource(R.mipmap.new_sub_type_01);
                ll_sub_year.setBackgroundResource(R.mipmap.new_sub_type_02);
                selectedPlan = 1;
                abut_pay.setText(getString(R.string.start_auto_renew));
                break;
            case R.id.ll_sub_year:
                ll_sub_year.setBackgroundResource(R.mipmap.new_sub_type_01);
                ll_sub_free.setBackgroundResource(R.mipmap.new_sub_type_02);
                selectedPlan = 0;
                abut_pay.setText(getString(R.string.go_on_pay));
                break;
            case R.id.tv_continue:
            case R.id.iv_close:
                // Close and continue both end in onBack, so a non-VIP who has not tapped a plan
                // and did not arrive with isFirst sees the offer dialog before leaving.
                boolean isFirstIn = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_FIRST_FREE_SUB_GO_HOME, true);
                if (!isFirstIn){
                    EventTracker.logEvent(this, "first_free_sub_go_home");
                    PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_FIRST_FREE_SUB_GO_HOME, false);
                }
                onBack();
                break;
        }
    }

    /**
     * Each listed response code logs its own event name; codes not listed log nothing. The billing
     * callback reaches it through reportPayFailure.
     */
    public final void logPayFailure(int responseCode) {
        if (responseCode == 1){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_1");
        }else if (responseCode == 7){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_2");
        }else if (responseCode == -3){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_3");
        }else if (responseCode == -2){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_4");
        }else if (responseCode == -1){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_5");
        }else if (responseCode == 2){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_6");
        }else if (responseCode == 3){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_7");
        }else if (responseCode == 4){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_8");
        }else if (responseCode == 5){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_9");
        }else if (responseCode == 6){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_10");
        }else if (responseCode == 8){
            EventTracker.logEvent(PayVipActivity03.this, "pay_sub_fail_11");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the base handling never sees it; leaving relies
        // on the close and continue taps, which call onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 在此处理返回按钮点击事件 屏焦 安卓手机手势反馈回页面
            return true; // 返回 true 表示已经处理了该事件
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog is created with the current purchaseType. Going on sets shouldLoadPrices false
     * and queries the one-time vip_1 product, which the details callback then launches; each
     * purchaseType from 0 to 3 takes this same query. Closing finishes the screen only when the
     * dialog was shown from back.
     */
    public final void showSubDialog(boolean isBack) {
        SubActDialog subActDialog = SubActDialog.newInstance(purchaseType);
        subActDialog.setListener(new SubActDialog.Listener() {
            @Override
            public void onGoNext() {

                shouldLoadPrices = false;
                if (getPurchaseType(PayVipActivity03.this)==0){
                    getBillingManager(PayVipActivity03.this).queryProducts(getBillingListener(PayVipActivity03.this), BillingClient.SkuType.INAPP, "vip_1");
                }else if (getPurchaseType(PayVipActivity03.this)==1){
                    getBillingManager(PayVipActivity03.this).queryProducts(getBillingListener(PayVipActivity03.this), BillingClient.SkuType.INAPP, "vip_1");
                }else if (getPurchaseType(PayVipActivity03.this)==2){
                    getBillingManager(PayVipActivity03.this).queryProducts(getBillingListener(PayVipActivity03.this), BillingClient.SkuType.INAPP, "vip_1");
                }else if (getPurchaseType(PayVipActivity03.this)==3){
                    getBillingManager(PayVipActivity03.this).queryProducts(getBillingListener(PayVipActivity03.this), BillingClient.SkuType.INAPP, "vip_1");
                }
            }

            @Override
            public void onClose() {
                if (isBack){
                    finish();
                }
            }
        });
        subActDialog.addWithRandomTag(getSupportFragmentManager());
    }

    /**
     * Opens the Play Store subscription page restricted to the Play Store app; if starting it
     * throws, for example when that app is missing, it opens this app's store page with no package
     * restriction. NEW_TASK is added because the context passed in may not be an activity.
     */
    public static void openSubscriptionManagement(Context context) {
        try {
            String packageName = context.getPackageName();
            if (packageName != null) {
                // Open the subscription management page
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Handle the exception or show an error message
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Static accessors take the instance explicitly; the offer dialog listener and the billing
     * callback reach the activity's state through the ones they call.
     */
    public static boolean getShouldLoadPrices(PayVipActivity03 instance) {
        return instance.shouldLoadPrices;
    }

    /**
     * The setters return the value they assign.
     */
    public static boolean setShouldLoadPrices(PayVipActivity03 instance, boolean value) {
        return instance.shouldLoadPrices = value;
    }

    public static BasePresenter getPresenter(PayVipActivity03 instance) {
        return instance.presenter;
    }

    public static BillingCallback getBillingListener(PayVipActivity03 instance) {
        return instance.billingListener;
    }

    public static BillingManager getBillingManager(PayVipActivity03 instance) {
        return instance.billingManager;
    }

    public static String getCurrencyCode(PayVipActivity03 instance) {
        return instance.currencyCode;
    }

    public static String setCurrencyCode(PayVipActivity03 instance, String value) {
        return instance.currencyCode = value;
    }

    public static String getPriceAmount(PayVipActivity03 instance) {
        return instance.priceAmount;
    }

    public static String setPriceAmount(PayVipActivity03 instance, String value) {
        return instance.priceAmount = value;
    }

    public static int getPurchaseType(PayVipActivity03 instance) {
        return instance.purchaseType;
    }

    public static boolean isFirstOpen(PayVipActivity03 instance) {
        return instance.isFirstOpen;
    }

    public static void triggerSubDialog(PayVipActivity03 instance, boolean isBack) {
        instance.showSubDialog(isBack);
    }

    public static void reportPayFailure(PayVipActivity03 instance, int responseCode) {
        instance.logPayFailure(responseCode);
    }

    public static int getSubPlanIndex(PayVipActivity03 instance) {
        return instance.subPlanIndex;
    }

    public static int getSelectedPlan(PayVipActivity03 instance) {
        return instance.selectedPlan;
    }

}
