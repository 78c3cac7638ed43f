/*
 * List adapter that shows one image per ImageBean.DataBean. It loads the item's url into the row's
 * iv_img through ImageLoader, using the context given at construction.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ImageBean;

import unnamed.ImageLoader;

public class AiImageAdapter extends BaseQuickAdapter<ImageBean.DataBean, BaseViewHolder> {


    public Context context;
    public AiImageAdapter(Context context,int layoutId){
        super(layoutId);
        this.context=context;
    }
    @Override
    public void convert(BaseViewHolder helper, ImageBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The load runs on every bind with the current item's url, so a recycled row is given the
        // new item's image.
        ImageLoader.loadImage(context, item.getUrl(), imageView);
    }


}
