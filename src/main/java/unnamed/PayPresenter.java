package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * Has the server verify a completed purchase, which it records for this phone.
 */
public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView view) {
        super(view);
    }

    /**
     * @param price        whole units of the price paid
     * @param currencyCode ISO code of its currency
     */
    public void verifyPurchase(String purchaseToken, String price, String currencyCode) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "verifyPurchase");
        hashMap.put("purchaseToken", purchaseToken);
        hashMap.put("price", price);
        hashMap.put("currencyCode", currencyCode);
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).verifyPurchase(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        Logger.d("purchase verified: " + body);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onFailure(e.getMessage());
                    }
                }
        );
    }
}
