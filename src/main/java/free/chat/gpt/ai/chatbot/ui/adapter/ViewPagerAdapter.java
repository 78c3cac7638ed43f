/*
 * Pages through a list of image URLs, each page an image with a loading spinner. Binding starts an
 * image load through ImageLoader with the PAGER_IMAGE options and a listener that hides the
 * spinner once loading ends. Tapping an image opens ImageDetailActivity with the URL in the imgUrl
 * extra.
 */
package free.chat.gpt.ai.chatbot.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.github.ybq.android.spinkit.SpinKitView;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.ui.activity.ImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import unnamed.LoadOptions;

public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ImageViewHolder> {

    /**
     * The initializer is replaced by the constructor argument, which is stored as given; its size
     * sets the page count.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Used to start the detail activity on tap.
     */
    public Context context;

    public ViewPagerAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The position indexes imageUrls directly, so the list must not shrink without the adapter
        // being notified.
        String imageUrl = imageUrls.get(position);
        // The spinner is shown again on every bind because a recycled holder may have hidden it
        // for its previous image.
        holder.progressBar.setVisibility(View.VISIBLE);

        ImageLoader.with(holder.image)
                .load(imageUrl)
                .apply(LoadOptions.PAGER_IMAGE)
                .listener(new RequestListener<Drawable>() {
                    // The spinner shows from each bind and is hidden whether loading succeeds or
                    // fails. Both callbacks return false, so the event is not reported as consumed.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.image);

        // A new listener replaces the old one on each bind, so a recycled view opens the URL of
        // its current position, which the anonymous class captures.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is put in a Bundle under the key imgUrl and attached to the intent as
                // extras.
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl",imageUrl);
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the XML root's layout params, so they are set on the
        // next line. MATCH_PARENT in both dimensions makes each page fill the pager.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, null);
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Looks up the spinner and image once per holder so that binds need no view lookups.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public SpinKitView progressBar;
        public ImageView image;
        public ImageViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.img_progress);
            image = v.findViewById(R.id.ivImage);
        }
    }
}
