/*
 * Lets the user pick an app language from a searchable drop-down list and a robot image from a
 * three-column grid, then applies the language as a Locale. The chosen robot index is saved in
 * preferences at once. That saved index also gates the set-language button, which stays gray and
 * unclickable until an index is stored. lang and langCode are preset from the device language in
 * initLangs, then updated by taps and read when the button is pressed. On a first visit, pressing
 * the button may show a loaded interstitial ad and then opens HomeActivity; on a relaunch it only
 * applies the language.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.LangBean;
import free.chat.gpt.ai.chatbot.bean.RobotBean;
import free.chat.gpt.ai.chatbot.ui.adapter.LangAdapter;
import free.chat.gpt.ai.chatbot.ui.adapter.RobotAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Ad;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceHelper;

/***
 * 语言选择
 */
public class SelectLangActivity extends BaseActivity {
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    @BindView(R.id.ll_select_lang)
    public LinearLayout ll_select_lang;
    @BindView(R.id.iv_jiantou)
    public ImageView iv_jiantou;
    @BindView(R.id.ll_lang_list)
    public LinearLayout ll_lang_list;
    @BindView(R.id.tv_lang)
    public TextView tv_lang;
    @BindView(R.id.et_lang)
    public EditText et_lang;
    @BindView(R.id.rv_lang_list)
    public RecyclerView rv_lang_list;

    public LangAdapter langAdapter;
    /**
     * Full, unfiltered language list. The adapter may show a filtered subset of it, so selection
     * flags are mirrored here to survive clearing the search.
     */
    public List<LangBean> langList = new ArrayList<>();
    /**
     * Language and country parts used to build the Locale when the button is pressed.
     */
    public String lang = "";
    public String langCode = "";
    @BindView(R.id.rv_robot)
    public RecyclerView rv_robot;
    public RobotAdapter robotAdapter;
    public List<RobotBean> robotList = new ArrayList<>();
    @BindView(R.id.but_set_lang)
    public Button but_set_lang;

    // 是否是重启App：true,是重启； false，不是重启
    public boolean isRelaunch = false;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_lang;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // 是否是重启App
        Bundle extras = getIntent().getExtras();
        // Without extras isRelaunch stays false, so the screen acts as a first visit, but
        // first_in_lang_act is not logged.
        if (extras != null) {
            isRelaunch = extras.getBoolean("isRelaunchApp", false);
            if (!isRelaunch) {
                // 第一次进入语言页面
                EventTracker.logEvent(this, "first_in_lang_act");
            }
        }

        // Banner
        AdManager.getInstance(this).showBannerAd(this, fl_top);

        // 初始化数据
        initLangs(); // 语言数据
        // initLangs writes tv_lang, so it needs the bound views. initRobots preselects the tile
        // saved as ROBOT_INDEX. Both lists are filled before the adapters below receive them.
        initRobots(); // 机器人数据

