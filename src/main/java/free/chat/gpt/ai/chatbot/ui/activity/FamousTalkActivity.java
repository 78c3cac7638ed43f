/*
 * Runs a chat screen with one persona. The user types or speaks a message, the presenter sends it
 * with the persona name, and the reply comes back through the ChatView3 callbacks. Each reply
 * fills the empty placeholder row that sendMessage appended. Because every result overwrites
 * whatever row is last, the send and mic buttons stay unclickable until the adapter reports that
 * the reply animation finished. For non-VIP users, a free-message counter in preferences drops by
 * one on each send, is shown in two labels, and is broadcast over EventBus, which this activity
 * also listens to. After a reply finishes, a delayed check may show a rating prompt.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.bean.ChatTopicBean;
import free.chat.gpt.ai.chatbot.bean.ChatTopicBean37;
import free.chat.gpt.ai.chatbot.bean.SendMessage;
import free.chat.gpt.ai.chatbot.ui.adapter.FamousTalkAdapter;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.AppConfig;
import unnamed.CollectionUtils;
import unnamed.ChatView3;
import unnamed.EventTracker;
import unnamed.FamousTalkPresenter;
import unnamed.KeyboardUtils;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.ShareUtils;
import unnamed.TimeUtils;

public class FamousTalkActivity extends BaseActivity<FamousTalkPresenter> implements ChatView3 {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_get_remaing)
    public LinearLayout ll_get_remaing;
    @BindView(R.id.tv_remaing_num)
    public TextView tv_remaing_num;
    @BindView(R.id.rv_chat)
    public RecyclerView rv_chat;
    @BindView(R.id.ll_ex)
    public LinearLayout ll_ex;
    @BindView(R.id.et_msg)
    public AppCompatEditText et_msg;
    @BindView(R.id.iv_mac)
    public ImageView iv_mac;
    @BindView(R.id.iv_send)
    public ImageView iv_send;
    @BindView(R.id.progress)
    public SpinKitView progress;
    @BindView(R.id.tv_ai_name)
    public TextView tv_ai_name;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    @BindView(R.id.ll_go_vip)
    public LinearLayout ll_go_vip;
    @BindView(R.id.tv_free_num)
    public TextView tv_free_num;

    /**
     * Holds the conversation rows. Reply callbacks and showErrorMessage always write to its last
     * position.
     */
    public FamousTalkAdapter famousAdapter;

    /**
     * Taken from the launching intent extras. initView falls back to saved preferences when the
     * name is empty or the image id is 0.
     */
    public String famousName = "";
    public int famousImage = 0;
    /**
     * Counts sends made by this activity instance, VIP or not. The rating check does nothing until
     * it reaches 1.
     */
    public int sentCount = 0;

    /**
     * True during the one-second delay before the VIP screen opens by itself after a send attempt
     * with no free messages left. While it is set, the in-list button does not open a second VIP
     * screen.
     */
    public boolean pendingVipPrompt = false;

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onEvent only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getExtras();
        // Intent extras take priority. The preference fallbacks below only apply when the name is
        // empty or the image id is 0.
        if (bundle != null) {
            famousName = bundle.getString("fName", "");
            famousImage = bundle.getInt("fImg", 0);
            tv_ai_name.setText(famousName);
        }

        if (TextUtils.isEmpty(famousName)) {
            famousName = PreferenceHelper.getInstance().getString(AppConfig.FAMOUS_NAME, "Elon Musk_AI");
        }

        if (famousImage == 0) {
            famousImage = PreferenceHelper.getInstance().getInt(AppConfig.FAMOUS_IMG, R.mipmap.famous_ai_01);
        }

        // Both quota bars are hidden for VIP users and shown otherwise. onEvent applies the same
        // rule when an EVENT_IS_VIP event arrives.
        if (AppConfig.isVip) {
            ll_get_remaing.setVisibility(View.GONE);
            ll_go_vip.setVisibility(View.GONE);
        } else {
            ll_get_remaing.setVisibility(View.VISIBLE);
            ll_go_vip.setVisibility(View.VISIBLE);
        }

        int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
        // The labels are written only for a count of 0 or more. A negative stored value leaves
        // both labels with their layout text.
        if (chat_free_num >= 0) {
            tv_remaing_num.setText(chat_free_num + " remaining messages");

            // Inserts the count, as a string, into the you_have_free resource text through
            // String.format.
            tv_free_num.setText(String.format(getString(R.string.you_have_free), String.valueOf(chat_free_num)));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacking from the end keeps the newest rows at the bottom, next to the input bar.
        layoutManager.setStackFromEnd(true);
        rv_chat.setLayoutManager(layoutManager);
        // Built after the fallbacks, so the adapter receives the resolved persona name and image.
        famousAdapter = new FamousTalkAdapter(this, R.layout.item_famous_talk, famousImage, famousName);
        rv_chat.setAdapter(famousAdapter);

        // Called when a reply row finishes animating. It marks that row finished, unlocks the
        // buttons that sendMessage locked, and starts the two-second rating check. The catch
        // absorbs a position that is no longer in the list.
        famousAdapter.setCompleteListener(new FamousTalkAdapter.TalkCompleteListener() {
            @Override
            public void onComplete(int position) {
                try {
                    famousAdapter.getData().get(position).setAnimFinish(true);
                    iv_mac.setClickable(true);
                    iv_send.setClickable(true);
                    scheduleRatingCheck();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        famousAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Share sends the row's text to ShareUtils. The in-row button opens the VIP screen
                // only for non-VIP users, and only when no automatic prompt is already pending.
                switch (view.getId()) {
                    case R.id.iv_share:
                        try {
                            ShareUtils.shareText(FamousTalkActivity.this, famousAdapter.getData().get(position).getChatMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.but_go_r_ad:
                        if (!pendingVipPrompt) {
                            if (!AppConfig.isVip) {
                                startActivity(new Intent(FamousTalkActivity.this, PayVipActivity02.class));
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_famous_talk;
    }

    /**
     * A failure before any response was parsed. It replaces the placeholder with the fallback
     * sentence and shows the error dialog with isBlock false.
     */
    @Override
    public void onChatError(String msg) {
        showErrorMessage(false);
    }

    /**
     * The response arrives inside the ApiException's data. Gson turns the data into a tree for
     * mapping into a bean, and into a JSON string for org.json, which is used only to test for an
     * error_code field. A present error_code selects the ChatTopicBean37 shape, where text lives
     * under data.result.choices. Otherwise the flat ChatTopicBean shape with top-level choices is
     * used. Any null level, empty choices list or exception ends in showErrorMessage(false).
     */
    @Override
    public void onChatResult(ApiException e) {
        try {
            // getAsJsonObject throws when the data is not a JSON object, for example a plain
            // string. The outer catch turns that into the error path.
            JsonObject jsonObject = new Gson().toJsonTree(e.getData()).getAsJsonObject();
            String jsonString = new Gson().toJson(e.getData());
            JSONObject responseJson = new JSONObject(jsonString);
            boolean trueGpt = false;
            // optString returns an empty string for a missing key, so only a present, non-empty
            // error_code picks the first branch. For example, {"error_code":0,...} yields "0" and
            // still picks it.
            String error_code_string = responseJson.optString("error_code");
            if (!TextUtils.isEmpty(error_code_string)) {
                trueGpt = true;
            }

            if (trueGpt) {
                ChatTopicBean37 chatTopicBean37 = new Gson().fromJson(jsonObject, ChatTopicBean37.class);
                if (chatTopicBean37 != null) {
                    // Code 100 is the only case that shows the dialog with isBlock true. Any other
                    // code goes on to read the result.
                    if (chatTopicBean37.getError_code() == 100) {
                        showErrorMessage(true);
                    } else {
                        if (chatTopicBean37.getData() != null) {
                            if (chatTopicBean37.getData().getResult() != null) {
                                if (!CollectionUtils.isEmpty(chatTopicBean37.getData().getResult().getChoices())) {
                                    iv_mac.setVisibility(View.VISIBLE);
                                    iv_send.setVisibility(View.VISIBLE);
                                    progress.setVisibility(View.GONE);
                                    // Non-VIP users get the buttons back here only while the
                                    // stored free count is above 0, so a send that used the last
                                    // message keeps them locked.
                                    if (!AppConfig.isVip) {
                                        int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
                                        if (chat_free_num > 0) {
                                            iv_mac.setClickable(true);
                                            iv_send.setClickable(true);
                                        }
                                    } else {
                                        iv_mac.setClickable(true);
                                        iv_send.setClickable(true);
                                    }
                                    ll_ex.setVisibility(View.GONE);
                                    rv_chat.setVisibility(View.VISIBLE);
                                    // Only the first choice is used, and one leading pair of
                                    // newlines is removed. For example, "\n\nHi" becomes "Hi".
                                    String result = chatTopicBean37.getData().getResult().getChoices().get(0).getText();
                                    if (result.startsWith("\n\n")) {
                                        result = result.substring(2);
                                    }
                                    // Replaces the last row, which is the empty placeholder that
                                    // sendMessage appended, with the reply text and the current
                                    // time.
                                    famousAdapter.setData(famousAdapter.getData().size() - 1, new ChatListBean(1, result, System.currentTimeMillis(), true));
                                } else {
                                    showErrorMessage(false);
                                }
                            } else {
                                showErrorMessage(false);
                            }
                        } else {
                            showErrorMessage(false);
                        }
                    }
                } else {
                    showErrorMessage(false);
                }
            } else {
                // With no error_code, the whole response maps straight to ChatTopicBean. From
                // there the steps mirror the branch above, except that the free count is read
                // without checking VIP status.
                ChatTopicBean chatTopicBean = new Gson().fromJson(jsonObject, ChatTopicBean.class);
                if (chatTopicBean != null) {
                    if (!CollectionUtils.isEmpty(chatTopicBean.getChoices())) {
                        iv_mac.setVisibility(View.VISIBLE);
                        iv_send.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
                        if (chat_free_num > 0) {
                            iv_mac.setClickable(true);
                            iv_send.setClickable(true);
                        }
                        ll_ex.setVisibility(View.GONE);
                        rv_chat.setVisibility(View.VISIBLE);
                        String result = chatTopicBean.getChoices().get(0).getText();
                        if (result.startsWith("\n\n")) {
                            result = result.substring(2);
                        }
                        famousAdapter.setData(famousAdapter.getData().size() - 1, new ChatListBean(1, result, System.currentTimeMillis(), true));
                    } else {
                        showErrorMessage(false);
                    }
                } else {
                    showErrorMessage(false);
                }
            }
        } catch (Exception ex) {
            // Any parse or mapping failure lands here and shows the non-block error, so the
            // placeholder never stays empty.
            ex.printStackTrace();
            showErrorMessage(false);
        }
    }

    @NonNull
    @Override
    public FamousTalkPresenter createPresenter() {
        return new FamousTalkPresenter(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * The presenter request starts before the two rows are added. The reply callback must arrive
     * after both rows exist, because it overwrites the last one.
     */
    public final void sendMessage(String sendMsg) {
        ArrayList<SendMessage> sendMessageList = new ArrayList<>();
        SendMessage sendMessage = new SendMessage(sendMsg,
                "user");
        sendMessageList.add(sendMessage);
        presenter.sendChat(famousName, sendMsg);
        // Appends the user's row (first argument 0), then an empty row (first argument 1) as the
        // placeholder that onChatResult or showErrorMessage fills in.
        famousAdapter.addData(new ChatListBean(0, sendMsg, System.currentTimeMillis()));
        famousAdapter.addData(new ChatListBean(1, "", System.currentTimeMillis()));
        // Locked until the adapter's completion listener reports that the reply finished
        // animating.
        iv_mac.setClickable(false);
        iv_send.setClickable(false);
        ll_ex.setVisibility(View.GONE);
        rv_chat.setVisibility(View.VISIBLE);

        // Quota step for non-VIP users. A stored 3 becomes 2. A stored 1 becomes 0, which re-locks
        // the buttons. A stored 0, reachable through voice input, becomes -1 and is clamped to 0,
        // so the saved count never goes negative from here.
        if (!AppConfig.isVip) {
            int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
            chat_free_num = chat_free_num - 1;
            if (chat_free_num <= 0) {
                iv_mac.setClickable(false);
                iv_send.setClickable(false);
                chat_free_num = 0;
            }
            PreferenceHelper.getInstance().putInt(AppConfig.FREE_CHAT_NUM, chat_free_num);
            tv_remaing_num.setText(chat_free_num + " remaining messages");

            tv_free_num.setText(String.format(getString(R.string.you_have_free), String.valueOf(chat_free_num)));
            // Broadcasts the new count. This activity's own onEvent receives it as well and
            // rewrites tv_remaing_num with the same text.
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.FREE_NUM_CHANGED, chat_free_num));
        }

        // Counted after the quota step for every send. scheduleRatingCheck needs at least one.
        sentCount = sentCount + 1;
    }

    /**
     * Shows the system error dialog with isBlock passed through, and puts a fixed fallback
     * sentence into the last row, the reply placeholder, so it does not stay empty.
     */
    public final void showErrorMessage(boolean isBlock) {
        SystemErrorDialog.newInstance(isBlock).addWithRandomTag(getSupportFragmentManager());
        famousAdapter.setData(famousAdapter.getData().size() - 1, new ChatListBean(1, "Sorry, please provide more information", System.currentTimeMillis(), true));
    }

    /**
     * Two seconds after a reply finishes, decides whether to show the rating prompt. The first
     * time, when FIRST_RATE_SHOWN is unset, it sets the flag and shows the prompt. After that it
     * repeats only by elapsed whole days: 3 or more since REST_VERSION_TIME when REST_VERSION is
     * set, otherwise 7 or more since RATE_TIME. A stored time of 0 or less never triggers. For
     * example, RATE_TIME 8 days ago with REST_VERSION false gives 8 >= 7, so the prompt shows.
     * Neither time is written in this class.
     */
    public final void scheduleRatingCheck() {
        try {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The activity may have closed during the delay. This check keeps the dialog
                    // from being added to a finishing activity.
                    if (isFinishing()) {
                        return;
                    }
                    if (sentCount >= 1) {
                        boolean isRated = PreferenceHelper.getInstance().getBoolean(AppConfig.FIRST_RATE_SHOWN, false);
                        if (!isRated) {
                            if (isFinishing()) {
                                return;
                            }
                            // The flag is saved before the dialog is shown, so the first-time
                            // prompt is offered once even if the dialog is dismissed right away.
                            PreferenceHelper.getInstance().putBoolean(AppConfig.FIRST_RATE_SHOWN, true);
                            showRateDialog();
                        } else {
                            boolean isRestVersion = PreferenceHelper.getInstance().getBoolean(AppConfig.REST_VERSION, false);
                            if (isRestVersion) {
                                long lastTs = PreferenceHelper.getInstance().getLong(AppConfig.REST_VERSION_TIME);
                                if (lastTs > 0) {
                                    long currentTs = System.currentTimeMillis();
                                    // The unit passed is one day in milliseconds: 1000*60*60*24 =
                                    // 86,400,000.
                                    long diffDay = TimeUtils.getTimeSpan(lastTs, currentTs, 1000 * 60 * 60 * 24);
                                    if (diffDay >= 3) {
                                        showRateDialog();
                                    }
                                }
                            } else {
                                long lastTs = PreferenceHelper.getInstance().getLong(AppConfig.RATE_TIME);
                                if (lastTs > 0) {
                                    long currentTs = System.currentTimeMillis();
                                    long diffDay = TimeUtils.getTimeSpan(lastTs, currentTs, 1000 * 60 * 60 * 24);
                                    if (diffDay >= 7) {
                                        showRateDialog();
                                    }
                                }
                            }
                        }
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first rating question. Answering happy replaces it with the five-star dialog; not
     * happy just closes it. Both dialogs are added through the fragment manager with a random tag.
     */
    public final void showRateDialog() {
        if (isFinishing()) {
            return;
        }

        GoStarDialog goStarDialog = GoStarDialog.newInstance();
        goStarDialog.setListener(new GoStarDialog.Listener() {
            @Override
            public void onHappy() {
                goStarDialog.dismiss();
                FIveStarDialog.newInstance().addWithRandomTag(getSupportFragmentManager());
            }

            @Override
            public void onNotHappy() {
                goStarDialog.dismiss();
            }
        });
        goStarDialog.addWithRandomTag(getSupportFragmentManager());
    }

    /**
     * Launches the platform speech recognizer with a free-form language model. The transcription
     * returns to onActivityResult under request code 1234. The catch covers devices with no
     * activity that handles the intent, where the launch throws.
     */
    public final void startVoiceInput() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition demo");
            startActivityForResult(intent, 1234);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for this request code with RESULT_OK are used. The first entry, the
        // recognizer's top match, goes straight to sendMessage, which does not check the free
        // count itself. The mic click checks it before launching.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (!CollectionUtils.isEmpty(thingsYouSaid)) {
                    sendMessage(thingsYouSaid.get(0).toString());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_mac, R.id.iv_send, R.id.ll_get_remaing, R.id.ll_go_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mac: {
                // Mic: VIP users always get voice input. Other users get it only while the stored
                // free count is above 0; otherwise the tap does nothing.
                if (!AppConfig.isVip) {
                    int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
                    if (chat_free_num > 0) {
                        startVoiceInput();
                    }
                } else {
                    startVoiceInput();
                }
                break;
            }
            case R.id.iv_send:
                try {
                    // Blank or whitespace-only input is ignored, and the trimmed text is what gets
                    // sent.
                    if (!TextUtils.isEmpty(et_msg.getText().toString().trim())) {
                        if (!AppConfig.isVip) {
                            int chat_free_num = PreferenceHelper.getInstance().getInt(AppConfig.FREE_CHAT_NUM);
                            // With quota left: send, clear the box, hide the keyboard and scroll
                            // to the newest row, the reply placeholder.
                            if (chat_free_num > 0) {
                                sendMessage(et_msg.getText().toString().trim());
                                et_msg.setText("");
                                KeyboardUtils.hideSoftInput(this);
                                rv_chat.scrollToPosition(famousAdapter.getData().size() - 1);
                            } else {
                                // Out of free messages: nothing is sent. A tips row is appended
                                // instead of replacing the last row, so earlier replies stay. One
                                // second later the VIP screen opens, unless the user became VIP in
                                // the meantime. The event name differs from the manual path's
                                // no_auto_show_get_free.
                                EventTracker.logEvent(this, "auto_show_get_free");

                                et_msg.setText("");
                                KeyboardUtils.hideSoftInput(this);
                                ll_ex.setVisibility(View.GONE);
                                rv_chat.setVisibility(View.VISIBLE);

                                famousAdapter.addData(new ChatListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                                rv_chat.scrollToPosition(famousAdapter.getData().size() - 1);

                                // Set before the delay and cleared in the delayed task, so the
                                // in-list VIP button stays inert during that second.
                                pendingVipPrompt = true;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (!isFinishing()) {
                                            if (!AppConfig.isVip) {
                                                startActivity(new Intent(FamousTalkActivity.this, PayVipActivity02.class));
                                            }

                                            pendingVipPrompt = false;
                                        }
                                    }
                                }, 1000);
                            }
                        } else {
                            sendMessage(et_msg.getText().toString().trim());
                            et_msg.setText("");
                            KeyboardUtils.hideSoftInput(this);
                            rv_chat.scrollToPosition(famousAdapter.getData().size() - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_get_remaing: {
                // Logged before the VIP check, so a tap is recorded even when the user is already
                // VIP and no screen opens.
                EventTracker.logEvent(this, "no_auto_show_get_free");
                if (!AppConfig.isVip) {
                    startActivity(new Intent(this, PayVipActivity02.class));
                }
                break;
            }
            // Opens the same VIP screen as the remaining-messages bar, without logging an event.
            case R.id.ll_go_vip: {
                if (!AppConfig.isVip) {
                    startActivity(new Intent(this, PayVipActivity02.class));
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so EventBus stops delivering to and holding this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Delivered on the main thread. FREE_NUM_CHANGED updates only tv_remaing_num, not tv_free_num.
     * EVENT_IS_VIP re-reads AppConfig.isVip and toggles both quota bars by the same rule as
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == MessageEvent.EventType.FREE_NUM_CHANGED) {
            // The cast expects an Integer payload, as sendMessage posts. A payload of another type
            // throws ClassCastException here.
            int remaining = (Integer) messageEvent.getData();
            if (remaining >= 0) {
                tv_remaing_num.setText(remaining + " remaining messages");
            }
        } else if (messageEvent.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            if (AppConfig.isVip) {
                ll_get_remaing.setVisibility(View.GONE);
                ll_go_vip.setVisibility(View.GONE);
            } else {
                ll_get_remaing.setVisibility(View.VISIBLE);
                ll_go_vip.setVisibility(View.VISIBLE);
            }
        }
    }
}
