package unnamed;

import com.blankj.utilcode.util.AppUtils;

import java.util.HashMap;

/**
 * Asks the server for this phone's user config (its request counts) as soon as the splash creates
 * it; the answer goes to LoadView.onUserConfigResult, a failure to onFailure.
 */
public class LoadPresenter extends BasePresenter<LoadView> {

    public LoadPresenter(LoadView view) {
        super(view);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("act", "userConfig");
        hashMap.put("phoneId", DeviceIds.getPhoneId());
        hashMap.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        subscribeObserver(
                ApiClient.Companion.getInstance(AppContextHolder.context).userConfig(hashMap),
                new ApiObserver(view) {
                    @Override
                    public void onSuccess(String body) {
                        if (LoadPresenter.this.view != null) LoadPresenter.this.view.onUserConfigResult(new ApiException(body));
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        if (LoadPresenter.this.view != null) LoadPresenter.this.view.onFailure(e.getMessage());
                    }
                }
        );
    }
}
