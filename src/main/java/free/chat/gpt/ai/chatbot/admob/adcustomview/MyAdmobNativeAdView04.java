/*
 * Shows an AdMob native ad in a custom card that also displays the advertiser name. The
 * constructor inflates the layout, reads adType and sets the media card's visibility from it.
 * setAdmobNativeAd fills the headline, body, call to action, advertiser and icon, binds them to
 * the NativeAdView, and swaps the loading placeholder for the ad info group. There is no height
 * animation.
 */
package free.chat.gpt.ai.chatbot.admob.adcustomview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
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

public class MyAdmobNativeAdView04 extends FrameLayout {

    public Group adInfoGroup;
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public ImageView adIcon;
    public TextView adTitle, adDesc, creativeButton;
    public CardView mediaContainer;
    public TextView adAdvertiser;
    public NativeAd nativeAd;
    public TextView loadingView;
    /**
     * 0显示媒体视图，1隐藏媒体视图
     */
    public int adType = 0;

    public MyAdmobNativeAdView04(Context context) {
        this(context, null);
    }

    public MyAdmobNativeAdView04(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdmobNativeAdView04(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before adType is read, which is fine because initView does not use it.
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppNativeAdView, defStyleAttr, 0);
        adType = typedArray.getInt(R.styleable.AppNativeAdView_adType, 0);
        // Only types 0 and 1 change the media card. Other values leave it as inflated.
        setAdmobNativeAdType(adType);
        typedArray.recycle();

        // The default background applies only when none came from XML or a style.
        if (getBackground() == null)
            setBackgroundResource(R.drawable.shape_native_ads_round);
    }


    @SuppressLint("WrongConstant")
    public final void initView(Context context) {
        // No visibility is set here, unlike the animated variants.
        inflate(context, R.layout.admob_native_ads_layout04, this);
        nativeAdView = findViewById(R.id.native_ad_container);
        mediaView = findViewById(R.id.media_view);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adIcon = findViewById(R.id.ad_icon);
        adTitle = findViewById(R.id.ad_title);
        adDesc = findViewById(R.id.ad_desc);
        creativeButton = findViewById(R.id.creative_btn);
        adAdvertiser = findViewById(R.id.ad_advertiser);
        loadingView = findViewById(R.id.loading_view);
        ConstraintLayout container = findViewById(R.id.ad_container);
        mediaContainer = findViewById(R.id.media_container);
        adInfoGroup = findViewById(R.id.ad_info_group);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @SuppressLint("WrongConstant")
    public void setAdmobNativeAd(NativeAd nativeAd) {
        // A null ad is ignored, and the current content is kept.
        if (nativeAd == null)
            return;
        // The card is made visible on each call with a non-null ad.
        setVisibility(VISIBLE);
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String callToAction = nativeAd.getCallToAction();
        String advertiser = nativeAd.getAdvertiser();
        NativeAd.Image icon = nativeAd.getIcon();

        adTitle.setText(headline);
        adDesc.setText(body);
        creativeButton.setText(callToAction);
        adAdvertiser.setText(advertiser);
        // The previous icon drawable stays if the ad has none.
        if (icon != null)
            adIcon.setImageDrawable(icon.getDrawable());

        // All asset views, including the advertiser, are registered before setNativeAd so the SDK
        // links them to the ad.
        nativeAdView.setHeadlineView(adTitle);
        nativeAdView.setBodyView(adDesc);
        nativeAdView.setCallToActionView(creativeButton);
        nativeAdView.setAdvertiserView(adAdvertiser);
        // The media view is bound and shown only for adType 0. With type 1 the media card stays
        // gone.
        if (adType == 0) {
            mediaView.setVisibility(VISIBLE);
            nativeAdView.setMediaView(mediaView);
            mediaContainer.setVisibility(VISIBLE);
        }

        nativeAdView.setNativeAd(nativeAd);
        // The loading placeholder is replaced by the ad's info views once the content is set.
        loadingView.setVisibility(GONE);
        adInfoGroup.setVisibility(VISIBLE);
    }

    /**
     * Type 0 keeps the media card's space with INVISIBLE, while type 1 removes it with GONE.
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