        // 语言列表
        LinearLayoutManager langLayoutManager = new LinearLayoutManager(this);
        langLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_lang_list.setLayoutManager(langLayoutManager);
        langAdapter = new LangAdapter(this, R.layout.item_lang);
        rv_lang_list.setAdapter(langAdapter);
        langAdapter.setList(langList);
        // position indexes the adapter's current data, which is the filtered list while a search
        // is active. The tapped item is marked, and its values are copied into lang and langCode.
        // The same flag is written to langList by matching display text, so the right row shows as
        // selected after the search is cleared. Every other adapter item is unmarked, and the
        // drop-down closes with the arrow turned back to 0.
        langAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点击了语言
                for (int i = 0; i < langAdapter.getData().size(); i++) {
                    if (i == position) {
                        langAdapter.getData().get(i).setSelect(true);
                        lang = langAdapter.getData().get(i).getLang();
                        langCode = langAdapter.getData().get(i).getLangCode();
                        langAdapter.notifyItemChanged(i, "1");
                        for (int j = 0; j < langList.size(); j++) {
                            if (langAdapter.getData().get(i).getLangText().equals(langList.get(j).getLangText())) {
                                langList.get(j).setSelect(true);
                            } else {
                                langList.get(j).setSelect(false);
                            }
                        }

                        ll_lang_list.setVisibility(View.GONE);
                        rv_lang_list.setVisibility(View.GONE);
                        ViewCompat.animate(iv_jiantou).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0.0f
                        ).start();
                        // Label format is "(code)text", for example "(DE)German" for the German
                        // row.
                        tv_lang.setText("(" + langAdapter.getData().get(i).getLangCode() + ")" + langAdapter.getData().get(i).getLangText());
                        updateSetLangButton();
                    } else {
                        langAdapter.getData().get(i).setSelect(false);
                        langAdapter.notifyItemChanged(i, "1");
                    }
                }
            }
        });

        // 机器人列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_robot.setLayoutManager(gridLayoutManager);
        robotAdapter = new RobotAdapter(this, R.layout.item_robot_img);
        rv_robot.setAdapter(robotAdapter);
        robotAdapter.setList(robotList); // 添加数据
        // Marks only the tapped tile and saves its position as ROBOT_INDEX immediately. The choice
        // persists even if the button is never pressed, and initRobots restores it on the next
        // visit.
        robotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 点击了机器人
                for (int i = 0; i < robotAdapter.getData().size(); i++) {
                    if (i == position) {
                        robotAdapter.getData().get(i).setSelect(true);
                        robotAdapter.notifyItemChanged(i, "1");
                        PreferenceHelper.getInstance().putInt(AppConfig.ROBOT_INDEX, i);
                        updateSetLangButton();
                    } else {
                        robotAdapter.getData().get(i).setSelect(false);
                        robotAdapter.notifyItemChanged(i, "1");
                    }
                }
            }
        });

        // 搜索
        et_lang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check uses the raw text, but filtering uses the trimmed text. Text
                // of only spaces trims to "", which every name contains, so the full list appears.
                if (!TextUtils.isEmpty(s.toString())) {
                    filterLangList(s.toString().trim());
                } else {
                    // Emptying the field restores the full list, whose flags mirror the latest
                    // pick.
                    langAdapter.setList(langList);
                }
            }
        });

        // 默认是不可点击的按钮
        updateSetLangButton();
    }

    /***
     * 过滤语言list
     * @param str
     */
    public final void filterLangList(String str) {
        // Keeps, in langList order, the same LangBean objects whose display text contains str. The
        // match is case-sensitive: "ese" keeps both Chinese entries, Japanese, Portuguese and
        // Vietnamese, while "german" keeps nothing because the name starts with a capital.
        List<LangBean> newLangList = new ArrayList<>();
        for (LangBean langBean : langList) {
            String langString = langBean.getLangText();
            if (langString.contains(str)) { // 包含filter
                newLangList.add(langBean);
            }
        }
        langAdapter.setList(newLangList);
    }

    /***
     * 初始化语言数据
     */
    public final void initLangs() {
        // The first value is compared with the device language and becomes the Locale language.
        // The second is passed as the Locale country, e.g. ("de", "DE").
        langList.add(new LangBean("ar","AR", "Arabic",false));
        langList.add(new LangBean("bn", "BN","Bengali",false));
        langList.add(new LangBean("zh", "ZH_CH","Chinese simplified",false));
        langList.add(new LangBean("zh", "TW","Chinese traditional",false));
        langList.add(new LangBean("en", "EN","English",false));
        langList.add(new LangBean("tl", "PH","Filipino",false));
        langList.add(new LangBean("fr", "FR","French",false));
        langList.add(new LangBean("de", "DE","German",false));
        langList.add(new LangBean("hi", "HI","Hindi",false));
        langList.add(new LangBean("in", "ID","Indonesia",false));
        langList.add(new LangBean("it", "IT","Italian",false));
        langList.add(new LangBean("ja", "JP","Japanese",false));
        langList.add(new LangBean("ko", "KO","Korean",false));
        langList.add(new LangBean("ms", "ML","Malay",false));
        langList.add(new LangBean("ne", "NE","Nepali",false));
        langList.add(new LangBean("pl", "PL","Polish",false));
        langList.add(new LangBean("pt", "PT","Portuguese",false));
        langList.add(new LangBean("es", "ES","Spanish",false));
        langList.add(new LangBean("uk", "UA","Ukrainian",false));
        langList.add(new LangBean("ur", "UR","Urdu",false));
        langList.add(new LangBean("vi", "VI","Vietnamese",false));
        langList.add(new LangBean("th", "TH","ภาษาไทย",false));
        langList.add(new LangBean("is", "IS","íslensku mál",false));
        langList.add(new LangBean("da", "DK","dansk",false));
        langList.add(new LangBean("fi", "FI","Suomen kielen",false));
        langList.add(new LangBean("lb", "LU","lëtzebuergesch",false));
        langList.add(new LangBean("sv", "SE","svenska språket",false));
        String langName = "";

        // 识别当前手机的语言，设置默认选中
        String deviceLang = Locale.getDefault().getLanguage();
        // If no entry matches, lang and langCode stay "" and the label reads "()". The first entry
        // that matches wins, so a Chinese device gets Chinese simplified.
        for (LangBean langBean : langList) {
            if (lang.isEmpty() && langBean.getLang().equals(deviceLang)) {// 使用当前应用语言
                lang = langBean.getLang();
                langCode = langBean.getLangCode();
                langName = langBean.getLangText();
                langBean.setSelect(true);
            }
        }
        // For a device whose language is "de" this reads "(DE)German", and that row starts
        // selected.
        tv_lang.setText("(" + langCode + ")" + langName); // 设置语言标签
    }

    /***
     * 初始化机器人数据
     */
    public final void initRobots() {
        robotList.add(new RobotBean(R.mipmap.robot01, false));
        robotList.add(new RobotBean(R.mipmap.robot02, false));
        robotList.add(new RobotBean(R.mipmap.robot03, false));
        robotList.add(new RobotBean(R.mipmap.robot04, false));
        robotList.add(new RobotBean(R.mipmap.robot05, false));
        robotList.add(new RobotBean(R.mipmap.robot06, false));
        // 从本地数据库取出上次选中的机器人方案
        int robotIndex = PreferenceHelper.getInstance().getInt(AppConfig.ROBOT_INDEX, -1);
        for (int i = 0; i < robotList.size(); i++) {
            if (i == robotIndex) {
                robotList.get(i).setSelect(true);
            }
        }
    }

    /***
     * 设置可恢复不可点击
     */
    public final void updateSetLangButton() {
        // 默认是不可点击的按钮
        if (PreferenceHelper.getInstance().getInt(AppConfig.ROBOT_INDEX, -1) == -1) {
            but_set_lang.setClickable(false);
            but_set_lang.setBackgroundResource(R.drawable.bg_filling_gray03);
        } else {
            but_set_lang.setClickable(true);
            but_set_lang.setBackgroundResource(R.drawable.bg_filling_blue_ripple02);
        }
    }

    @Override
    public void onDestroy() {
        // Treats fl_top's first child as the banner AdView. If that child is missing or of another
        // type, the exception is printed and super.onDestroy still runs.
        try {
            // banner广告
            if (fl_top != null) {
                ((AdView) fl_top.getChildAt(0)).destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Bound by ButterKnife to the language header and the set-language button. The header toggles
     * the drop-down, rotating the arrow to 180 degrees when opening and back to 0 when closing.
     */
    @OnClick({R.id.ll_select_lang, R.id.but_set_lang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_lang: // 选择语言
                if (rv_lang_list.getVisibility() == View.GONE) {
                    ll_lang_list.setVisibility(View.VISIBLE);
                    rv_lang_list.setVisibility(View.VISIBLE);
                    ViewCompat.animate(iv_jiantou).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(180.0f
                    ).start();
                } else {
                    ll_lang_list.setVisibility(View.GONE);
                    rv_lang_list.setVisibility(View.GONE);
                    ViewCompat.animate(iv_jiantou).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0.0f
                    ).start();
                }
                break;

            case R.id.but_set_lang: // 设置语言按钮
                if (PreferenceHelper.getInstance().getInt(AppConfig.ROBOT_INDEX, 0) >= 0) {
                    // Builds the Locale from the chosen language and langCode as country. If
                    // applying it throws, English is applied instead with the same relaunch flag.
                    try {
                        com.blankj.utilcode.util.LanguageUtils.applyLanguage(new Locale(lang, langCode), isRelaunch);
                    } catch (Exception e) {
                        e.printStackTrace();
                        com.blankj.utilcode.util.LanguageUtils.applyLanguage(Locale.ENGLISH, isRelaunch);
                    }

                    // Only a first visit continues from here. Both branches below reset SAVED_TIME
                    // to 0, log first_lang_go_home, start HomeActivity and finish this screen.
                    if (!isRelaunch) {
                        // 第一次进入语言页面
                        // 加载插屏广告
                        Ad interstitialAd = AdManager.getInstance(SelectLangActivity.this).getInterstitialAd(AdPosition.INSERT_AD);
                        // A null ad means none is loaded yet, so the user goes home without
                        // waiting; otherwise navigation waits for the listener callback.
                        if (interstitialAd != null) { // 已经加载好广告了
                            AdManager.getInstance(SelectLangActivity.this).showInterstitialAd(SelectLangActivity.this, interstitialAd, new AdManager.InterstitialListener() {
                                @Override
                                public void onInterstitialReady(InterstitialAd interstitial) {
                                    PreferenceHelper.getInstance().putLong(AppConfig.SAVED_TIME, 0L);
                                    // 埋点
                                    EventTracker.logEvent(SelectLangActivity.this, "first_lang_go_home");
                                    startActivity(new Intent(SelectLangActivity.this, HomeActivity.class));
                                    finish();
                                }
                            });
                        } else {
                            PreferenceHelper.getInstance().putLong(AppConfig.SAVED_TIME, 0L);
                            // 埋点
                            EventTracker.logEvent(SelectLangActivity.this, "first_lang_go_home");
                            startActivity(new Intent(SelectLangActivity.this, HomeActivity.class));
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
