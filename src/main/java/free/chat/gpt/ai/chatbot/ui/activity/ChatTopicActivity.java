/*
 * initView wires the two lists and asks the presenter for the topics and, with a chatId, a history
 * row; onTopicsLoaded picks the topic that sendMessage needs. sendMessage requests a completion,
 * appends a question row and an empty reply row, and locks the input; onCompletion or onError then
 * overwrite the last row of chatAdapter. The adapter's typing callbacks speak the text and, on
 * finish, unlock the input. saveChat stores the whole row list as JSON in currentHistory, which
 * later answers keep updating, while the free count lives in PreferenceHelper and is posted on
 * EventBus after each charge.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.ChatListBean;
import free.chat.gpt.ai.chatbot.bean.ChatTopicBean;
import free.chat.gpt.ai.chatbot.bean.ChatTopicBean37;
import free.chat.gpt.ai.chatbot.bean.TopicBean;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatListAdapter;
import free.chat.gpt.ai.chatbot.ui.adapter.TopicExAdapter;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.AppConfig;
import unnamed.ChatPresenter2;
import unnamed.ChatView;
import unnamed.ClipboardUtils;
import unnamed.CollectionUtils;
import unnamed.KeyboardUtils;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.ShareUtils;

/**
 * Chat with one topic of the topic files (extra "topicId"): every question goes to the server with
 * the topic's description before it and the topic's model parameters. Opened from history (extra
 * "chatId") it shows the saved exchanges and goes on from them. Non-VIP users spend one free
 * message per question, the same count as ChatActivity.
 */
