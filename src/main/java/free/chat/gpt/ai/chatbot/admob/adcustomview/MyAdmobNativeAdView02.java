/*
 * Shows an AdMob native ad in a custom card built from a separate layout that includes a
 * background view. The constructor reads the adType attribute, inflates the layout and keeps
 * references to its children. setAdmobNativeAd then fills the headline, body, call to action and
 * icon and binds them to the NativeAdView. The card is hidden until the first ad. For adType 1 the
 * ad container starts at zero height and is expanded by an animation on that first ad, while
 * adType 0 shows a media card.
 */
package free.chat.gpt.ai.chatbot.admob.adcustomview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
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

public class MyAdmobNativeAdView02 extends FrameLayout {

    public Group adInfoGroup;
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public ImageView adIcon;
    public TextView adTitle, adDesc, creativeButton;
    public CardView mediaContainer;
    public NativeAd nativeAd;
    public TextView loadingView;
    /**
     * This is the background child of the inflated layout, exposed for callers.
     */
    public View backgroundView;
    /**
     * 0显示媒体视图，1隐藏媒体视图并以动画展开高度
     */
    public int adType = 0;

    public MyAdmobNativeAdView02(Context context) {
        this(context, null);
    }

    public MyAdmobNativeAdView02(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdmobNativeAdView02(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // adType has to be known before initView, which collapses the container only for type 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppNativeAdView, defStyleAttr, 0);
        adType = typedArray.getInt(R.styleable.AppNativeAdView_adType, 0);
        initView(context);
        // The media card is adjusted only for types 0 and 1. Other values keep the layout's own
        // visibility.
        setAdmobNativeAdType(adType);
        typedArray.recycle();

        // The default background is used only if no background was set through XML or a style.
        if (getBackground() == null)
            setBackgroundResource(R.drawable.shape_native_ads_round);
    }


    @SuppressLint("WrongConstant")
    public final void initView(Context context) {
        // The card remains hidden until setAdmobNativeAd gets a non-null ad.
        setVisibility(GONE);
        inflate(context, R.layout.admob_native_ads_layout02, this);
        backgroundView = findViewById(R.id.v_bg);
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
        // The collapse is posted, so it happens after construction. The zero height is the
        // starting value of the expansion in setAdmobNativeAd.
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
     * The field is set only while an expansion is pending or running, and cleared when it ends.
     */
    public ValueAnimator animator;

    @SuppressLint("WrongConstant")
    public void setAdmobNativeAd(NativeAd nativeAd) {
        // A null ad is ignored, so the current content stays.
        if (nativeAd == null)
            return;
        // Only the first ad after the hidden state makes the card visible and starts the
        // expansion. Later calls just swap the content.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (adType == 1) {
                if (animator == null)
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Over 500 ms, each frame writes a height between 0 and 60 dp in
                            // pixels into nativeAdView's layout params.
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
                                    // Clearing the field lets the animator == null check pass for
                                    // a future expansion.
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
        // The ad is stored so that getNativeAd returns the current one.
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();

        adTitle.setText(headline);
        adDesc.setText(body);
        creativeButton.setText(callToAction);
        // If the ad has no icon, the previous drawable stays in place.
        if (icon != null)
            adIcon.setImageDrawable(icon.getDrawable());

        // Registration comes before setNativeAd so the SDK binds these views to the ad.
        nativeAdView.setHeadlineView(adTitle);
        nativeAdView.setBodyView(adDesc);
        nativeAdView.setCallToActionView(creativeButton);
        // The media view is bound and shown only for adType 0. For adType 1 the media card stays
        // gone.
        if (adType == 0) {
            mediaView.setVisibility(VISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaContainer.setVisibility(VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
        loadingView.setVisibility(GONE);
        adInfoGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Type 0 hides the media card but keeps its space (INVISIBLE), while type 1 removes it from
     * layout (GONE). A later type change does not touch the height collapse done in initView.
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
