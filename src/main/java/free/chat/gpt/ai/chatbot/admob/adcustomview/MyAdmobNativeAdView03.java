/*
 * Shows an AdMob native ad in a custom card without any height animation. The constructor reads
 * adType, inflates the layout and keeps its child views. setAdmobNativeAd copies the ad's
 * headline, body, call to action and icon into them and binds them to the NativeAdView. adType
 * only decides whether the media card is shown.
 */
package free.chat.gpt.ai.chatbot.admob.adcustomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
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

public class MyAdmobNativeAdView03 extends FrameLayout {

    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public ImageView adIcon;
    public TextView adTitle, adDesc, creativeButton;
    public CardView mediaContainer;
    public NativeAd nativeAd;
    public TextView loadingView;
    public View backgroundView;
    /**
     * 0显示媒体视图，1隐藏媒体视图
     */
    public int adType = 0;

    public MyAdmobNativeAdView03(Context context) {
        this(context, null);
    }

    public MyAdmobNativeAdView03(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdmobNativeAdView03(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppNativeAdView, defStyleAttr, 0);
        // Unlike the animated variants, initView here does not look at adType. Only
        // setAdmobNativeAdType and setAdmobNativeAd use it.
        adType = typedArray.getInt(R.styleable.AppNativeAdView_adType, 0);
        initView(context);
        setAdmobNativeAdType(adType);
        typedArray.recycle();

        // The rounded default background applies only when no background came from XML or a style.
        if (getBackground() == null)
            setBackgroundResource(R.drawable.shape_native_ads_round);
    }


    @SuppressLint("WrongConstant")
    public final void initView(Context context) {
        // No visibility is set here, so the card keeps its inherited visibility until an ad
        // arrives.
        setVisibility(GONE);
        inflate(context, R.layout.admob_native_ads_layout03, this);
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
        Group adInfoGroup = findViewById(R.id.ad_info_group);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @SuppressLint("WrongConstant")
    public void setAdmobNativeAd(NativeAd nativeAd) {
        // A null ad is ignored, leaving earlier content.
        if (nativeAd == null)
            return;
        // The card is made visible on every call, not only the first.
        setVisibility(VISIBLE);
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();

        adTitle.setText(headline);
        adDesc.setText(body);
        creativeButton.setText(callToAction);
        // An ad without an icon leaves the icon view's previous drawable.
        if (icon != null)
            adIcon.setImageDrawable(icon.getDrawable());

        // The asset views are registered before setNativeAd so the SDK associates them with the
        // ad.
        nativeAdView.setHeadlineView(adTitle);
        nativeAdView.setBodyView(adDesc);
        nativeAdView.setCallToActionView(creativeButton);
        // Only adType 0 binds and reveals the media view. Type 1 keeps the media card gone.
        if (adType == 0) {
            mediaView.setVisibility(VISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaContainer.setVisibility(VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
        loadingView.setVisibility(GONE);
    }

    /**
     * Type 0 keeps the media card's space while INVISIBLE, and type 1 drops it with GONE. Other
     * values leave the layout's setting.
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
