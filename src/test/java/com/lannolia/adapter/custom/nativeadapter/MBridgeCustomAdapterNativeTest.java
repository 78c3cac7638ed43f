/*
 * Runs the native mediation adapter under Robolectric with one server parameter and records each
 * load or failure callback as a string. A well-formed JSON parameter must end in exactly one
 * loaded ad, unparseable text in exactly one failure.
 */
package com.lannolia.adapter.custom.nativeadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does AdMob's part for the custom event: initialize, then requestNativeAd with the server parameter. */
@RunWith(RobolectricTestRunner.class)
public class MBridgeCustomAdapterNativeTest {
    /**
     * JUnit makes a new instance per test, so this list holds only the current test's answers, in
     * arrival order.
     */
    private final List<String> answers = new ArrayList<>();

    private void request(String parameter) {
        Context context = RuntimeEnvironment.getApplication();
        MBridgeCustomAdapterNative adapter = new MBridgeCustomAdapterNative();
        // A one-element array lets the lambda record the callback. The assertion expects
        // initialize to report completion before it returns.
        boolean[] initialized = {false};
        adapter.initialize(context, () -> initialized[0] = true, Collections.emptyList());
        assertTrue(initialized[0]);
        Bundle serverParameters = new Bundle();
        serverParameters.putString(MediationConfiguration.CUSTOM_EVENT_SERVER_PARAMETER_FIELD, parameter);
        adapter.requestNativeAd(context, new MediationNativeListener() {
            @Override
            public void onAdLoaded(MediationNativeAdapter from, UnifiedNativeAdMapper mapper) {
                answers.add("loaded: " + mapper.getBody());
            }

            @Override
            public void onAdFailedToLoad(MediationNativeAdapter from, AdError adError) {
                answers.add("failed: " + adError.getMessage());
            }
        }, serverParameters, new NativeMediationAdRequest() {
        }, null);
        // Runs the tasks queued on the main looper, so callbacks posted there arrive before the
        // test reads answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverParametersReachMBridgeAndEndLoaded() {
        request("{\"appId\":\"144002\",\"appKey\":\"7c22942b\",\"unitId\":\"u-42\",\"placementId\":\"p-7\"}");
        // The loaded ad's body is built from the parameter's unit and placement ids, u-42 and p-7
        // here.
        assertEquals(Collections.singletonList("loaded: Unit u-42, placement p-7"), answers);
    }

    @Test
    public void badParametersEndFailed() {
        request("not json");
        // Text that is not JSON yields no unit id, which the adapter reports as a load failure.
        assertEquals(Collections.singletonList("failed: unit id is empty"), answers);
    }
}
