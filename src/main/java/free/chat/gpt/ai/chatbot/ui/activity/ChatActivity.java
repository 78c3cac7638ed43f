/*
 * Runs one chat screen: typed text, example prompts or a speech result go through sendUserMessage,
 * which adds a user row and an empty reply row, asks the presenter for a reply and, for non-VIP
 * users, spends one stored free message. The presenter answers through onChatResult (or
 * onChatError), which puts the reply into that empty row and then saves a new history record or
 * updates the open one. The adapter's typing callbacks drive speech, auto-scroll and the
 * re-enabling of the input buttons, and may then show a VIP page or a rating prompt. The chatId
 * and currentHistory fields are shared across these steps, and -1 means nothing has been stored
 * yet.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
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

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatBean;
import free.chat.gpt.ai.chatbot.bean.ChatBean37;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.bean.SendBodyData;
import free.chat.gpt.ai.chatbot.bean.SendMessage;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatListAdapter;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppConfig;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.ClipboardUtils;
import unnamed.CollectionUtils;
import io.reactivex.disposables.Disposable;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.KeyboardUtils;
import unnamed.MessageEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import unnamed.PreferenceHelper;
import unnamed.ShareUtils;
import unnamed.TimeUtils;

/**
 * Chat rows carry a role code: sendUserMessage adds role 0 for the user's text and role 1 for the
 * reply, role 2 rows are tips that buildHistoryJson leaves out, and role 3 rows are the
 * out-of-messages notice that opens the VIP page once its typing ends.
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatView, TextToSpeech.OnInitListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    @BindView(R.id.tv_free_num)
    public TextView tv_free_num;
    @BindView(R.id.tv_remaing_num)
    public TextView tv_remaing_num;
    @BindView(R.id.ll_get_remaing)
    public LinearLayout ll_get_remaing;
    @BindView(R.id.ll_go_vip)
    public LinearLayout ll_go_vip;

    @BindView(R.id.rv_chat)
    public RecyclerView rv_chat;
    @BindView(R.id.ll_ex)
    public LinearLayout ll_ex;
    @BindView(R.id.et_msg)
    public AppCompatEditText et_msg;
    @BindView(R.id.progress)
    public SpinKitView progress;
    @BindView(R.id.iv_send)
    public ImageView iv_send;
    @BindView(R.id.iv_mac)
    public ImageView iv_mac;
    @BindView(R.id.tv_ex01)
    public TextView tv_ex01;
    @BindView(R.id.tv_ex02)
    public TextView tv_ex02;

    /**
     * Created in initTextToSpeech, fed by onTypingStarted, stopped by the stop button, and shut
     * down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * Counts the sends made by this activity instance only, so the rating prompt can appear only
     * after at least one message has been sent on this screen.
     */
    public int sentCount = 0;
    /**
     * Set during the one-second wait before the VIP page opens after a role 3 row finishes typing,
     * so the but_go_r_ad button cannot open the same page a second time.
     */
    public boolean vipPromptShowing = false;
    /**
     * Waits two seconds and then picks a case: the first eligible time it shows the rating dialog
     * at once; after that it waits 3 days from KEY_RATE_FLAG_TIME when KEY_RATE_FLAG is set, or 7
     * days from KEY_RATE_PROMPT_TIME when it is not.
     */
    public final void tryShowRatePrompt() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been closed during the two-second delay, and a dialog
                    // must not be added to a finishing activity.
                    if (isFinishing()) return;

                    if (sentCount >= 1) {
                        boolean hasPrompted = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_RATE_PROMPT_SHOWN, false);
                        if (!hasPrompted) {
                            if (isFinishing()) return;
                            // The flag is written before the dialog opens, so this first-time
                            // branch runs once per install even if the dialog is dismissed at
                            // once.
                            PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_RATE_PROMPT_SHOWN, true);
                            openGoStarDialog();
                            return;
                        }
                        // Already showed the first time
                        boolean isHappy = PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_RATE_FLAG, false);
                        if (isHappy) {
                            long ts = PreferenceHelper.getInstance().getLong(AppConfig.KEY_RATE_FLAG_TIME);
                            // No stored time means there is no start point for the day count, so
                            // no prompt is shown.
                            if (ts <= 0) return;
                            // The unit is 86,400,000 ms (one day), so the value is a count of days;
                            // 3 means three full days.
                            long days = TimeUtils.getTimeSpan(ts, System.currentTimeMillis(), 24 * 60 * 60 * 1000);
                            // For example, a flag time four days old gives days = 4, which is at
                            // least 3, so the dialog opens; at two days old it stays hidden.
                            if (days >= 3) {
                                openGoStarDialog();
                            }
                        } else {
                            // This is the not-happy branch and uses the longer wait: a prompt time
                            // four days old gives 4, which is below 7, so nothing is shown until
                            // the seventh day.
                            long ts = PreferenceHelper.getInstance().getLong(AppConfig.KEY_RATE_PROMPT_TIME);
                            if (ts <= 0) return;
                            long days = TimeUtils.getTimeSpan(ts, System.currentTimeMillis(), 24 * 60 * 60 * 1000);
                            if (days >= 7) {
                                openGoStarDialog();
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
     * Stays -1 until onHistoryLoaded or onHistoryCreated supplies a stored id, and onChatResult
     * uses it to choose between saving a new record and updating the existing one.
     */
    public long chatId = -1;
    public ChatListAdapter chatAdapter;
    /**
     * The record that onChatResult updates; it is only set by onHistoryLoaded or onHistoryCreated.
     */
    public ChatHistoryBean currentHistory;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; the subscription is what lets onEvent refresh
        // the VIP rows when another screen changes the VIP state.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chatId = bundle.getLong("chatId", -1);
            // An id of -1 (missing extra or no bundle) opens an empty chat; any other id asks the
            // presenter for that record, which comes back through onHistoryLoaded.
            if (chatId != -1) {
                presenter.loadHistory(chatId);
            }
        }
        setSupportActionBar(toolbar);

        // VIP users have no message quota, so both upsell rows are hidden for them.
        if (AppConfig.isVip) {
            ll_get_remaing.setVisibility(View.GONE);
            ll_go_vip.setVisibility(View.GONE);
        } else {
            ll_get_remaing.setVisibility(View.VISIBLE);
            ll_go_vip.setVisibility(View.VISIBLE);
        }

        initTextToSpeech();

        int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
        // The labels are only filled in for a count of zero or more, so a negative stored value
        // leaves them as they are.
        if (msgCount >=0) {
            tv_remaing_num.setText(msgCount + " remaining messages");
            tv_free_num.setText(String.format(getString(R.string.you_have_free), String.valueOf(msgCount)));
        }

        chatAdapter = new ChatListAdapter(this, R.layout.item_chat);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Stacking from the end keeps the newest rows against the input bar when the list is
        // shorter than the screen.
        manager.setStackFromEnd(true);
        rv_chat.setLayoutManager(manager);
        rv_chat.setAdapter(chatAdapter);
        // The adapter calls back when a reply's typing animation starts and when it ends; these
        // callbacks turn speech and auto-scroll on and off and restore the input controls.
        chatAdapter.setListener(new ChatListAdapter.ChatItemListener() {
            @Override
            public void onTypingStarted(int position, String content) {
                try {
                    // QUEUE_ADD appends the text after anything already being spoken instead of
                    // cutting it off.
                    textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, "");
                    // Starts the repeating scroll that keeps the growing reply in view;
                    // onTypingFinished, the stop button and onDestroy cancel it.
                    scrollToBottomDelayed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTypingFinished(int position) {
                try {
                    // The scroll timer is stopped first so it does not keep jumping to the bottom
                    // after the animation has ended.
                    disposeScrollDisposable();
                    chatAdapter.getData().get(position).setAnimFinish(true);
                    // Undoes the hidden icons and spinner set in onChatResult. The quota is still
                    // checked again in onViewClicked, so making the buttons clickable here does
                    // not let a user with no free messages send.
                    iv_mac.setVisibility(View.VISIBLE);
                    iv_send.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    iv_mac.setClickable(true);
                    iv_send.setClickable(true);
                    // A role 3 row is the out-of-messages notice; after it finishes, the VIP page
                    // opens instead of a rating prompt, and the early return keeps both from
                    // showing.
                    if (chatAdapter.getData().get(position).getRole() == 3) {
                        vipPromptShowing = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) {
                                    if (!AppConfig.isVip) {
                                        // isVip is checked again after the delay because the user
                                        // may have become VIP during that second.
                                        startActivity(new Intent(ChatActivity.this, PayVipActivity02.class));
                                    }
                                    vipPromptShowing = false;
                                }
                            }
                        }, 1000);
                        return;
                    }
                    // Only normal replies reach this point, so the rating prompt follows completed
                    // answers and not the quota notice.
                    tryShowRatePrompt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each row's child views are handled here by view id; every branch returns, so only one
        // action runs for a given tap.
        chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_copy) {
                    try {
                        ClipboardUtils.copyText(chatAdapter.getData().get(position).getChatMsg());
                        ToastUtils.showShort("Copy Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Stopping a reply ends speech and scrolling and marks the row finished, so the
                // adapter can show the full text, and then restores the same controls that
                // onTypingFinished restores.
                if (view.getId() == R.id.iv_stop_fade) {
                    try {
                        disposeScrollDisposable();
                        textToSpeech.stop();
                        chatAdapter.getData().get(position).setAnimFinish(true);
                        iv_mac.setVisibility(View.VISIBLE);
                        iv_send.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        iv_mac.setClickable(true);
                        iv_send.setClickable(true);
                        chatAdapter.notifyItemChanged(position, "1");
                        tryShowRatePrompt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                if (view.getId() == R.id.iv_share) {
                    try {
                        ShareUtils.shareText(ChatActivity.this, chatAdapter.getData().get(position).getChatMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                if (view.getId() == R.id.but_go_r_ad) {
                    // Ignored while the delayed VIP page from onTypingFinished is still pending,
                    // so one tap cannot open the page twice.
                    if (vipPromptShowing) return;
                    if (!AppConfig.isVip) {
                        startActivity(new Intent(ChatActivity.this, PayVipActivity02.class));
                    }
                    return;
                }
            }
        });

        // If the example panel is still showing after ten seconds (nothing was sent or loaded), it
        // is swapped for the chat list with a role 2 tip row, which buildHistoryJson leaves out of
        // saved history.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ll_ex.getVisibility() == View.VISIBLE) {
                    ll_ex.setVisibility(View.GONE);
                    rv_chat.setVisibility(View.VISIBLE);
                    chatAdapter.addData(new ChatListBean(2, getString(R.string.ai_tip01), System.currentTimeMillis(), true));
                }
            }
        }, 10000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Send and the two example prompts use the same check: VIP users always send, free users send
     * only while the stored count is above zero, and otherwise the input is cleared and a role 3
     * notice row is added instead.
     */
    @OnClick({R.id.iv_mac, R.id.iv_send, R.id.tv_ex01, R.id.ll_get_remaing,R.id.ll_go_vip, R.id.tv_ex02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send:
                try {
                    // Text is trimmed, so input made only of blanks does nothing.
                    if (!TextUtils.isEmpty(et_msg.getText().toString().trim())) {
                        if (AppConfig.isVip) {
                            sendUserMessage(et_msg.getText().toString().trim());
                            et_msg.setText("");
                            KeyboardUtils.hideSoftInput(ChatActivity.this);
                            rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                        } else {
                            int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                            if (msgCount > 0) {
                                sendUserMessage(et_msg.getText().toString().trim());
                                et_msg.setText("");
                                KeyboardUtils.hideSoftInput(ChatActivity.this);
                                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                            } else {
                                // Only the typed-send path logs this event; the example buttons
                                // show the same notice without logging it.
                                EventTracker.logEvent(ChatActivity.this, "auto_show_get_free");
                                et_msg.setText("");
                                KeyboardUtils.hideSoftInput(ChatActivity.this);
                                ll_ex.setVisibility(View.GONE);
                                rv_chat.setVisibility(View.VISIBLE);
                                // The role 3 notice takes the place of a reply; when its typing
                                // finishes, onTypingFinished opens the VIP page for non-VIP users.
                                chatAdapter.addData(new ChatListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_mac:
                // With no free messages left, the microphone tap is ignored and no notice is
                // shown, because the speech result would go straight to sendUserMessage.
                if (AppConfig.isVip) {
                    startVoiceRecognition();
                } else {
                    int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                    if (msgCount > 0) {
                        startVoiceRecognition();
                    }
                }
                break;
            case R.id.tv_ex01:
                if (AppConfig.isVip) {
                    sendUserMessage(getString(R.string.example_text01));
                } else {
                    int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                    if (msgCount > 0) {
                        sendUserMessage(getString(R.string.example_text01));
                    } else {
                        et_msg.setText("");
                        KeyboardUtils.hideSoftInput(ChatActivity.this);
                        ll_ex.setVisibility(View.GONE);
                        rv_chat.setVisibility(View.VISIBLE);
                        chatAdapter.addData(new ChatListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                        rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                    }
                }
                break;
            case R.id.ll_get_remaing:
                EventTracker.logEvent(ChatActivity.this, "no_auto_show_get_free");
                if (!AppConfig.isVip) {
                    startActivity(new Intent(ChatActivity.this, PayVipActivity02.class));
                }
                break;
            case R.id.ll_go_vip:
                if (!(AppConfig.isVip)) {
                    startActivity(new Intent(ChatActivity.this, PayVipActivity02.class));
                }
                break;
            case R.id.tv_ex02:
                if (AppConfig.isVip) {
                    sendUserMessage(getString(R.string.example_text02));
                } else {
                    int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                    if (msgCount > 0) {
                        sendUserMessage(getString(R.string.example_text02));
                    } else {
                        et_msg.setText("");
                        KeyboardUtils.hideSoftInput(ChatActivity.this);
                        ll_ex.setVisibility(View.GONE);
                        rv_chat.setVisibility(View.VISIBLE);
                        chatAdapter.addData(new ChatListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                        rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the user row and an empty reply row; later, onChatResult or showErrorDialog overwrite
     * the last row, so the empty row has to be the last item. Both input buttons stay disabled
     * until a reply arrives.
     */
    public final void sendUserMessage(String msg) {
        List<SendMessage> sendMessageList = new ArrayList<>();
        sendMessageList.add(new SendMessage(msg, "user"));
        SendBodyData sendBodyData = new SendBodyData(sendMessageList, "gpt-3.5-turbo");
        // Only the raw text goes to the presenter; the result comes back asynchronously through
        // onChatResult or onChatError.
        presenter.sendMessage(msg);
        chatAdapter.addData(new ChatListBean(0, msg, System.currentTimeMillis()));
        // The empty role 1 row holds the place of the reply; it is replaced by index (size minus
        // one) rather than appended.
        chatAdapter.addData(new ChatListBean(1, "", System.currentTimeMillis()));
        iv_mac.setClickable(false);
        iv_send.setClickable(false);
        ll_ex.setVisibility(View.GONE);
        rv_chat.setVisibility(View.VISIBLE);
        if (!AppConfig.isVip) {
            int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
            // The count is charged when the message is sent, not when a reply arrives: a stored 1
            // becomes 0, is saved, and both buttons stay disabled; a stored 0 would give -1 and is
            // clamped back to 0.
            msgCount = msgCount - 1;
            if (msgCount <= 0) {
                msgCount = 0;
                iv_mac.setClickable(false);
                iv_send.setClickable(false);
            }
            PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_COUNT, msgCount);
            tv_remaing_num.setText(msgCount + " remaining messages");
            tv_free_num.setText(String.format(getString(R.string.you_have_free), String.valueOf(msgCount)));
            // Lets other screens that show the remaining count update without reading the
            // preferences again.
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.UPDATE_REMAINING, msgCount));
        }
        sentCount++;
        EventTracker.logEvent(ChatActivity.this, "use_text_chat_num");
    }

    /**
     * Only the first record in the list is used: it becomes currentHistory, its id replaces
     * chatId, and its stored JSON is parsed back into chat rows.
     */
    @Override
    public void onHistoryLoaded(List<ChatHistoryBean> data) {
        try {
            if (!CollectionUtils.isEmpty(data)) {
                currentHistory = data.get(0);
                chatId = data.get(0).getId();
                if (!TextUtils.isEmpty(data.get(0).getMsgJson())) {
                    // The JSON has the same shape that buildHistoryJson writes, a list of
                    // ChatListBean; a parse failure is caught below and leaves the chat empty.
                    List<ChatListBean> chatList = new Gson().fromJson(data.get(0).getMsgJson(), new TypeToken<List<ChatListBean>>() {
                    }.getType());
                    if (!CollectionUtils.isEmpty(chatList)) {
                        for (ChatListBean chatListBean : chatList) {
                            // Each restored row is marked as coming from history, which the
                            // adapter can read to treat it apart from fresh replies.
                            chatListBean.setFormHistory(true);
                        }
                        ll_ex.setVisibility(View.GONE);
                        rv_chat.setVisibility(View.VISIBLE);
                        chatAdapter.setList(chatList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called back with the id of a newly saved record, so that later replies take the update
     * branch of onChatResult instead of saving another record.
     */
    @Override
    public void onHistoryCreated(long id) {
        chatId = id;
        // The message JSON is rebuilt from the adapter at this point, so any rows added since the
        // save request are included.
        currentHistory = new ChatHistoryBean(buildHistoryJson(), System.currentTimeMillis(), 0, 0);
        currentHistory.setId(id);
    }

    @Override
    public void onChatError(String data) {
        showErrorDialog(false);
    }

    /**
     * Shows the system error dialog and replaces the last row, which is expected to be the empty
     * reply row from sendUserMessage, with a fixed apology text so the typing animation still runs
     * and restores the controls.
     */
    public final void showErrorDialog(boolean isNoMsg) {
        SystemErrorDialog.newInstance(isNoMsg).addWithRandomTag(getSupportFragmentManager());
        chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatListBean(1,
                "Sorry, please provide more information", System.currentTimeMillis(), true));
    }

    /**
     * The reply is read from the exception's data in one of two shapes: if it has a "data" object
     * it is parsed as ChatBean37, otherwise as ChatBean. Either way, the first choice's content
     * replaces the reply row and the chat is saved or updated.
     */
    @Override
    public void onChatResult(ApiException e) {
        try {
            JsonElement jsonElement = new Gson().toJsonTree(e.getData());
            JsonObject jsonTree = jsonElement.getAsJsonObject();

            String jsonStr = new Gson().toJson(e.getData());
            boolean isNew = false;
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A "data" object is what marks the newer response shape; any other payload takes the
            // ChatBean branch below.
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                isNew = true;
            }
            if (isNew) {
                ChatBean37 chatBean = new Gson().fromJson(jsonTree, ChatBean37.class);
                if (chatBean != null) {
                    // Error code 100 opens the dialog in its no-message form, unlike the other
                    // failures, which pass false.
                    if (chatBean.getError_code() == 100) {
                        showErrorDialog(true);
                        return;
                    }
                    if (chatBean.getData() == null) {
                        showErrorDialog(false);
                        return;
                    }
                    if (chatBean.getData().getResult() == null) {
                        showErrorDialog(false);
                        return;
                    }

                    List<ChatBean37.DataBean.ResultBean.ChoicesBean> choices = chatBean.getData().getResult().getChoices();
                    if (CollectionUtils.isEmpty(choices)) {
                        showErrorDialog(false);
                        return;
                    }
                    ChatBean37.DataBean.ResultBean.ChoicesBean.MessageBean message = choices.get(0).getMessage();
                    // A missing message returns without the dialog and without replacing the row,
                    // so the empty reply row and disabled buttons stay as they are.
                    if (message == null) {
                        return;
                    }
                    // The icons stay hidden with the spinner showing while the reply types out;
                    // onTypingFinished or the stop button brings them back.
                    iv_mac.setVisibility(View.GONE);
                    iv_send.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    // free user
                    if (!AppConfig.isVip) {
                        int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                        if (msgCount > 0) {
                            iv_mac.setClickable(true);
                            iv_send.setClickable(true);
                        }
                    } else {
                        iv_mac.setClickable(true);
                        iv_send.setClickable(true);
                    }
                    ll_ex.setVisibility(View.GONE);
                    rv_chat.setVisibility(View.VISIBLE);
                    // The content, with a true flag, overwrites the empty reply row by index,
                    // which starts that row's typing animation and the adapter callbacks.
                    chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatListBean(1,
                            message.getContent(), System.currentTimeMillis(), true));
                    // A chatId of -1 means nothing is stored yet, so a new record is saved;
                    // otherwise the loaded or created record gets the new JSON and time.
                    if (chatId == -1) {
                        String msgJson = buildHistoryJson();
                        if (!TextUtils.isEmpty(msgJson)) {
                            presenter.saveHistory(new ChatHistoryBean(msgJson, System.currentTimeMillis(), 0, 0));
                        }
                    } else {
                        String msgJson = buildHistoryJson();
                        if (!TextUtils.isEmpty(msgJson)) {
                            // Updates need currentHistory, set by onHistoryLoaded or onHistoryCreated.
                            if (currentHistory != null) {
                                currentHistory.setChatTime(System.currentTimeMillis());
                                currentHistory.setMsgJson(msgJson);
                                presenter.updateHistory(currentHistory);
                            }
                        }
                    }
                } else {
                    showErrorDialog(false);
                }
            } else {
                // In this branch the clickability check reads the stored count without testing
                // isVip, so for a VIP user it depends on the leftover count.
                ChatBean chatBean = new Gson().fromJson(jsonTree, ChatBean.class);
                if (chatBean != null) {
                    if (CollectionUtils.isEmpty(chatBean.getChoices())) {
                        showErrorDialog(false);
                        return;
                    }
                    ChatBean.ChoicesBean.MessageBean message = chatBean.getChoices().get(0).getMessage();
                    if (message == null) {
                        return;
                    }
                    iv_mac.setVisibility(View.GONE);
                    iv_send.setVisibility(View.GONE);
                    progress.setVisibility(View.VISIBLE);
                    int msgCount = PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT);
                    if (msgCount > 0) {
                        iv_mac.setClickable(true);
                        iv_send.setClickable(true);
                    }
                    ll_ex.setVisibility(View.GONE);
                    rv_chat.setVisibility(View.VISIBLE);
                    chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatListBean(1,
                            message.getContent(), System.currentTimeMillis(), true));
                    if (chatId == -1) {
                        String msgJson = buildHistoryJson();
                        if (!TextUtils.isEmpty(msgJson)) {
                            presenter.saveHistory(new ChatHistoryBean(msgJson, System.currentTimeMillis(), 0, 0));
                        }
                    } else {
                        String msgJson = buildHistoryJson();
                        if (!TextUtils.isEmpty(msgJson)) {
                            if (currentHistory != null) {
                                currentHistory.setChatTime(System.currentTimeMillis());
                                currentHistory.setMsgJson(msgJson);
                                presenter.updateHistory(currentHistory);
                            }
                        }
                    }
                } else {
                    showErrorDialog(false);
                }
            }
        } catch (Exception ex) {
            // Any parse or JSON failure in either branch ends in the generic error dialog, which
            // still fills the empty reply row.
            ex.printStackTrace();
            showErrorDialog(false);
        }
    }

    /**
     * Speech is stopped and shut down before the EventBus unregister and the scroll cleanup; the
     * try keeps a speech failure from skipping those steps.
     */
    @Override
    public void onDestroy() {
        try {
            textToSpeech.stop();
            textToSpeech.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        // The interval keeps running until it is disposed, so it must be cancelled here or it
        // would keep calling scrollToPosition after the activity is gone.
        disposeScrollDisposable();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes view visibility; only EVENT_IS_VIP is handled,
     * and it rereads AppConfig.isVip instead of reading the event's payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            if (AppConfig.isVip) {
                ll_get_remaing.setVisibility(View.GONE);
                ll_go_vip.setVisibility(View.GONE);
            } else {
                ll_get_remaing.setVisibility(View.VISIBLE);
                ll_go_vip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Serialises the adapter's rows except role 2 tips. It returns "" when there is no adapter or
     * no rows, and callers skip saving on "". For example, [user, reply, tip] becomes a JSON array
     * of two items.
     */
    public final String buildHistoryJson() {
        if (chatAdapter == null) return "";
        if (chatAdapter.getData().size() == 0) return "";

        List<ChatListBean> showList = new ArrayList<>();
        // The rows are copied first so that removing tips does not change the list the adapter is
        // showing.
        showList.addAll(chatAdapter.getData());
        Iterator<ChatListBean> iterator = showList.iterator();
        while (iterator.hasNext()) {
            ChatListBean chatListBean = iterator.next();
            // role 2 items are tips and are not stored in the history
            if (chatListBean.getRole() == 2) {
                iterator.remove();
            }
        }
        // 创建Gson对象
        Gson gson = new Gson();
        // 将List转换成JSON字符串
        String json = gson.toJson(showList);
        return json;
    }

    /**
     * Builds the speech engine with this activity as its init listener and sets the language,
     * pitch and rate; pitch and rate of 1 are the normal values.
     */
    public final void initTextToSpeech() {
        textToSpeech = new TextToSpeech(this, this);
        Locale locale = Locale.getDefault();
        // The applied app locale wins when non-null; otherwise the device default is used.
        Locale currentLocale = LanguageUtils.getAppliedLanguage();
        if (currentLocale == null) {
            textToSpeech.setLanguage(locale);
        } else {
            textToSpeech.setLanguage(currentLocale);
        }
        textToSpeech.setPitch(1f);
        textToSpeech.setSpeechRate(1f);
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Holds only the latest scroll subscription; disposeScrollDisposable cancels it and resets the
     * field to null, so calling it twice is harmless.
     */
    public Disposable scrollDisposable;

    public void disposeScrollDisposable() {
        if (scrollDisposable != null) {
            scrollDisposable.dispose();
            scrollDisposable = null;
        }
    }

    /**
     * Each onNext scrolls to the last item and ignores the emitted value. The subscription is kept
     * in scrollDisposable so typing end, stop or onDestroy can cancel it; only the latest one is kept.
     */
    public void scrollToBottomDelayed() {
        // Emits every 500 ms with no end, so the scrolling only stops through
        // disposeScrollDisposable.
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error also drops the handle so a later dispose call does nothing.
                        disposeScrollDisposable();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        scrollDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both answers close the first dialog; only the happy answer goes on to the five-star dialog.
     * Nothing in this method writes the rate preferences.
     */
    public final void openGoStarDialog() {
        if (isFinishing()) return;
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
     * Launches the system speech recogniser; the request code 1234 is what onActivityResult
     * matches the result on. The catch covers devices with no activity that can handle the intent.
     */
    public final void startVoiceRecognition() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition demo");
            startActivityForResult(intent, 1234);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful result for request 1234 is used, and only its first, best-ranked
     * transcript is sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!CollectionUtils.isEmpty(results)) {
                // This goes through sendUserMessage without another quota check; the microphone
                // tap already checked the count before the recogniser opened.
                sendUserMessage(results.get(0).toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
