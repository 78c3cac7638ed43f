// Plain stand-in for the MBridge SDK (com.mbridge.msdk), not rebuilt: offline, see README.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for MBridge's MBNativeHandler: load() needs no network; it answers on the main thread
 * with "ad_num" plain campaigns made from the request's unit and placement, or an error when the
 * unit id is empty.
 */
public class MBNativeHandler {
    private final Map<String, Object> properties;
    private final List<NativeListener.Template> templates = new ArrayList<>();
    private NativeListener.NativeAdListener adListener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void addTemplate(NativeListener.Template template) {
        templates.add(template);
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void load() {
        String unitId = (String) properties.get("unit_id");
        Object adNum = properties.get("ad_num");
        int count = adNum instanceof Integer ? (Integer) adNum : 1;
        int template = templates.isEmpty() ? 2 : templates.get(0).getType();
        NativeListener.NativeAdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                listener.onAdLoadError("unit id is empty");
                return;
            }
            List<Campaign> campaigns = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                campaigns.add(new Campaign("Ad " + i, "Unit " + unitId + ", placement " + properties.get("placement_id"), "Open"));
            }
            listener.onAdLoaded(campaigns, template);
        });
    }
}
