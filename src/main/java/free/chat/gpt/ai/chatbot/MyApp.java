/*
 * Sets up the application after the base class's onCreate. It initializes MMKV storage, registers
 * an activity tracker and configures AutoSize screen adaptation per orientation. When
 * DeviceLocaleCheck asks and no language is applied yet, it pins the app language to the device
 * locale. AppInitializer runs last, and the crash, push and analytics hooks called in between have
 * empty bodies.
 */
package free.chat.gpt.ai.chatbot;

import android.app.Activity;
import android.content.res.Configuration;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lizao.mymvp.base.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;
import me.jessyan.autosize.utils.ScreenUtils;

import unnamed.ActivityTracker;
import unnamed.AppInitializer;
import unnamed.DeviceLocaleCheck;

public class MyApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        printMmkvRoot();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        initAutoSize();
        initCrashReporting();
        initPushService();
        initAnalytics();
        if (DeviceLocaleCheck.needsLocaleFix()) {
            Locale defaultLocale = Locale.getDefault();
            if (LanguageUtils.getAppliedLanguage() == null) {
                // The current default locale is stored under KEY_LOCALE as language and country
                // joined by "$", for example "en$US". This branch runs only when DeviceLocaleCheck
                // asks for it and no language was applied yet.
                SPUtils.getInstance("Utils").put("KEY_LOCALE", defaultLocale.getLanguage() + "$" + defaultLocale.getCountry(), true);
                LanguageUtils.updateAppContextLanguage(defaultLocale, null);
                LanguageUtils.applyLanguage(defaultLocale);
                LanguageUtils.applyLanguage(defaultLocale);
            }
        }
        // Runs last, after the locale step above has had its chance to apply a language.
        AppInitializer.getInstance().init(this);
    }

    public final void printMmkvRoot() {
        // MMKV.initialize returns the storage root directory, which is printed to standard output.
        System.out.println("mmkv root: "+MMKV.initialize(this));
    }

    public final void initAnalytics() {
    }

    public final void initPushService() {
    }

    public final void initCrashReporting() {
    }

    public final void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        // The listener runs before each adaptation, so screen size and design size are read again
        // for every activity rather than fixed once at startup.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // getScreenSize returns width at index 0 and height at index 1; it is called once
                // for each value.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                // The design size follows the current orientation, 850 by 375 dp in landscape and
                // 375 by 850 dp in portrait. This keeps the longer design side on the screen's
                // longer side.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(850).setDesignHeightInDp(375);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(850);
                }
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }
}
