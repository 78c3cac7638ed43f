/*
 * Chat screen where the user types or dictates a prompt, asks the presenter for images, and sees
 * the reply as rows in a list. sendMessage adds the user row and an empty reply row. Then
 * onArtResult or showSystemError replaces that last row with images or an error text. For non-VIP
 * users, a free-message count in preferences goes down on each send and back up when the error
 * dialog closes. The counters, the send and mic buttons, and an EventBus event shown to other
 * screens all follow that count. After a successful result, a delayed check may show a rating
 * dialog. EventBus is registered in initView and unregistered in onDestroy.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lizao.mymvp.base.BaseActivity;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ArtImgBean;
import free.chat.gpt.ai.chatbot.bean.ChatArtImgBean;
import free.chat.gpt.ai.chatbot.bean.ChatArtListBean;
import free.chat.gpt.ai.chatbot.bean.SendMessage;
import free.chat.gpt.ai.chatbot.ui.adapter.ChatArtListAdapter;
import free.chat.gpt.ai.chatbot.ui.adapter.TopicExAdapter;
import free.chat.gpt.ai.chatbot.ui.dialog.BaseDialogFragment;
import free.chat.gpt.ai.chatbot.ui.dialog.FIveStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.GoStarDialog;
import free.chat.gpt.ai.chatbot.ui.dialog.SystemErrorDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CollectionUtils;
import unnamed.ApiException;
import unnamed.AppConfig;
import unnamed.ChatArtPresenter;
import unnamed.ChatArtView;
import unnamed.EventTracker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.KeyboardUtils;
import unnamed.ListSampler;
import unnamed.MessageEvent;
import unnamed.PreferenceHelper;
import unnamed.TimeUtils;

public class ChatArtActivity extends BaseActivity<ChatArtPresenter> implements ChatArtView {
  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.ll_get_remaing)
  public LinearLayout ll_get_remaing;

  @BindView(R.id.tv_remaing_num)
  public TextView tv_remaing_num;
  @BindView(R.id.rv_chat)
  public RecyclerView rv_chat;

  @BindView(R.id.rv_example)
  public RecyclerView rv_example;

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

  @BindView(R.id.tv_top_name)
  public TextView tv_top_name;

  @BindView(R.id.tv_free_num)
  public TextView tv_free_num;

  @BindView(R.id.fl_top)
  public FrameLayout fl_top;

  @BindView(R.id.tv_ex01)
  public TextView tv_ex01;

  @BindView(R.id.tv_ex02)
  public TextView tv_ex02;

  @BindView(R.id.ll_go_vip)
  public LinearLayout ll_go_vip;

  public TextToSpeech textToSpeech;
  public ChatArtListAdapter chatAdapter;
  public ArtImgBean artExample;
  public TopicExAdapter topicAdapter;
  /**
   * Counts messages sent during this activity instance. The rating check does nothing until at
   * least one has been sent.
   */
  public int messageCount = 0;
  /**
   * True during the one-second delay before the pay screen opens automatically. It blocks the
   * list's upgrade button from opening a second pay screen in that window.
   */
  public boolean vipPromptPending = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_chat_art;
  }

  @Override
  public void initView() {
    // Registration is needed for onEvent to receive VIP changes. The matching unregister is in
    // onDestroy.
    EventBus.getDefault().register(this);
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // When no example is passed, the title keeps its layout text and the example list stays
      // empty.
      artExample = extras.getParcelable("artExample");

      if (artExample != null) {
        try {
          tv_top_name.setText(artExample.getArtTitle());
        }catch (Exception e){
          e.printStackTrace();
        }

      }

    }

    setSupportActionBar(toolbar);

    // VIP status is read only once here. Later changes arrive through onEvent.
    if (AppConfig.isVip) {
      ll_get_remaing.setVisibility(View.GONE);
      ll_go_vip.setVisibility(View.GONE);

    } else {
      ll_get_remaing.setVisibility(View.VISIBLE);
      ll_go_vip.setVisibility(View.VISIBLE);

    }

    int remaingSize = PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM);


    // The labels are filled only for a stored count of zero or more. For example, a count of 3
    // gives "3 remaining messages".
    if (remaingSize >= 0) {
      tv_remaing_num.setText(remaingSize + " remaining messages");
      tv_free_num.setText((String.format(getString(R.string.you_have_free), String.valueOf(remaingSize))));

    }

    chatAdapter = new ChatArtListAdapter(this, R.layout.item_chat_art);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    // Stacking from the end keeps the newest rows at the bottom of the visible area.
    manager.setStackFromEnd(true);
    rv_chat.setLayoutManager(manager);
    rv_chat.setAdapter(chatAdapter);
    chatAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
          // This button opens the pay screen only for non-VIP users, and never while the automatic
          // pay prompt is pending.
          case R.id.but_go_r_ad:
            if (vipPromptPending) {
              return;
            }
            if (!AppConfig.isVip) {
              startActivity(new Intent(ChatArtActivity.this, PayVipActivity02.class));
            }
            break;
        }
      }
    });

    LinearLayoutManager exampleManager = new LinearLayoutManager(this);
    rv_example.setLayoutManager(exampleManager);
    topicAdapter = new TopicExAdapter(this, R.layout.item_topic_ex);
    rv_example.setAdapter(topicAdapter);

    try {
      if (artExample != null) {
        // The example list always has two entries, in the order example1 then example2. A lookup
        // failure is caught below, and the list is left as it was.
        List<String> topicExBeans = new ArrayList<>();
        topicExBeans.add(artExample.getExample1());
        topicExBeans.add(artExample.getExample2());
        topicAdapter.setList(topicExBeans);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    topicAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping an example only fills the input field; the user still has to press send.
        et_msg.setText(topicAdapter.getData().get(position));
      }
    });

  }

  @Override
  public ChatArtPresenter createPresenter() {
    return new ChatArtPresenter(this);
  }

  //发送消息
  public final void sendMessage(String msg) {
    List<SendMessage> sendLists = new ArrayList<>();
    sendLists.add(new SendMessage(msg, "user"));

    presenter.requestArtImages(msg);

    chatAdapter.addData(new ChatArtListBean(0, msg, System.currentTimeMillis()));
    chatAdapter.addData(new ChatArtListBean(1, "", System.currentTimeMillis()));
    iv_mac.setClickable(false);
    iv_send.setClickable(false);
    ll_ex.setVisibility(View.GONE);
    rv_chat.setVisibility(View.VISIBLE);

    if (!AppConfig.isVip) {
      int leftMsgNum = PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM) - 1;
      if (leftMsgNum <= 0) {
        iv_mac.setClickable(false);
        iv_send.setClickable(false);
        leftMsgNum = 0;
      }
      PreferenceHelper.getInstance().putInt(AppConfig.KEY_FREE_MSG_NUM, leftMsgNum);
      tv_remaing_num.setText(leftMsgNum + " remaining messages");
      tv_free_num.setText((String.format(getString(R.string.you_have_free), String.valueOf(leftMsgNum))));
      EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.REFRESG_MESSAGE_NUM_TOP, leftMsgNum));
    }

    // This counter is read by scheduleRatingCheck.
    messageCount++;
  }

  //显示系统错误
  public final void showSystemError() {
    // Replaces the last row with an error text and shows an error dialog. Closing the dialog gives
    // back one message and re-enables the buttons. For example, a stored 0 becomes 1. The refund
    // happens only when the result is above zero.
    boolean isHardLimit = false;
    BaseDialogFragment baseDialogFragment = SystemErrorDialog.newInstance(isHardLimit);
    // event when dismiss dialog
    baseDialogFragment.setOnDialogDismissListener(new BaseDialogFragment.DismissListener() {
      @Override
      public void dismiss() {
        int leftMsgNum = PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM) + 1;
        if (leftMsgNum > 0) {
          try {
            PreferenceHelper.getInstance().putInt(AppConfig.KEY_FREE_MSG_NUM, leftMsgNum);
            tv_remaing_num.setText(leftMsgNum + " remaining messages");
            tv_free_num.setText((String.format(getString(R.string.you_have_free), String.valueOf(leftMsgNum))));
            EventBus.getDefault().post(new MessageEvent<>(MessageEvent.EventType.REFRESG_MESSAGE_NUM_TOP, leftMsgNum));
            iv_mac.setVisibility(View.VISIBLE);
            iv_send.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            iv_mac.setClickable(true);
            iv_send.setClickable(true);
          } catch (Exception e) {
            e.printStackTrace();
          }


        }
      }
    });
    baseDialogFragment.addWithRandomTag(getSupportFragmentManager());
    // This overwrites the reply placeholder that sendMessage added, which is the last row.
    chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatArtListBean(1, "We're experiencing exceptionally high demand. Please comeback after five minutes as we work on scaling our systems. We're sorry for this inconvenience", System.currentTimeMillis(), true));
  }

  @Override
  public void onArtResult(ApiException exception) {
    try {
      // The payload is read from exception.getData() and converted to ChatArtImgBean through a
      // Gson tree. A missing or empty item list shows the error, which gives the input back.
      JsonObject jsonObject = new Gson().toJsonTree(exception.getData()).getAsJsonObject();
      ChatArtImgBean chatArtImgBean = new Gson().fromJson(jsonObject, ChatArtImgBean.class);
      if (chatArtImgBean != null && !CollectionUtils.isEmpty(chatArtImgBean.getItems())) {

        // The buttons are hidden and the progress view is shown while the reply is built. For
        // non-VIP users with no messages left, the buttons stay disabled until the end of this
        // block.
        iv_mac.setVisibility(View.GONE);
        iv_send.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        if (!AppConfig.isVip) {
          if (PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM) > 0) {
            iv_mac.setClickable(true);
            iv_send.setClickable(true);
          }
        } else {
          iv_mac.setClickable(true);
          iv_send.setClickable(true);
        }
        ll_ex.setVisibility(View.GONE);
        rv_chat.setVisibility(View.VISIBLE);
        // Only items with a non-empty image URL are kept. If none remain, the error is shown
        // instead of the images.
        List<ChatArtImgBean.ItemsBean> items = new ArrayList<>();
        for (ChatArtImgBean.ItemsBean artImgBean : chatArtImgBean.getItems()) {
          if (!TextUtils.isEmpty(artImgBean.getImage_url())) {
            items.add(artImgBean);
          }
        }

        if (CollectionUtils.isEmpty(items)) {
          showSystemError();
          return;
        }

        List<String> imgUrls = new ArrayList<>();
        // With more than four valid items, the URLs come from the sampler's four picks; with four
        // or fewer, every item is used. For example, 6 valid items give 4 URLs and 3 give 3.
        if (items.size() > 4) {
          for (ChatArtImgBean.ItemsBean artImgBean : new ListSampler<ChatArtImgBean.ItemsBean>(items).sample(4)) {
            imgUrls.add(artImgBean.getImage_url());
          }
        } else {
          for (ChatArtImgBean.ItemsBean artImgBean : items) {
            imgUrls.add(artImgBean.getImage_url());
          }

        }

        EventTracker.logEvent(this, "use_img_chat_num");

        // Swaps the empty reply row for the reply text and its image URLs.
        chatAdapter.setData(chatAdapter.getData().size() - 1, new ChatArtListBean(1, "Hello, I have created some related images according to your needs. You can swipe and open to download, or share with your friends, hope these can help you!", System.currentTimeMillis(), true, imgUrls));

        try {
          iv_mac.setVisibility(View.VISIBLE);
          iv_send.setVisibility(View.VISIBLE);
          progress.setVisibility(View.GONE);
          iv_mac.setClickable(true);
          iv_send.setClickable(true);
          // The rating check starts only after a successful image reply.
          scheduleRatingCheck();
        } catch (Exception e) {
          e.printStackTrace();
        }


      } else {
        showSystemError();
      }

    } catch (Exception e) {
      e.printStackTrace();
      showSystemError();
    }

  }

  @Override
  public void onArtError(String msg) {
    showSystemError();
  }

  /**
   * Two seconds later, and only if the activity is still open and at least one message was sent,
   * one of three paths is chosen. If the rating was never shown, it is marked shown and shown now.
   * If the rate-again flag is set, it is shown when at least 3 whole days have passed since the
   * last rating time. Otherwise it is shown when 7 or more days have passed since first launch.
   * Both day counts divide by 86,400,000 ms. For example, a first launch 8 days ago gives 8, and
   * the dialog appears. A stored time of 0 or less skips the check.
   */
  public final void scheduleRatingCheck() {
    try {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (isFinishing()) {
            return;
          }
          if (messageCount < 1) {
            return;
          }
          if (!PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_RATE_SHOWN, false)) {
            //首次评分
            if (isFinishing()) {
              return;
            }
            PreferenceHelper.getInstance().putBoolean(AppConfig.KEY_RATE_SHOWN, true);
            triggerRateDialog();
          } else if (PreferenceHelper.getInstance().getBoolean(AppConfig.KEY_RATE_AGAIN, false)) {
            long lastShowRateTime = PreferenceHelper.getInstance().getLong(AppConfig.KEY_LAST_RATE_TIME);
            if (lastShowRateTime <= 0) {
              return;
            }
            long days = TimeUtils.getTimeSpan(lastShowRateTime, System.currentTimeMillis(), 24 * 60 * 60 * 1000);
            if (days >= 3) {
              triggerRateDialog();
            }
          } else {
            //已经首次弹起评分
            long timeFirstLaunch = PreferenceHelper.getInstance().getLong(AppConfig.KEY_FIRST_LAUNCH_TIME);

            if (timeFirstLaunch <= 0)
              return;
            long days = TimeUtils.getTimeSpan(timeFirstLaunch, System.currentTimeMillis(), 24 * 60 * 60 * 1000);
            if (days >= 7) {
              triggerRateDialog();
            }
          }
        }
      }, 2000);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * A happy answer closes this dialog and opens the five-star dialog. An unhappy answer only
   * closes it.
   */
  public final void triggerRateDialog() {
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
   * Request code 1234 must match the check in onActivityResult. If no speech recognizer can handle
   * the intent, the exception is caught and nothing happens.
   */
  public final void startSpeechInput() {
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
    // Only the first recognized phrase is sent, and it goes straight to sendMessage, which takes
    // its own count off. The mic button starts recognition only when a send is allowed.
    if (requestCode == 1234 && resultCode == RESULT_OK) {
      // Get the recognized text results from the intent
      ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
      if (!CollectionUtils.isEmpty(matches)) {
        sendMessage(matches.get(0).toString());
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.iv_mac, R.id.iv_send, R.id.tv_ex02, R.id.ll_get_remaing, R.id.tv_ex01, R.id.ll_go_vip})
  public void onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.tv_ex02:
        et_msg.setText(tv_ex02.getText().toString());
        break;
      case R.id.iv_send:
        try {
          // Input that is empty after trimming is ignored.
          if (!TextUtils.isEmpty(et_msg.getText().toString().trim())) {
            if (!AppConfig.isVip) {//没有高级会员
              // A non-VIP user with no messages left gets a tip row of type 3 instead of a
              // request. Then, after one second, the pay screen opens if the activity is still
              // open and the user is still not VIP.
              if (PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM) > 0) {//还可以免费发消息
                sendMessage(et_msg.getText().toString().trim());
                et_msg.setText("");
                KeyboardUtils.hideSoftInput(this);
                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
              } else {//没有免费消息
                EventTracker.logEvent(this, "auto_show_get_free");
                et_msg.setText("");
                KeyboardUtils.hideSoftInput(this);
                ll_ex.setVisibility(View.GONE);
                rv_chat.setVisibility(View.VISIBLE);
                chatAdapter.addData(new ChatArtListBean(3, getString(R.string.new_chat_error_tips), System.currentTimeMillis(), true));
                rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
                vipPromptPending = true;
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    if (isFinishing()) {
                      return;
                    }
                    if (!AppConfig.isVip) {
                      startActivity(new Intent(ChatArtActivity.this, PayVipActivity02.class));
                    }
                    vipPromptPending = false;
                  }
                }, 1000);
              }
            } else {//高级会员，无限制发消息
              sendMessage(et_msg.getText().toString().trim());
              et_msg.setText("");
              KeyboardUtils.hideSoftInput(this);
              rv_chat.scrollToPosition(chatAdapter.getData().size() - 1);
            }


          }
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      case R.id.iv_mac:
        // The mic follows the same rule as send: VIP users, or non-VIP users with a count above
        // zero.
        if (!AppConfig.isVip) {
          if (PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM) > 0) {
            startSpeechInput();
          }
        } else {
          startSpeechInput();
        }
        break;
      // Opens the same pay screen as ll_go_vip, and also logs a separate analytics event.
      case R.id.ll_get_remaing:
        EventTracker.logEvent(this, "no_auto_show_get_free");
        if (!AppConfig.isVip) {
          startActivity(new Intent(this, PayVipActivity02.class));
        }
        break;
      case R.id.ll_go_vip:
        if (!AppConfig.isVip) {
          startActivity(new Intent(this, PayVipActivity02.class));
        }
        break;
    }
  }

  @Override
  public boolean isFullScreen() {
    return false;
  }

  @Override
  public void onDestroy() {
    // Any exception from the text-to-speech calls is caught, so the EventBus unregister below
    // still runs.
    try {
      textToSpeech.stop();
      textToSpeech.shutdown();
    } catch (Exception e) {
      e.printStackTrace();
    }

    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  /**
   * Delivered on the main thread because it changes view visibility. It shows or hides both
   * upgrade views to match the current VIP flag.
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
}
