/*
 * Shows the subscription paywall and runs purchases through BillingManager, with the inner
 * BillingCallback receiving every billing result. On open it queries level_01 to fill the
 * trial-price text, styles the renewal and terms text with clickable links, and preloads an
 * interstitial if none is held. The showTrialTip flag selects what a product reply does. While it
 * is true, the reply only refreshes the cached level_01 price. Once the pay button clears it, the
 * next reply launches the purchase flow and records price and currency. A successful purchase is
 * verified through the presenter and acknowledged, and onPurchaseHandled closes the screen.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.List;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BillingCallbackDefaults;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.EventTracker;
import unnamed.PayPresenter;
import unnamed.PayView;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;

public class PayVipActivity extends BaseActivity<PayPresenter> implements PayView {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_try_tip)
    public TextView tv_try_tip;
    @BindView(R.id.tv_continue)
    public TextView tv_continue;
    @BindView(R.id.tv_week_price)
    public TextView tv_week_price;
    @BindView(R.id.tv_month_price)
    public TextView tv_month_price;
    @BindView(R.id.tv_year_price)
    public TextView tv_year_price;
    @BindView(R.id.tv_terms_and_conditions)
    public TextView tv_terms_and_conditions;
    @BindView(R.id.tv_manage_subscriptions)
    public TextView tv_manage_subscriptions;
    @BindView(R.id.but_pay)
    public Button but_pay;

    /**
     * Owns the billing connection. onPurchaseHandled ends it before the screen closes.
     */
    public BillingManager billingManager = new BillingManager();

    /**
     * The single listener passed to every billing call, so all query and purchase results arrive
     * in one place.
     */
    public BillingCallback billingCallback = new BillingCallback();

    /**
     * Assigned when a purchase is launched and sent with each purchase token to verifyPurchase.
     * Null until a purchase is launched.
     */
    public String currencyCode;
    public String price;

    /**
     * True until the pay button is pressed. The shown code never sets it back to true.
     */
    public boolean showTrialTip = true;


    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        boolean isBackAd = false;
        if (bundle != null) {
            isBackAd = bundle.getBoolean("isBackAd", false);
        }
        StatusBarUtil.setTranslucent(PayVipActivity.this, 0, null);
        StatusBarUtil.setLightMode(PayVipActivity.this);

        EventTracker.logEvent(PayVipActivity.this, "first_in_free_sub");

        // showTrialTip is true at this point, so a reply handled before the pay button is pressed
        // only updates the trial text.
        billingManager.queryProducts(billingCallback, "subs", "level_01");

        // A price cached by an earlier query fills the trial text before any billing reply. An
        // empty cache leaves the layout's own text.
        String try_free_price = PreferenceHelper.getInstance().getString(AppConfig.KEY_LEVEL_PRICE, "");
        if (!TextUtils.isEmpty(try_free_price)) {
            tv_try_tip.setText(String.format(getString(R.string.day_free_weekly), try_free_price));
        }

        PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_IS_FIRST_OPEN, true);

        String autoRenewText = getString(R.string.subscriptions_will_be_auto_renew_cancel_anytime);
        String manageText = getString(R.string.manage_subscriptions);
        String text = autoRenewText + manageText;

        try {
            // start is above 0 only when manageText follows non-empty leading text. Otherwise
            // the plain text is shown without styling.
            int start = text.indexOf(manageText);
            if (start > 0) {
                // The underline and colour run from manageText's position to the end of the
                // combined string.
                SpannableString ss = new SpannableString(text);
                UnderlineSpan ulSpan = new UnderlineSpan();
                ss.setSpan(ulSpan, start, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置下划线文字

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.pay_tip02));
                ss.setSpan(colorSpan, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_manage_subscriptions.setText(ss);
            } else {
                tv_manage_subscriptions.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_manage_subscriptions.setText(text);
        }

        try {
            String doc = getString(R.string.sub_new_doc);
            String sub_new_doc_01 = getString(R.string.sub_new_doc_01);
            String sub_new_doc_02 = getString(R.string.sub_new_doc_02);

            // If either phrase is missing from doc, indexOf gives -1 and setSpan throws. The catch
            // then leaves the view with its layout text and no links.
            int startIndex01 = doc.indexOf(sub_new_doc_01);
            int startIndex02 = doc.indexOf(sub_new_doc_02);

            int endIndex01 = startIndex01 + sub_new_doc_01.length();
            int endIndex02 = startIndex02 + sub_new_doc_02.length();

            SpannableString spannableString = new SpannableString(doc);
            // Tapping the first phrase opens PolicyActivity with fromType 1. The second phrase
            // opens it with fromType 0.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 1);
                    openActivity(PolicyActivity.class, bundle);
                }
            }, startIndex01, endIndex01, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", 0);
                    openActivity(PolicyActivity.class, bundle);
                }
            }, startIndex02, endIndex02, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex01, endIndex01, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex02, endIndex02, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // 给两段可点击的文字添加颜色
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), startIndex01, endIndex01, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), startIndex02, endIndex02, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_terms_and_conditions.setText(spannableString);
            // LinkMovementMethod routes taps to the ClickableSpans; without it the phrases would
            // not respond.
            tv_terms_and_conditions.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An interstitial is requested only when none is already held for INSERT_AD.
        if (AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD) == null) {
            AdManager.getInstance(this).preloadInterstitialAds(AdPosition.INSERT_AD);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    /**
     * Maps a billing response code to its own event name. In BillingClient.BillingResponseCode, 1
     * is USER_CANCELED, 7 is ITEM_ALREADY_OWNED, -3 is SERVICE_TIMEOUT, -2 is
     * FEATURE_NOT_SUPPORTED and -1 is SERVICE_DISCONNECTED. Code 0 and any unlisted code log
     * nothing.
     */
    public final void logPaymentFailure(int code) {
        if (code == 1) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_1");
        } else if (code == 7) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_2");
        } else if (code == -3) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_3");
        } else if (code == -2) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_4");
        } else if (code == -1) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_5");
        } else if (code == 2) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_6");
        } else if (code == 3) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_7");
        } else if (code == 4) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_8");
        } else if (code == 5) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_9");
        } else if (code == 6) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_10");
        } else if (code == 8) {
            EventTracker.logEvent(PayVipActivity.this, "pay_sub_fail_11");
        }
    }


    @OnClick({R.id.ll_pay_week, R.id.ll_pay_year, R.id.ll_pay_month, R.id.tv_continue, R.id.but_pay, R.id.iv_close, R.id.tv_terms_and_conditions, R.id.tv_manage_subscriptions})
    public void onViewClicked(View view) {
        // Plan rows re-query their product, and what happens next depends on showTrialTip when the
        // reply arrives. While it is true, the reply only refreshes the level_01 text. The pay
        // button queries level_01 and then clears the flag.
        switch (view.getId()) {
            case R.id.ll_pay_week:
                billingManager.queryProducts(billingCallback, "subs", "level_01");
                break;
            case R.id.ll_pay_month:
                billingManager.queryProducts(billingCallback, "subs", "month_01");
                break;
            case R.id.ll_pay_year:
                billingManager.queryProducts(billingCallback, "subs", "year_01");
                break;
            case R.id.but_pay:
                billingManager.queryProducts(billingCallback, "subs", "level_01");
                showTrialTip = false;
                break;
            case R.id.tv_continue:
            case R.id.iv_close:
                // Both exits log the same event before closing.
                EventTracker.logEvent(PayVipActivity.this, "first_free_sub_go_home");
                finish();
                break;
            // Opens PolicyActivity with no extras, unlike the span links, which pass fromType.
            case R.id.tv_terms_and_conditions:
                startActivity(new Intent(PayVipActivity.this, PolicyActivity.class));
                break;
            case R.id.tv_manage_subscriptions:
                openSubscriptionManagement(PayVipActivity.this);
                break;
        }
    }

    public class BillingCallback implements BillingListener {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            int code = billingResult.getResponseCode();

            // Shared default handling runs first with the same arguments, before this screen's own
            // reaction.
            BillingCallbackDefaults.onPurchasesUpdated(this, billingResult, purchases);

            // A null or empty purchase list is treated as a failure whatever the code: the toast
            // shows and the code goes to logPaymentFailure.
            if (purchases == null || purchases.size() == 0) {
                logPaymentFailure(code);
                ToastUtils.showShort(getString(R.string.payment_failed));
            } else {
                if (code == 0) {
                    EventTracker.logEvent(PayVipActivity.this, "free_sub_pay_success");

                    // 支付成功
                    PayVipActivity.this.showLoading();

                    // Each purchase is verified with the price and currency saved when the
                    // purchase was launched, then acknowledged. The loading shown above stays
                    // until onPurchaseHandled hides it.
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = purchases.get(i);
                        String token = purchase.getPurchaseToken();
                        PayVipActivity.this.presenter.verifyPurchase(token, price, currencyCode);
                        billingManager.acknowledgePurchase(this, purchase);
                    }
                } else {
                    try {
                        logPaymentFailure(code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ToastUtils.showShort(getString(R.string.payment_failed));
                }
            }
        }

        @Override
        public void onProductDetailsResult(List<ProductDetails> queryProductDetailsResult, String error) {
            BillingCallbackDefaults.onProductDetailsResult(this, queryProductDetailsResult, error);

            // A null or empty result closes the paywall.
            if (queryProductDetailsResult != null && queryProductDetailsResult.size() > 0) {
                if (showTrialTip) {
                    String productDetails = "";
                    productDetails = new Gson().toJson(queryProductDetailsResult);

                    // View changes go through runOnUiThread, so they run on the main thread
                    // whichever thread delivers this result.
                    PayVipActivity.this.runOnUiThread(() -> {
                        for (ProductDetails skuDetails : queryProductDetailsResult) {
                            // Only the first offer of each product is read.
                            ProductDetails.SubscriptionOfferDetails skuDetails2 = skuDetails.getSubscriptionOfferDetails().get(0);
                            List<ProductDetails.PricingPhase> pricingPhaseList = skuDetails2.getPricingPhases().getPricingPhaseList();

                            if (skuDetails.getProductId().equals("level_01")) {
                                // Only level_01 updates the trial text. Its value is cached under
                                // KEY_LEVEL_PRICE so the next launch shows it immediately.
                                ProductDetails.PricingPhase pricingPhase2 = pricingPhaseList.get(pricingPhaseList.size() - 1);
                                String try_free_price = pricingPhase2.getFormattedPrice();

                                PreferenceHelper.getInstance().putString(AppConfig.KEY_LEVEL_PRICE, try_free_price);

                                tv_try_tip.setText(String.format(getString(R.string.day_free_weekly), try_free_price));
                            }
                        }
                    });
                } else {
                    // Only the first product of the reply is bought.
                    final ProductDetails skuDetails = queryProductDetailsResult.get(0);
                    // 获取价格和货币代码
                    ProductDetails.SubscriptionOfferDetails skuDetails2 = skuDetails.getSubscriptionOfferDetails().get(0);
                    List<ProductDetails.PricingPhase> pricingPhaseList = skuDetails2.getPricingPhases().getPricingPhaseList();

                    billingManager.launchSubsPurchase(this, PayVipActivity.this, skuDetails);

                    // Currency and price both come from the last pricing phase of the first offer.
                    // Price is in whole units from long division, e.g. 5,000,000 micros gives "5".
                    currencyCode = pricingPhaseList.get(pricingPhaseList.size() - 1).getPriceCurrencyCode();
                    // 除以1,000,000
                    price = String.valueOf(pricingPhaseList.get(pricingPhaseList.size() - 1).getPriceAmountMicros() / 1000000);
                }
            } else {
                // 没有搜索到商品
                PayVipActivity.this.finish();
            }
        }

        @Override
        public void onSkuDetailsResult(List<SkuDetails> skuDetailsList, String error) {
            BillingCallbackDefaults.onSkuDetailsResult(this, skuDetailsList, error);

            // The older SkuDetails path mirrors onProductDetailsResult. One difference: an empty
            // level_01 price hides the trial tip and the pay button.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                if (showTrialTip) {
                    String productDetails = "";
                    productDetails = new Gson().toJson(skuDetailsList);

                    PayVipActivity.this.runOnUiThread(() -> {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            if (skuDetails.getSku().equals("level_01")) {
                                String try_free_price = skuDetails.getPrice();

                                if (!TextUtils.isEmpty(try_free_price)) {
                                    PreferenceHelper.getInstance().putString(AppConfig.KEY_LEVEL_PRICE, try_free_price);

                                    tv_try_tip.setText(String.format(getString(R.string.day_free_weekly), try_free_price));
                                } else {
                                    tv_try_tip.setVisibility(View.GONE);
                                    but_pay.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } else {
                    // Only the first item of the reply is bought. Its micros price is divided as a
                    // long, so the result is in whole units.
                    final SkuDetails skuDetails = skuDetailsList.get(0);

                    billingManager.launchSkuPurchase(this, PayVipActivity.this, skuDetails);

                    // 获取价格和货币代码
                    currencyCode = skuDetails.getPriceCurrencyCode();
                    // 除以1,000,000
                    price = String.valueOf(skuDetails.getPriceAmountMicros() / 1000000);
                }
            } else {
                // 没有搜索到商品
                PayVipActivity.this.finish();
            }
        }

        /**
         * Without a billing connection no price can be shown or bought, so the trial tip and the
         * pay button are hidden.
         */
        @Override
        public void onConnectionFailed() {
            tv_try_tip.setVisibility(View.GONE);
            but_pay.setVisibility(View.GONE);
        }

        /**
         * After a purchase is handled, the connection ends, the loading shown in
         * onPurchasesUpdated is hidden and the paywall closes.
         */
        @Override
        public void onPurchaseHandled(String url) {
            BillingCallbackDefaults.onPurchaseHandled(this, url);

            billingManager.endConnection();
            PayVipActivity.this.hideLoading();
            PayVipActivity.this.finish();
        }
    }

    /**
     * First tries the store's subscriptions page inside the Play Store app. If that start throws,
     * for example because no activity handles the intent for that package, it opens this app's
     * store listing without naming a package. FLAG_ACTIVITY_NEW_TASK lets a non-activity context
     * start either intent.
     */
    public static void openSubscriptionManagement(Context context) {
        try {
            String packageName = context.getPackageName();
            if (packageName != null) {
                Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String packageName = context.getPackageName();
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Back is consumed and ignored, and swipe-back is off. The screen is left through iv_close or
     * tv_continue, or by the billing paths that finish it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }
}
