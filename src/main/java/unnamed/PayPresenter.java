package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Has the server verify a completed purchase, which it records for this phone; once it does, the
 * user is VIP and EVENT_IS_VIP is posted.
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
        // Not dropped when the screen goes: it closes once the purchase is acknowledged, maybe before this answer.
        ApiClient.Companion.getInstance(AppContextHolder.context).verifyPurchase(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        Logger.d("purchase verified: " + body);
                        AppConfig.isVip = true;
                        EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.EVENT_IS_VIP));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (view != null) view.onFailure(e.getMessage());
                    }
                });
    }
}
