/*
 * Lists the supported languages with the device language preselected and moved to the top, lets
 * the user pick one and applies it when the confirm icon is tapped. initLangList builds the list
 * and the initial choice, and the adapter's click listener updates selectedLang and
 * selectedLangCode. The confirm handler turns those two values into a Locale. A native ad sits at
 * the bottom and reuses a cached one when available.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView02;
import free.chat.gpt.ai.chatbot.bean.LangBean;
import free.chat.gpt.ai.chatbot.ui.adapter.LangAdapter02;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil;

public class LangActivity extends BaseActivity {

    @BindView(R.id.rv_lang)
    public RecyclerView rv_lang;
    @BindView(R.id.iv_gou)
    public ImageView iv_gou;
    @BindView(R.id.bom_native)
    public MyAdmobNativeAdView02 bom_native;
    public LangAdapter02 adapter;
    public List<LangBean> langList = new ArrayList<>();
    public String selectedLang = "";
    public String selectedLangCode = "";
    /**
     * Read from the "isRelaunchApp" extra and true when that is absent. When false, the confirm
     * tap opens HomeActivity itself instead of relying on a restart.
     */
    public boolean relaunchApp = true;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(LangActivity.this, R.color.lang_bar), 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            relaunchApp = extras.getBoolean("isRelaunchApp", true);
        }
        // A native ad loaded earlier is bound straight away; otherwise a fresh load targets the
        // same view.
        if (AdManager.getInstance(this).getNativeAdView02() != null) {
            AdManager.getInstance(this).bindCachedNativeAdView02(bom_native);
        } else {
            AdManager.getInstance(this).loadNativeAdView02(this, AdPosition.NATIVE_AD, bom_native);
        }

        // Must run before the adapter receives the list, because it sets the initial selection and
        // order.
        initLangList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LangActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lang.setLayoutManager(linearLayoutManager);
        adapter = new LangAdapter02(LangActivity.this, R.layout.item_lang02);
        rv_lang.setAdapter(adapter);
        adapter.setList(langList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one row ends up selected. The tapped row is marked and its two codes
                // saved, every other row is cleared, and each row is rebound with the payload "1"
                // rather than redrawn in full. langList is updated by matching display text so its
                // selection flags agree with the adapter's rows.
                for (int i = 0; i < LangActivity.this.adapter.getData().size(); i++) {
                    if (i == position) {
                        LangActivity.this.adapter.getData().get(i).setSelect(true);
                        selectedLang = LangActivity.this.adapter.getData().get(i).getLang();
                        selectedLangCode = LangActivity.this.adapter.getData().get(i).getLangCode();
                        LangActivity.this.adapter.notifyItemChanged(i, "1");
                        for (int j = 0; j < langList.size(); j++) {
                            if (LangActivity.this.adapter.getData().get(i).getLangText().equals(langList.get(j).getLangText())) {
                                langList.get(j).setSelect(true);
                            } else {
                                langList.get(j).setSelect(false);
                            }
                        }
                    } else {
                        LangActivity.this.adapter.getData().get(i).setSelect(false);
                        LangActivity.this.adapter.notifyItemChanged(i, "1");
                    }

                }
            }
        });
        iv_gou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper.getInstance().putLong(AppConfig.lastShowTimeKey, 0L);
                try {
                    // Builds the Locale from the saved codes, for example "zh" and "TW" for
                    // Chinese traditional. If building or applying it throws, English is applied
                    // instead with the same relaunch setting.
                    LanguageUtils.applyLanguage(new Locale(selectedLang, selectedLangCode), relaunchApp);
                } catch (Exception e) {
                    e.printStackTrace();
                    LanguageUtils.applyLanguage(Locale.ENGLISH, relaunchApp);
                }
                // In relaunch mode LanguageUtils restarts the app, so nothing more happens here.
                if (!relaunchApp) {
                    // Without relaunch the home screen is opened directly, and this screen
                    // finishes so back does not return to it.
                    EventTracker.logEvent(LangActivity.this, "first_lang_go_home");
                    startActivity(new Intent(LangActivity.this, HomeActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lang;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds the fixed list of 21 languages, all unselected, and then preselects the one whose
     * language code matches the device.
     */
    public final void initLangList() {
        langList.add(new LangBean("en", "EN", "English", false));
        langList.add(new LangBean("ar", "AR", "Arabic", false));
        langList.add(new LangBean("bn", "BN", "Bengali", false));
        langList.add(new LangBean("zh", "ZH_CH", "Chinese simplified", false));
        langList.add(new LangBean("zh", "TW", "Chinese traditional", false));
        langList.add(new LangBean("tl", "PH", "Filipino", false));
        langList.add(new LangBean("fr", "FR", "French", false));
        langList.add(new LangBean("de", "DE", "German", false));
        langList.add(new LangBean("hi", "HI", "Hindi", false));
        langList.add(new LangBean("in", "ID", "Indonesia", false));
        langList.add(new LangBean("it", "IT", "Italian", false));
        langList.add(new LangBean("ja", "JP", "Japanese", false));
        langList.add(new LangBean("ko", "KO", "Korean", false));
        langList.add(new LangBean("ms", "ML", "Malay", false));
        langList.add(new LangBean("ne", "NE", "Nepali", false));
        langList.add(new LangBean("pl", "PL", "Polish", false));
        langList.add(new LangBean("pt", "PT", "Portuguese", false));
        langList.add(new LangBean("es", "ES", "Spanish", false));
        langList.add(new LangBean("uk", "UA", "Ukrainian", false));
        langList.add(new LangBean("ur", "UR", "Urdu", false));
        langList.add(new LangBean("vi", "VI", "Vietnamese", false));
        LangBean deviceLang = null;
        for (LangBean langBean : langList) {
            // Matching uses only the bare language code; the first entry that matches wins, so a
            // Chinese device gets Chinese simplified.
            String languageCode = Locale.getDefault().getLanguage();

            //默认选择手机当前语言
            if (deviceLang == null && langBean.getLang().equals(languageCode)) {
                selectedLang = langBean.getLang();
                selectedLangCode = langBean.getLangCode();
                langBean.getLangText();
                langBean.setSelect(true);
                deviceLang = langBean;
            }
        }
        // The match moves to index 0 so the device language heads the list. For a French device,
        // French moves from position 6 to the top and is already checked. With no match the order
        // stays as written and nothing is preselected.
        if (deviceLang != null) {
            try {
                langList.remove(deviceLang);
                // add frist
                langList.add(0, deviceLang);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
