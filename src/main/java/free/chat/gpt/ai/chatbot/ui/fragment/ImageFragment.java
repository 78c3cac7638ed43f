/*
 * Requests images for a typed prompt and shows them in a two-column grid. A send can start from
 * the search button or from a SEND event on the bus. It charges one coin kept in PreferenceHelper
 * under AppConfig.COIN_KEY, broadcasts the new balance as COINS_UPDATED, passes the trimmed text
 * to the presenter, clears the grid and shows loading. With no coins it posts NO_COINS instead.
 * Presenter callbacks hide the loading, and an error that carries image data still fills the grid.
 */
package free.chat.gpt.ai.chatbot.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lizao.mymvp.base.BaseFragment;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ImageBean;
import free.chat.gpt.ai.chatbot.ui.adapter.AiImageAdapter;
import free.chat.gpt.ai.chatbot.ui.widget.ClearEditText;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiException;
import unnamed.CollectionUtils;
import unnamed.ImagePresenter;
import unnamed.ImageView;
import unnamed.KeyboardUtils;
import unnamed.MessageEvent;
import unnamed.AppConfig;
import unnamed.PreferenceHelper;

public class ImageFragment extends BaseFragment<ImagePresenter> implements ImageView {


    @BindView(R.id.ll_image)
    public LinearLayout ll_image;
    @BindView(R.id.cet_content)
    public ClearEditText cet_content;
    @BindView(R.id.rl_ss)
    public RelativeLayout rl_ss;
    @BindView(R.id.rv_img)
    public RecyclerView rv_img;
    @BindView(R.id.ll_tip)
    public LinearLayout ll_tip;
    @BindView(R.id.ll_go_ss)
    public LinearLayout ll_go_ss;
    @BindView(R.id.fl_top)
    public FrameLayout fl_top;

    public AiImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    public void initView() {
        // Registering here pairs with the unregister in onDestroy; without it the onEvent
        // subscriber would never receive SEND events.
        EventBus.getDefault().register(this);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        rv_img.setLayoutManager(layoutManager);
        adapter = new AiImageAdapter(mContext, R.layout.item_img);
        rv_img.setAdapter(adapter);
    }

    @Override
    public ImagePresenter createPresenter() {
        return new ImagePresenter(this);
    }

    @Override
    public void onError(ApiException ex) {
        hideLoading();
        try {
            // The error's payload is reread as JSON and mapped onto ImageBean, so a response
            // reported as an error can still carry images. A payload that is not a JSON object
            // throws and is only logged, which leaves the grid as it was.
            JsonObject dataJson = new Gson().toJsonTree(ex.getData()).getAsJsonObject();
            ImageBean bean = new Gson().fromJson(dataJson, ImageBean.class);
            if (!CollectionUtils.isEmpty(bean.getData())){
                adapter.setList(bean.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String output) {
        super.onFailure(output);
        hideLoading();
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Other event types, including the NO_COINS and COINS_UPDATED that this method posts
        // itself, pass through untouched.
        if (event.getType() == MessageEvent.EventType.SEND) {
            // Blank or whitespace-only input is ignored without charging a coin.
            if (TextUtils.isEmpty(cet_content.getText().toString().trim())) {
                return;
            }
            KeyboardUtils.hideSoftInput(cet_content);


            int coins = PreferenceHelper.getInstance().getInt(AppConfig.COIN_KEY);
            // Only exactly zero blocks the send, and the check runs before the decrement, so the
            // last coin can still be spent.
            if (coins == 0) {
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.NO_COINS));
                return;
            }
            coins--;
            // For example, 3 stored coins become 2 and 1 becomes 0. A negative stored value passes
            // the zero check and is clamped to 0 here.
            if (coins <= 0) coins = 0;
            PreferenceHelper.getInstance().putInt(AppConfig.COIN_KEY, coins);

            EventBus.getDefault().post(new MessageEvent<Integer>(MessageEvent.EventType.COINS_UPDATED, coins));
            presenter.sendMessage(cet_content.getText().toString().trim());
            // The grid is emptied before the reply arrives, so old images are not shown beside the
            // loading state.
            adapter.setList(new ArrayList<>());
            showLoading();
        }
    }


    @OnClick({R.id.rl_ss, R.id.ll_go_ss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ss:
                // Same flow as the SEND event: ignore blank input, charge a coin or post NO_COINS,
                // then send and clear the grid.
                if (TextUtils.isEmpty(cet_content.getText().toString().trim())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(cet_content);


                int coins = PreferenceHelper.getInstance().getInt(AppConfig.COIN_KEY);
                if (coins == 0) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.EventType.NO_COINS));
                    return;
                }
                coins--;
                if (coins <= 0) coins = 0;
                PreferenceHelper.getInstance().putInt(AppConfig.COIN_KEY, coins);

                EventBus.getDefault().post(new MessageEvent<Integer>(MessageEvent.EventType.COINS_UPDATED, coins));
                presenter.sendMessage(cet_content.getText().toString().trim());
                adapter.setList(new ArrayList<>());
                showLoading();
                break;
            case R.id.ll_go_ss:
                // Swaps the tip panel for the input area and focuses the field so typing goes into
                // it.
                ll_tip.setVisibility(View.GONE);
                ll_image.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard();
                cet_content.requestFocus();
                break;
        }
    }
}
