/*
 * Lists saved chats newest first and opens the one tapped. initView loads a native ad into the top
 * slot, sets up a vertical list with ChatHistoryAdapter, and asks HistoryPresenter for data, which
 * arrives in onHistoryLoaded. Items with topic id 0 open a plain chat screen, and the rest open a
 * topic chat screen that also receives the topic id.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView;
import free.chat.gpt.ai.chatbot.bean.ChatHistoryBean;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatHistoryAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.CollectionUtils;
import unnamed.HistoryPresenter;
import unnamed.HistoryView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_chat_history)
    public RecyclerView rv_chat_history;
    @BindView(R.id.top_native)
    public MyAdmobNativeAdView top_native;
    /**
     * Created in initView before loadData is called, so onHistoryLoaded always has an adapter to
     * fill.
     */
    public ChatHistoryAdapter adapter;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public HistoryPresenter createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // The native ad is requested into top_native before the list is built. It does not depend
        // on history data.
        AdManager.getInstance(this).loadNativeAdView(HistoryActivity.this, AdPosition.NATIVE_AD, top_native);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_chat_history.setLayoutManager(layoutManager);
        adapter = new ChatHistoryAdapter(mContext, R.layout.item_chat_history02);
        rv_chat_history.setAdapter(adapter);
        // The listener reads the activity's adapter field rather than the callback's parameter.
        // Both refer to the same adapter set just above.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Both branches pass the item's id as chatId, and topic id 0 marks a plain chat.
                if (HistoryActivity.this.adapter.getData().get(position).getTopicId() == 0) {
                    bundle.putLong("chatId", HistoryActivity.this.adapter.getData().get(position).getId());
                    openActivity(ChatActivity.class, bundle);
                } else {
                    bundle.putLong("chatId", HistoryActivity.this.adapter.getData().get(position).getId());
                    bundle.putInt("topicId", HistoryActivity.this.adapter.getData().get(position).getTopicId());
                    openActivity(ChatTopicActivity.class, bundle);
                }
            }
        });
        presenter.loadData();
    }

    @Override
    public void onHistoryLoaded(List<ChatHistoryBean> data) {
        // A null or empty result leaves the list as it was. Otherwise the list is sorted in place
        // and then handed to the adapter.
        if (!CollectionUtils.isEmpty(data)) {
            sortByChatTime(data);
            adapter.setList(data);
        }
    }

    // Newest chats first
    public final void sortByChatTime(List<ChatHistoryBean> list) {
        Collections.sort(list, new Comparator<ChatHistoryBean>() {
            @Override
            public int compare(ChatHistoryBean a, ChatHistoryBean b) {
                // Equal times compare as equal, as the sort's contract asks.
                if (a.getChatTime() == b.getChatTime()) return 0;
                // Returning 1 when a is earlier puts a after b, so the order is descending. For
                // example, times 100 and 200 compare as 1, which places 200 first.
                if (new Date(a.getChatTime()).before(new Date(b.getChatTime()))) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }
}
