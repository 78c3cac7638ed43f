/*
 * Shows the chat home tab: a button that starts a new chat, a horizontal strip of at most three
 * recent chat histories, and a VIP purchase banner shown only to non-VIP users. initView wires the
 * click handlers and the adapter, then asks the ChatPresenter to load data. The presenter is built
 * with this fragment as its ChatView, and onHistoryLoaded sorts and trims the delivered history
 * before handing it to the adapter. VIP state is read from the static AppConfig.isVip when the
 * view is created and again whenever an EVENT_IS_VIP event arrives on the main thread.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.TopicBean;
import free.chat.gpt.ai.chatbot.ui.activity.ChatActivity;
import free.chat.gpt.ai.chatbot.ui.activity.ChatTopicActivity;
import free.chat.gpt.ai.chatbot.ui.activity.HistoryActivity;
import free.chat.gpt.ai.chatbot.ui.activity.PayVipActivity02;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatHistoryAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.Ad;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.MessageEvent;

public class AiChatFragment extends BaseFragment<ChatPresenter> implements ChatView {
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    @BindView(R.id.tv_more)
    public TextView tv_more;
    @BindView(R.id.ll_start_chat)
    public LinearLayout ll_start_chat;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    @BindView(R.id.rl_go_vip)
    public RelativeLayout rl_go_vip;
    @BindView(R.id.fl_banner)
    public FrameLayout fl_banner;
    /**
     * Created in initView and used by onHistoryLoaded and by the item click handler, which reads
     * entries back from its data by position.
     */
    public ChatHistoryAdapter chatHistoryAdapter;
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public static AiChatFragment newInstance() {
        return new AiChatFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_chat;
    }

    @Override
    public void initView() {
        // This sets the banner only when the view is created. Later changes arrive as EVENT_IS_VIP
        // events, handled in onEvent.
        if (AppConfig.isVip) {
            rl_go_vip.setVisibility(View.GONE);
        } else {
            rl_go_vip.setVisibility(View.VISIBLE);
        }
        // Paired with unregister in onDestroy; BaseFragment also unregisters when the view goes, so
        // a view built again registers afresh. Since onEvent is sticky, the last posted
        // MessageEvent is delivered right after this call.
        EventBus.getDefault().register(this);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HistoryActivity.class, null);
            }
        });
        ll_start_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(mContext, "click_go_chat");
                // When an interstitial is loaded for INSERT_AD, it is shown first and ChatActivity
                // is started from the listener's onInterstitialReady instead of right away. With
                // no loaded ad, the chat opens directly.
                Ad loadedItem = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);

                if (loadedItem != null) {
                    // mContext must be an Activity here, or this cast throws ClassCastException.
                    AdManager.getInstance(mContext).showInterstitialAdNoThrottle((Activity) mContext, loadedItem, new AdManager.InterstitialListener() {
                        @Override
                        public void onInterstitialReady(InterstitialAd ad) {
                            startActivity(new Intent(mContext, ChatActivity.class));
                        }
                    });

                } else {
                    startActivity(new Intent(mContext, ChatActivity.class));
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_history.setLayoutManager(linearLayoutManager);
        chatHistoryAdapter = new ChatHistoryAdapter(mContext, R.layout.item_chat_history);
        rv_history.setAdapter(chatHistoryAdapter);
        chatHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Bundle bundle = new Bundle();
                // A topicId of 0 reopens the history in ChatActivity with only chatId. Any other
                // value opens ChatTopicActivity with both keys; for example, an entry with id 7
                // and topicId 3 sends chatId=7 and topicId=3.
                if (chatHistoryAdapter.getData().get(i).getTopicId() == 0) {
                    bundle.putLong("chatId", chatHistoryAdapter.getData().get(i).getId());
                    openActivity(ChatActivity.class, bundle);
                } else {
                    bundle.putLong("chatId", chatHistoryAdapter.getData().get(i).getId());
                    bundle.putInt("topicId", chatHistoryAdapter.getData().get(i).getTopicId());
                    openActivity(ChatTopicActivity.class, bundle);
                }
            }
        });
        rl_go_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP is checked again at click time, so a user who became VIP while the banner
                // was still visible is not sent to the purchase screen.
                if (!AppConfig.isVip) {
                    EventTracker.logEvent(mContext, "ai_chat_go_vip");
                    Intent intent = new Intent(mContext, PayVipActivity02.class);
                    mContext.startActivity(intent);
                }
            }
        });
        // Runs after the adapter is set up, because onHistoryLoaded writes to chatHistoryAdapter.
        presenter.loadData();
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void onTopicsLoaded(List<TopicBean> topics) {

    }

    /**
     * Sorts the caller's list in place by descending chatTime: compare returns 1 when o1 is older,
     * which places it after o2. With times 100 and 200, compare(100, 200) is 1, so the 200 entry
     * comes first. Equal times return 0 and keep their relative order, because Collections.sort is
     * stable.
     */
    public final void sortChatHistory(List<ChatHistoryBean> chatHistoryBeans) {
        // newest first
        Collections.sort(chatHistoryBeans, new Comparator<ChatHistoryBean>() {
            @Override
            public int compare(ChatHistoryBean o1, ChatHistoryBean o2) {
                if (o1.getChatTime() == o2.getChatTime()) return 0;
                boolean isBefore = new Date(o1.getChatTime()).before(new Date(o2.getChatTime()));
                return isBefore ? 1 : -1;
            }
        });
    }

    @Override
    public void onHistoryLoaded(List<ChatHistoryBean> chatHistoryBeans) {
        // When CollectionUtils.isEmpty reports no history, the adapter keeps whatever items it
        // showed before.
        if (!CollectionUtils.isEmpty(chatHistoryBeans)) {
            sortChatHistory(chatHistoryBeans);
            if (chatHistoryBeans.size() > 3) {
                // subList is a view of the first three entries of the sorted list; for example,
                // five histories leave only the three newest.
                chatHistoryBeans = chatHistoryBeans.subList(0, 3);
            }
            chatHistoryAdapter.setList(chatHistoryBeans);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so that no further MessageEvent reaches this
        // fragment after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // For mMsgSelectedTabItem, the data must be an Integer. Any other payload throws on the
        // cast, and null throws on unboxing.
        if (event.getType() == MessageEvent.MsgType.mMsgSelectedTabItem) {
            int position = (int) event.getData();
            if (position == 2) {
                if (!AppConfig.isVip) {
                }
            }
        } else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            // Any exception while updating rl_go_vip is caught and only printed, so it does not
            // propagate out of this event handler.
            try {
                if (AppConfig.isVip) {
                    rl_go_vip.setVisibility(View.GONE);
                } else {
                    rl_go_vip.setVisibility(View.VISIBLE);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

}
