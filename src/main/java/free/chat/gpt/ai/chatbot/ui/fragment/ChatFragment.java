/*
 * Drives a home screen: it builds a fixed row of four category tabs, asks the presenter to load
 * data, and fills the recent-chat and topic lists when the presenter calls back through
 * onHistoryLoaded and onTopicsLoaded. The topics field is shared by that callback and the tab
 * click handler, which pairs the tapped tab's index with the topic at the same index and shows
 * that topic's messages. Chat and topic screens open either directly or from an interstitial ad's
 * readiness callback. EventBus messages re-show the banner or, on the VIP event, strip the banner
 * and one list item.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.bean.HomeTypeBean;
import free.chat.gpt.ai.chatbot.bean.TopicBean;
import free.chat.gpt.ai.chatbot.ui.activity.ChatActivity;
import free.chat.gpt.ai.chatbot.ui.activity.ChatTopicActivity;
import free.chat.gpt.ai.chatbot.ui.activity.HistoryActivity;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatHistoryAdapter;
import free.chat.gpt.ai.chatbot.ui.adapter.HomeTypeAdapter;
import free.chat.gpt.ai.chatbot.ui.adapter.TopicAdapter02;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.Ad;
import unnamed.AppConfig;
import unnamed.ChatPresenter;
import unnamed.ChatView;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.MessageEvent;

/**
 * Home screen fragment with a horizontal row of category tabs, up to three recent chats, and a
 * vertical topic list. It registers on EventBus in initView and unregisters in onDestroy, so
 * those two calls must stay paired.
 */
public class ChatFragment extends BaseFragment<ChatPresenter> implements ChatView {

    @BindView(R.id.rv_type)
    public RecyclerView rv_type;
    @BindView(R.id.ll_start_chat)
    public LinearLayout ll_start_chat;
    @BindView(R.id.tv_more)
    public TextView tv_more;
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    @BindView(R.id.rv_talk)
    public RecyclerView rv_talk;
    public HomeTypeAdapter homeTypeAdapter;
    /**
     * Filled only by initHomeTypes; the tab adapter is given this list, so tab positions are
     * indices into it.
     */
    public List<HomeTypeBean> homeTypes = new ArrayList<>();
    /**
     * Replaced wholesale by onTopicsLoaded; its index order must match the tab order, because the
     * tab click handler reads topics.get(tabIndex).
     */
    public List<TopicBean> topics = new ArrayList<>();
    public ChatHistoryAdapter chatHistoryAdapter;
    public TopicAdapter02 topicAdapter;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;
    @BindView(R.id.ll_history)
    public LinearLayout ll_history;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public void initView() {
        // The subscriber is sticky, so registering here delivers the last posted MessageEvent
        // straight away, not just later posts.
        EventBus.getDefault().register(this);
        // Results arrive through onHistoryLoaded and onTopicsLoaded.
        presenter.loadData();
        initHomeTypes();

        // 预加载插屏广告
        if (AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD) == null) {
            AdManager.getInstance(mContext).preloadInterstitialAds(AdPosition.INSERT_AD);
        }

        //显示横幅广告
        AdManager.getInstance(mContext).showBannerAd((Activity) mContext, fl_top);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(linearLayoutManager);
        homeTypeAdapter = new HomeTypeAdapter(mContext, R.layout.item_home_type);
        rv_type.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setList(homeTypes);

        homeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Visits every tab so exactly one ends up selected; each item is refreshed with
                // the "1" payload, which lets the adapter do a partial rebind.
                for (int i = 0; i < homeTypeAdapter.getData().size(); i++) {
                    if (i == position) {
                        homeTypeAdapter.getData().get(i).setClick(true);
                        // If topics has fewer entries than there are tabs, topics.get(i) throws;
                        // the catch leaves the topic list as it was. A topic with no messages also
                        // leaves the list unchanged.
                        try {
                            if (!CollectionUtils.isEmpty(topics)) {
                                if (!CollectionUtils.isEmpty(topics.get(i).getMessageBeans())) {
                                    topicAdapter.setList(topics.get(i).getMessageBeans());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        homeTypeAdapter.getData().get(i).setClick(false);
                    }
                    homeTypeAdapter.notifyItemChanged(i, "1");
                }
            }
        });

