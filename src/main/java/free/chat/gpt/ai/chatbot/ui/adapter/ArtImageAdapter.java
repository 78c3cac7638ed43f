/*
 * Adapter for art cards: each ArtImgBean fills a cover image, a title, a description and a number
 * text.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ArtImgBean;

import unnamed.ImageLoader;

public class ArtImageAdapter extends BaseQuickAdapter<ArtImgBean, BaseViewHolder> {
    public Context context;
    public ArtImageAdapter(Context context,int layoutId){
        super(layoutId);
        this.context=context;
        // Registering make_art here is what lets the host's child-click listener receive taps on
        // it. convert never sets a listener on that view itself.
        addChildClickViewIds(R.id.make_art);
    }
    @Override
    public void convert(BaseViewHolder helper, ArtImgBean item) {
        ImageView imageView = helper.getView(R.id.image);

        ImageLoader.loadCoverImage(context, item.getArtCover(), imageView);
        helper.setText(R.id.title,item.getArtTitle());
        helper.setText(R.id.description,item.getArtDoc());
        helper.setText(R.id.number,item.getArtNum());

    }
}
