/*
 * Mixes topic rows with native ad rows in one list: each MessageBean's item type picks item_topic
 * for type 0 or native_layout for type 1. Topic rows get name, description and icon. An ad row
 * binds the cached native ad view when the ad manager holds one, and otherwise starts a load into
 * the row's ad view.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.admob.adcustomview.MyAdmobNativeAdView03;
import free.chat.gpt.ai.chatbot.bean.TopicBean;

import java.util.List;

import unnamed.AdManager;
import unnamed.AdPosition;

public class TopicAdapter02 extends BaseMultiItemQuickAdapter<TopicBean.MessageBean, BaseViewHolder> {

    /**
     * Must be an Activity for the ad load path, because it is cast to Activity there.
     */
    public Context context;
    /**
     * Reassigned on every ad-row bind, so it refers to the last bound ad view.
     */
    public MyAdmobNativeAdView03 adView;
    public TopicAdapter02(Context context,List<TopicBean.MessageBean> data) {
        super(data);
        this.context = context;
        addItemType(0,R.layout.item_topic);
        addItemType(1,R.layout.native_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean.MessageBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_topic,item.getTopicName());
                helper.setText(R.id.tv_doc,item.getTopicDoc());
                helper.setImageResource(R.id.iv_left,item.getLeftIcon());
                break;
            case 1:
                try {
                    adView = helper.getView(R.id.bom_native);
                    if (AdManager.getInstance(context).getNativeAdView03() != null) {
                        AdManager.getInstance(context).bindCachedNativeAdView03(adView);
                    } else {
                        AdManager.getInstance(context).loadNativeAdView03((Activity)context,AdPosition.NATIVE_AD,adView);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