        ll_start_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 每点击两次显示一次插屏广告
                clickCount++;
                if (clickCount >= 2) {
                    clickCount = 0;
                    Ad insertAd = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);

                    if (insertAd != null) {
                        AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, insertAd, new AdManager.InterstitialListener() {
                            @Override
                            public void onInterstitialReady(InterstitialAd ad) {
                                // With an ad, the chat opens only from this callback, so if the
                                // listener is never called the chat does not open on that tap.
                                startActivity(new Intent(mContext, ChatActivity.class));
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, ChatActivity.class));

                    }

                } else {
                    startActivity(new Intent(mContext, ChatActivity.class));

                }
            }
        });


        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HistoryActivity.class, null);
            }
        });


        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_history.setLayoutManager(linearLayoutManager);
        chatHistoryAdapter = new ChatHistoryAdapter(mContext, R.layout.item_chat_history);
        rv_history.setAdapter(chatHistoryAdapter);

        chatHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // A topicId of 0 marks a plain chat, which reopens in ChatActivity by chatId; any
                // other value reopens ChatTopicActivity with both the chatId and the topicId.
                if (chatHistoryAdapter.getData().get(position).getTopicId() == 0) {
                    bundle.putLong("chatId", chatHistoryAdapter.getData().get(position).getId());
                    openActivity(ChatActivity.class, bundle);
                } else {
                    bundle.putLong("chatId", chatHistoryAdapter.getData().get(position).getId());
                    bundle.putInt("topicId", chatHistoryAdapter.getData().get(position).getTopicId());
                    openActivity(ChatTopicActivity.class, bundle);
                }
            }
        });


        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_talk.setLayoutManager(linearLayoutManager);
        topicAdapter = new TopicAdapter02(mContext, new ArrayList<>());
        rv_talk.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only rows of item type 0 react to taps; any other type is ignored.
                if (topicAdapter.getData().get(position).getItemType() == 0) {
                    // The event name carries the row index, e.g. a tap on row 3 logs
                    // "topic_click_3".
                    EventTracker.logEvent(mContext, "topic_click_" + position);
                    // When AppConfig.isRestricted is set, the ad lookup is skipped and the topic
                    // opens at once; otherwise a cached interstitial is shown first and the topic
                    // opens from its readiness callback.
                    if (!AppConfig.isRestricted) {
                        Ad insertAd = AdManager.getInstance(mContext).getInterstitialAd(AdPosition.INSERT_AD);

                        if (insertAd != null) {
                            AdManager.getInstance(mContext).showInterstitialAd((Activity) mContext, insertAd, new AdManager.InterstitialListener() {
                                @Override
                                public void onInterstitialReady(InterstitialAd ad) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("topicId", topicAdapter.getData().get(position).getId());
                                    openActivity(ChatTopicActivity.class, bundle);
                                }
                            });
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("topicId", topicAdapter.getData().get(position).getId());
                            openActivity(ChatTopicActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("topicId", topicAdapter.getData().get(position).getId());
                        openActivity(ChatTopicActivity.class, bundle);
                    }
                }

            }
        });
    }

    /**
     * Counts taps on the start-chat button between ad attempts and is only ever 0 or 1 between
     * taps.
     */
    public int clickCount = 0;

    /**
     * Appends without clearing, so each call adds four more tabs. The first tab starts selected,
     * and the strings are added in the order 01, 02, 04, 03, so tab index 2 shows home_type04.
     */
    public final void initHomeTypes() {
        homeTypes.add(new HomeTypeBean(mContext.getString(R.string.home_type01), true));
        homeTypes.add(new HomeTypeBean(mContext.getString(R.string.home_type02), false));
        homeTypes.add(new HomeTypeBean(mContext.getString(R.string.home_type04), false));
        homeTypes.add(new HomeTypeBean(mContext.getString(R.string.home_type03), false));
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void onHistoryLoaded(List<ChatHistoryBean> histories) {
        // A non-empty result shows the history block; otherwise the whole block is hidden rather
        // than left with an empty list.
        if (!CollectionUtils.isEmpty(histories)) {
            ll_history.setVisibility(View.VISIBLE);
            // Sorts the caller's list in place, newest first, so the first three are the latest:
            // five histories yield the three newest, and two yield both.
            sortChatHistory(histories);
            List<ChatHistoryBean> newest;
            if (histories.size() > 3) {
               // subList is a view backed by histories, not a copy.
               newest = histories.subList(0, 3);
            }else{
                newest= histories;
            }
            chatHistoryAdapter.setList(newest);
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTopicsLoaded(List<TopicBean> topics) {
        this.topics = topics;
        List<TopicBean.MessageBean> allListTopic = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.topics)) {
            // Flattens the messages of every topic, in topic order, into one list for the vertical
            // topic view.
            for (TopicBean topic : this.topics) {
                allListTopic.addAll(topic.getMessageBeans());
            }
            // Icons are set only when there are at least six messages; index k gets icon number
            // k+1, e.g. index 5 gets tipic_left_icon06. Items past index 5 keep their own icon.
            if(allListTopic.size()>=6){
                allListTopic.get(0).setLeftIcon(R.mipmap.tipic_left_icon01);
                allListTopic.get(5).setLeftIcon(R.mipmap.tipic_left_icon06);
                allListTopic.get(2).setLeftIcon(R.mipmap.tipic_left_icon03);
                allListTopic.get(3).setLeftIcon(R.mipmap.tipic_left_icon04);
                allListTopic.get(1).setLeftIcon(R.mipmap.tipic_left_icon02);
                allListTopic.get(4).setLeftIcon(R.mipmap.tipic_left_icon05);
            }

            // When topics is empty the adapter is not touched, so any earlier contents stay on
            // screen.
            topicAdapter.setList(allListTopic);
        }
    }

    public final void sortChatHistory(List<ChatHistoryBean> histories) {
        // Orders histories by descending chat time: compare(100, 200) finds 100 before 200 and
        // returns 1, so the chat at 200 comes first. Equal times return 0.
        Collections.sort(histories, new Comparator<ChatHistoryBean>() {
            @Override
            public int compare(ChatHistoryBean p1, ChatHistoryBean p2) {
                if (p1.getChatTime() == p2.getChatTime()) return 0;
                Date date1 = new Date(p1.getChatTime());
                Date date2 = new Date(p2.getChatTime());
                return date1.before(date2) ? 1 : -1;
            }

        });
    }

    @Override
    public void onDestroy() {
        try {
            // Pairs with the register call in initView; the banner teardown assumes the AdView is
            // the first child of fl_top. A missing child or one of another type throws inside the
            // try and is only logged.
            EventBus.getDefault().unregister(this);
            if (fl_top != null) {
                ((AdView) fl_top.getChildAt(0)).destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called after the cleanup so the base class still has this fragment's state while the
        // banner is destroyed.
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.MsgType.mMsgSelectedTabItem) {//加载banner广告
            // For this event type the data must be an Integer; a value of 1 re-shows the banner
            // unless AppConfig.isRestricted is set.
            if ((int) event.getData() == 1) {
                if (!AppConfig.isRestricted) {
                    AdManager.getInstance(mContext).showBannerAd((Activity) mContext, fl_top);
                }
            }
        } else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP) {
            try {
                // Tears down the banner only when restricted, destroying the AdView before
                // removing it from fl_top.
                if (AppConfig.isRestricted) {
                    if (fl_top != null) {
                        ((AdView) fl_top.getChildAt(0)).destroy();
                        fl_top.removeAllViews();
                    }
                }
                // Removes only the first item of type 1 and then returns, so a second such item
                // would stay in the list.
                for (int i = 0; i < topicAdapter.getData().size(); i++) {
                    if (topicAdapter.getData().get(i).getItemType() == 1) {
                        topicAdapter.removeAt(i);
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
