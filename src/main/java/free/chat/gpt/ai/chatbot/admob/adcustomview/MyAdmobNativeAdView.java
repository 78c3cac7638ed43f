/*
 * Shows an AdMob native ad in a custom card. The constructor reads the adType attribute, inflates
 * the layout and collects its child views. setAdmobNativeAd later copies the ad's headline, body,
 * call to action and icon into those views and binds them to the NativeAdView. The card starts
 * hidden and appears with the first ad it receives. With adType 1 the ad container is collapsed to
 * zero height at construction and grows in an animation when that first ad arrives.
 */
package free.chat.gpt.ai.chatbot.admob.adcustomview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import free.chat.gpt.ai.chatbot.R;

import unnamed.DimensionUtils;

public class MyAdmobNativeAdView extends FrameLayout {

    public Group adInfoGroup;
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public ImageView adIcon;
    public TextView adTitle, adDesc, creativeButton;
    public CardView mediaContainer;
    public NativeAd nativeAd;
    public TextView loadingView;
    /**
     * 0显示媒体视图，1隐藏媒体视图并以动画展开高度
     */
    public int adType = 0;

    public MyAdmobNativeAdView(Context context) {
        this(context, null);
    }

    public MyAdmobNativeAdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdmobNativeAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // adType must be read before initView runs, because initView checks it to decide whether
        // to collapse the ad container.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppNativeAdView, defStyleAttr, 0);
        adType = typedArray.getInt(R.styleable.AppNativeAdView_adType, 0);
        initView(context);
        // Values other than 0 and 1 leave the media card as the layout declares it.
        setAdmobNativeAdType(adType);
        typedArray.recycle();

        // The default only applies when neither the XML attributes nor a style gave this view a
        // background.
        if (getBackground() == null)
            setBackgroundResource(R.drawable.shape_native_ads_round);
    }


    @SuppressLint("WrongConstant")
    public final void initView(Context context) {
        // The card stays hidden until setAdmobNativeAd receives a non-null ad.
        setVisibility(GONE);
        inflate(context, R.layout.admob_native_ads_layout, this);
        nativeAdView = findViewById(R.id.native_ad_container);
        mediaView = findViewById(R.id.media_view);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adIcon = findViewById(R.id.ad_icon);
        adTitle = findViewById(R.id.ad_title);
        adDesc = findViewById(R.id.ad_desc);
        creativeButton = findViewById(R.id.creative_btn);
        loadingView = findViewById(R.id.loading_view);
        ConstraintLayout container = findViewById(R.id.ad_container);
        mediaContainer = findViewById(R.id.media_container);
        adInfoGroup = findViewById(R.id.ad_info_group);
        // The collapse is posted, so it runs after construction has finished. The zero height is
        // where the expand animation in setAdmobNativeAd starts.
        if (adType == 1) {
            post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = nativeAdView.getLayoutParams();
                    layoutParams.height = 0;
                    nativeAdView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * The field is non-null only while an expansion is scheduled or running. It is reset at the
     * end so a later expansion can build a new one.
     */
    public ValueAnimator animator;

    @SuppressLint("WrongConstant")
    public void setAdmobNativeAd(NativeAd nativeAd) {
        // A null ad is ignored, leaving whatever was shown before.
        if (nativeAd == null)
            return;
        // Visibility and the animation change only on the first ad after the view was hidden.
        // Later ads only replace the content.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (adType == 1) {
                if (animator == null)
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // The container height grows from 0 to 60 dp in pixels over 500 ms,
                            // and each frame writes the current value into nativeAdView's layout
                            // params.
                            animator = ValueAnimator.ofInt(0, DimensionUtils.dpToPx(60.0F));
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    int value = (int) animation.getAnimatedValue();
                                    ViewGroup.LayoutParams layoutParams = nativeAdView.getLayoutParams();
                                    layoutParams.height = value;
                                    nativeAdView.setLayoutParams(layoutParams);
                                }
                            });
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Setting the field back to null restores the animator == null
                                    // condition checked before posting.
                                    animator.cancel();
                                    clearAnimation();
                                    animator = null;
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                }
                            });
                            animator.setDuration(500L);
                            animator.start();
                        }
                    });
            }
        }
        // The ad is stored so that getNativeAd returns the ad currently shown.
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();

        adTitle.setText(headline);
        adDesc.setText(body);
        creativeButton.setText(callToAction);
        // An ad without an icon keeps whatever drawable the icon view already had.
        if (icon != null)
            adIcon.setImageDrawable(icon.getDrawable());

        // The asset views are registered before setNativeAd, so the SDK links them when the ad is
        // set.
        nativeAdView.setHeadlineView(adTitle);
        nativeAdView.setBodyView(adDesc);
        nativeAdView.setCallToActionView(creativeButton);
        // Only adType 0 registers and shows the media view. With adType 1 the media card stays
        // gone.
        if (adType == 0) {
            mediaView.setVisibility(VISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaContainer.setVisibility(VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
        loadingView.setVisibility(GONE);
        adInfoGroup.setVisibility(VISIBLE);
    }

    /**
     * Type 0 makes the media card INVISIBLE, so it still holds its space before an ad loads. Type
     * 1 makes it GONE, so it takes none. Changing the type after construction does not redo or
     * undo the collapse from initView.
     */
    public void setAdmobNativeAdType(int type) {
        adType = type;
        if (type == 0) {
            mediaContainer.setVisibility(INVISIBLE);
        } else if (type == 1) {
            mediaContainer.setVisibility(GONE);
        }
    }
}