public class ChatTopicActivity extends BaseActivity<ChatPresenter2> implements ChatView {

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
    @BindView(R.id.rv_example)
    public RecyclerView rv_example;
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
     * Read from the extra "topicId"; 0 when the extra is missing, which then matches only a topic
     * whose id is 0.
     */
    public int topicId;
    /**
     * -1 means this chat has no stored history row yet.
     */
    public long chatId = -1;
    /** The topic of topicId; null until the topics are loaded (nothing is sent before). */
    public TopicBean.MessageBean topic;
    /**
     * Null until the first answer is saved or a history row is loaded; once set, saveChat updates
     * this row instead of creating another.
     */
    public ChatHistoryBean currentHistory;
    /**
     * Its last row is the pending reply that onCompletion and showErrorDialog overwrite at index
     * size() - 1.
     */
    public ChatListAdapter chatAdapter;
    /**
     * Holds the example questions after the first; a tap copies one into et_msg without sending
     * it.
     */
    public TopicExAdapter topicAdapter;
    /**
     * Reads each answer aloud as it starts typing; shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;
    /**
     * True during the 1 s delay after the out-of-messages row, so that row's but_go_r_ad button
     * cannot open a second purchase screen meanwhile.
     */
    public boolean vipPromptShowing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_topic;
    }

    @Override
    public ChatPresenter2 createPresenter() {
        return new ChatPresenter2(this);
    }

    @Override
    public void initView() {
        // Registered here rather than through useEventBus(), which stays false; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras topicId stays 0 and chatId stays -1, so no history is loaded.
            topicId = bundle.getInt("topicId", 0);
            chatId = bundle.getLong("chatId", -1);
        }
        setSupportActionBar(toolbar);
        showVipViews();
        showRemaining(PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT));
        // The init callback's status is not checked.
        textToSpeech = new TextToSpeech(this, status -> {
        });

        chatAdapter = new ChatListAdapter(this, R.layout.item_chat);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat at the bottom, next to the input.
        manager.setStackFromEnd(true);
        rv_chat.setLayoutManager(manager);
        rv_chat.setAdapter(chatAdapter);
        chatAdapter.setListener(new ChatListAdapter.ChatItemListener() {
            @Override
            public void onTypingStarted(int position, String content) {
                // QUEUE_ADD puts a new answer behind one still being read instead of cutting it
                // off.
                textToSpeech.speak(content, TextToSpeech.QUEUE_ADD, null, "");
                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
            }

            @Override
            public void onTypingFinished(int position) {
                if (position < 0) return;
                chatAdapter.getData().get(position).setAnimFinish(true);
                restoreInput();
                // The out-of-messages row opens the purchase screen 1 s after it is typed.
                if (chatAdapter.getData().get(position).getRole() == 3) {
                    vipPromptShowing = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if (!AppConfig.isVip) {
                                    startActivity(new Intent(ChatTopicActivity.this, PayVipActivity02.class));
                                }
                                vipPromptShowing = false;
                            }
                        }
                    }, 1000);
                }
            }
        });
        chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ChatListBean item = chatAdapter.getData().get(position);
                if (view.getId() == R.id.iv_copy) {
                    ClipboardUtils.copyText(item.getChatMsg());
                    ToastUtils.showShort("Copy Success");
                } else if (view.getId() == R.id.iv_share) {
                    ShareUtils.shareText(ChatTopicActivity.this, item.getChatMsg());
                } else if (view.getId() == R.id.iv_stop_fade) {
                    // Stopping skips the rest of the typing, so the row is marked finished and the
                    // input restored here directly; the "1" payload asks for a partial rebind of
                    // that one item.
                    textToSpeech.stop();
                    item.setAnimFinish(true);
                    restoreInput();
                    chatAdapter.notifyItemChanged(position, "1");
                } else if (view.getId() == R.id.but_go_r_ad) {
                    // Skipped while the delayed opener is pending, so a tap during that second
                    // does not stack a second purchase screen.
                    if (!vipPromptShowing && !AppConfig.isVip) {
                        startActivity(new Intent(ChatTopicActivity.this, PayVipActivity02.class));
                    }
                }
            }
        });

        rv_example.setLayoutManager(new LinearLayoutManager(this));
        topicAdapter = new TopicExAdapter(this, R.layout.item_topic_ex);
        rv_example.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Fills the field only; the user still presses send, which applies the free-count
                // check.
                et_msg.setText(topicAdapter.getData().get(position));
            }
        });

        presenter.loadTopics();
        if (chatId != -1) {
            // The stored exchanges arrive through onHistoryLoaded.
            presenter.loadHistory(chatId);
        }
    }

    /** Finds topicId among the topics and shows its name, description and examples. */
    @Override
    public void onTopicsLoaded(List<TopicBean> topics) {
        if (topics == null) return;
        for (TopicBean topicBean : topics) {
            if (topicBean.getMessageBeans() == null) continue;
            for (TopicBean.MessageBean messageBean : topicBean.getMessageBeans()) {
                // No break: with duplicate ids the last match wins, and with no match topic stays
                // null and the method returns below.
                if (messageBean.getId() == topicId) {
                    topic = messageBean;
                }
            }
        }
        if (topic == null) return;
        getSupportActionBar().setTitle(topic.getTopicName());
        tv_ex01.setText(topic.getTopicDoc());
        // topicEX holds one example question a line: the first in tv_ex02, the others in the list.
        List<String> examples = Arrays.asList(String.valueOf(topic.getTopicEX()).split("\n"));
        // With topicEX "A\nB\nC", tv_ex02 shows "A" and the list gets "B" and "C"; a single line
        // leaves the list empty.
        tv_ex02.setText(examples.get(0));
        topicAdapter.setList(examples.subList(1, examples.size()));
    }

    @OnClick({R.id.iv_mac, R.id.iv_send, R.id.tv_ex01, R.id.tv_ex02, R.id.ll_get_remaing, R.id.ll_go_vip})
    public void onViewClicked(View view) {
        // tv_ex01 is bound to this handler but has no case, so a tap on it falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_send:
                String msg = et_msg.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) break;
                // The field is cleared and the keyboard hidden even when the question is refused
                // below.
                et_msg.setText("");
                KeyboardUtils.hideSoftInput(this);
                // VIPs always send; others need a stored count above 0, e.g. a count of 1 sends
                // and leaves 0, and the next tap adds the role 3 row instead of charging.
                if (AppConfig.isVip || PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT) > 0) {
                    sendMessage(msg);
                } else {
                    ll_ex.setVisibility(View.GONE);
                    rv_chat.setVisibility(View.VISIBLE);
                    chatAdapter.addData(new ChatListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                }
                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                break;
            case R.id.iv_mac:
                // With no messages left the microphone does nothing, adding no row or prompt.
                if (AppConfig.isVip || PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT) > 0) {
                    startVoiceRecognition();
                }
                break;
            case R.id.tv_ex02:
                et_msg.setText(tv_ex02.getText().toString());
                break;
            case R.id.ll_get_remaing:
            // Both banners lead to the purchase screen; for VIPs showVipViews hides them anyway.
            case R.id.ll_go_vip:
                if (!AppConfig.isVip) {
                    startActivity(new Intent(this, PayVipActivity02.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the question and an empty reply row that the answer or the error text replaces, so
     * nothing may be added in between. Free users are charged here.
     */
    public final void sendMessage(String msg) {
        if (topic == null) return;
        // The topic's description goes before the question, e.g. doc "Summarize this" and msg
        // "Long text" give "Summarize this\n\nLong text", sent with the topic's six model
        // settings.
        presenter.requestCompletion(topic.getTopicDoc() + "\n\n" + msg, topic.getModel(), topic.getTemperature(),
                topic.getMax_tokens(), topic.getTop_p(), topic.getFrequency_penalty(), topic.getPresence_penalty());
        chatAdapter.addData(new ChatListBean(0, msg, System.currentTimeMillis()));
        // Role 0 marks the user's row and role 1 the reply row, the same codes onCompletion and
        // showErrorDialog write.
        chatAdapter.addData(new ChatListBean(1, "", System.currentTimeMillis()));
        // Locking send and microphone keeps a second question from adding rows while the reply row
        // is still pending.
        iv_mac.setClickable(false);
        iv_send.setClickable(false);
        ll_ex.setVisibility(View.GONE);
        rv_chat.setVisibility(View.VISIBLE);
        if (!AppConfig.isVip) {
            // The charge never goes below 0: a stored 3 becomes 2, and a stored 0 stays 0.
            int msgCount = Math.max(PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_COUNT) - 1, 0);
            PreferenceHelper.getInstance().putInt(AppConfig.KEY_REMAINING_COUNT, msgCount);
            showRemaining(msgCount);
            // Posted so subscribers elsewhere can refresh the shown count.
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.UPDATE_REMAINING, msgCount));
        }
    }

    /** The answer is either wrapped (ChatTopicBean37, with error_code) or plain (ChatTopicBean). */
    @Override
    public void onCompletion(String body) {
        try {
            String text = null;
            // optString returns an empty string for a missing key, so only an answer carrying
            // error_code, whatever its value, takes the wrapped path.
            if (!TextUtils.isEmpty(new JSONObject(body).optString("error_code"))) {
                ChatTopicBean37 bean = new Gson().fromJson(body, ChatTopicBean37.class);
                // Code 100 shows the dialog's isNoMsg variant instead of a reply.
                if (bean.getError_code() == 100) {
                    showErrorDialog(true);
                    return;
                }
                if (bean.getData() != null && bean.getData().getResult() != null
                        && !CollectionUtils.isEmpty(bean.getData().getResult().getChoices())) {
                    text = bean.getData().getResult().getChoices().get(0).getText();
                }
            } else {
                ChatTopicBean bean = new Gson().fromJson(body, ChatTopicBean.class);
                if (bean != null && !CollectionUtils.isEmpty(bean.getChoices())) {
                    text = bean.getChoices().get(0).getText();
                }
            }
            // An answer without text, wrapped or plain, ends the same way as a failed request.
            if (TextUtils.isEmpty(text)) {
                showErrorDialog(false);
                return;
            }
            // A leading blank line is cut: "\n\nHi" becomes "Hi", while a single leading "\n"
            // stays.
            if (text.startsWith("\n\n")) {
                text = text.substring(2);
            }
            // Input stays hidden while the answer types in; onTypingFinished brings it back.
            iv_mac.setVisibility(View.GONE);
            iv_send.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatListBean(1, text, System.currentTimeMillis(), true));
            // Saved only on success; failures leave the stored history unchanged.
            saveChat();
        } catch (Exception e) {
            // A body that is not JSON, or that Gson cannot map, lands here and is treated as a
            // failed request.
            e.printStackTrace();
            showErrorDialog(false);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Any request failure uses the general dialog, never the isNoMsg one.
        showErrorDialog(false);
    }

    /** The first answer saves the chat with its topic; later ones update that row. */
    public final void saveChat() {
        // Every row, questions, replies and any out-of-messages rows, is stored as one JSON list.
        String msgJson = new Gson().toJson(chatAdapter.getData());
        if (currentHistory == null) {
            // topicId is stored with the row, so the row records which topic it belongs to.
            currentHistory = new ChatHistoryBean(msgJson, System.currentTimeMillis(), 0, topicId);
            presenter.saveHistory(currentHistory);
        } else {
            currentHistory.setMsgJson(msgJson);
            currentHistory.setChatTime(System.currentTimeMillis());
            presenter.updateHistory(currentHistory);
        }
    }

    @Override
    public void onHistoryCreated(long id) {
        // From here on chatId and the stored row carry the id the presenter assigned to the new
        // row.
        chatId = id;
        currentHistory.setId(id);
    }

    @Override
    public void onHistoryLoaded(List<ChatHistoryBean> data) {
        // Only the first row is used; an empty list or empty JSON leaves the examples view
        // showing.
        if (CollectionUtils.isEmpty(data) || TextUtils.isEmpty(data.get(0).getMsgJson())) return;
        currentHistory = data.get(0);
        List<ChatListBean> chatList = new Gson().fromJson(currentHistory.getMsgJson(), new TypeToken<List<ChatListBean>>() {
        }.getType());
        for (ChatListBean chatListBean : chatList) {
            // Flag set before setList so the adapter sees it when binding the restored rows.
            chatListBean.setFormHistory(true);
        }
        ll_ex.setVisibility(View.GONE);
        rv_chat.setVisibility(View.VISIBLE);
        chatAdapter.setList(chatList);
    }

    /** Replaces the pending reply row with an apology; its typing end restores the input. */
    public final void showErrorDialog(boolean isNoMsg) {
        SystemErrorDialog.newInstance(isNoMsg).addWithRandomTag(getSupportFragmentManager());
        chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatListBean(1,
                "Sorry, please provide more information", System.currentTimeMillis(), true));
    }

    /**
     * Undoes what sendMessage and onCompletion change: both buttons shown and clickable again,
     * spinner hidden.
     */
    public final void restoreInput() {
        iv_mac.setVisibility(View.VISIBLE);
        iv_send.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        iv_mac.setClickable(true);
        iv_send.setClickable(true);
    }

    public final void showRemaining(int msgCount) {
        // Negative counts are ignored and the labels keep their last text; a count of 2 shows "2
        // remaining messages".
        if (msgCount >= 0) {
            tv_remaing_num.setText(msgCount + " remaining messages");
            tv_free_num.setText(String.format(getString(R.string.you_have_free), String.valueOf(msgCount)));
        }
    }

    public final void showVipViews() {
        // Runs at start and again on EVENT_IS_VIP, so becoming VIP hides both purchase entries
        // without reopening the screen.
        ll_get_remaing.setVisibility(AppConfig.isVip ? View.GONE : View.VISIBLE);
        ll_go_vip.setVisibility(AppConfig.isVip ? View.GONE : View.VISIBLE);
    }

    public final void startVoiceRecognition() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // 1234 is the request code matched in onActivityResult.
            startActivityForResult(intent, 1234);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            // The first candidate goes straight to sendMessage, without appearing in et_msg or
            // rechecking the free count.
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!CollectionUtils.isEmpty(results)) {
                sendMessage(results.get(0));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only EVENT_IS_VIP is handled; the UPDATE_REMAINING events this screen posts are not read
        // back here.
        if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            showVipViews();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine; the unregister matches the register call in initView.
        textToSpeech.shutdown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
