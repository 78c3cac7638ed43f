/*
 * Shows one image whose URL arrives as the "imgUrl" extra, and lets the user save it to storage,
 * open the saved copy, share the store link or go to the purchase screen. initView chooses the
 * "Download" or "Open" state by looking the URL up in the shared download list, which also fills
 * localPath. Saving goes through downloadImageFile, which has Glide fetch the file and hands it to
 * saveImage, which then flips the screen to "Open". Non-VIP users must first pass a rewarded ad
 * from showDownloadAd, and count and VIP changes arrive over EventBus between initView and
 * onDestroy.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.lizao.mymvp.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ImageDownloadBean;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AppConfig;
import unnamed.BasePresenter;
import unnamed.CollectionUtils;
import unnamed.EventTracker;
import unnamed.FileCopyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import unnamed.ImageDownloadManager;
import unnamed.ImageLoaderUtils;
import unnamed.MessageEvent;
import unnamed.MimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import unnamed.PermissionUtils;
import unnamed.PreferenceHelper;
import com.bumptech.glide.request.RequestListener;
import unnamed.StorageUtils;
import com.bumptech.glide.request.target.Target;

public class ImageDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.ll_get_remaing)
    public LinearLayout ll_get_remaing;
    @BindView(R.id.tv_remaing_num)
    public TextView tv_remaing_num;
    @BindView(R.id.tv_top_name)
    public TextView tv_top_name;
    @BindView(R.id.iv_img)
    public ImageView iv_img;
    @BindView(R.id.ll_download)
    public LinearLayout ll_download;
    @BindView(R.id.but_share)
    public Button but_share;
    @BindView(R.id.tv_01)
    public TextView tv_01;
    @BindView(R.id.iv_ad)
    public ImageView iv_ad;

    /**
     * Incremented when a storage permission comes back granted after an ad, just before that
     * download starts.
     */
    public int rewardCount;
    /**
     * Stays empty when the intent carries no extras; otherwise initView replaces it with the
     * "imgUrl" extra.
     */
    public String imageUrl = "";
    /**
     * Absolute path of the saved copy. isDownloaded writes it when the URL is already listed, and
     * saveImage writes it after a successful copy; openFile reads it, and it is null until one of
     * those runs.
     */
    public String localPath;
    /**
     * Runs on the main thread because it touches views. A REMAINING_COUNT event carries the count
     * as its data, and a negative count leaves the label unchanged. A VIP event hides the purchase
     * row and the ad badge for VIP users, while a non-VIP update only shows the row again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.EventType.REMAINING_COUNT) {
            int data = (int) event.getData();
            if (data >= 0) {
                tv_remaing_num.setText(data + " remaining messages");
            }
        }else if (event.getType() == MessageEvent.EventType.EVENT_IS_VIP){
            if (AppConfig.isVip) {
                ll_get_remaing.setVisibility(View.GONE);
                iv_ad.setVisibility(View.GONE);
            } else {
                ll_get_remaing.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // Registered first so that count and VIP updates posted while the screen is open reach
        // onEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUrl = extras.getString("imgUrl", "");
            ImageLoaderUtils.loadImage(this, imageUrl, iv_img);
            // The badge marks that saving still costs an ad, so it is hidden for an already saved
            // image and for VIP users. The label text doubles as the state that onViewClicked
            // checks for VIP users.
            if (isDownloaded(imageUrl)) {
                /*is downloaded*/
                iv_ad.setVisibility(View.GONE);
                tv_01.setText("Open");
            } else {
                /*is not downloaded*/
                if (AppConfig.isVip) {
                    iv_ad.setVisibility(View.GONE);
                } else {
                    iv_ad.setVisibility(View.VISIBLE);
                }
                tv_01.setText("Download");
            }

        }

        setSupportActionBar(toolbar);
        if (AppConfig.isVip) {
            ll_get_remaing.setVisibility(View.GONE);
        } else {
            ll_get_remaing.setVisibility(View.VISIBLE);
        }

        int countFree = PreferenceHelper.getInstance().getInt(AppConfig.remainingCountKey);
        if (countFree >= 0) {
            tv_remaing_num.setText(countFree + " remaining messages");
        }

        // Each rewarded ad kind is preloaded only when none is cached, so showDownloadAd can find
        // one ready by the time the user taps save.
        if (AdManager.getInstance(this).getRewardedAd(AdPosition.REWARD_AD) == null) {
            AdManager.getInstance(this).preloadRewardedAds(AdPosition.REWARD_AD);
        }
        if (AdManager.getInstance(this).getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD) == null) {
            AdManager.getInstance(this).preloadRewardedInterstitialAds(AdPosition.REWARD_INSERT_AD);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_img;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.but_share, R.id.ll_download, R.id.ll_get_remaing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_share:
                String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                shareApp(this, storeUrl);
                break;
            case R.id.ll_get_remaing:
                EventTracker.logEvent(ImageDetailActivity.this, "no_auto_show_get_free");
                Intent intent = new Intent(ImageDetailActivity.this, PayVipActivity02.class);
                startActivity(intent);
                break;
            case R.id.ll_download:
                // VIP users branch on the label text and skip the ad. Everyone else branches on
                // the ad badge, which is visible only while the image is unsaved, so a visible
                // badge means an ad must play before saving.
                if (AppConfig.isVip) {
                    if (tv_01.getText().equals("Download")) {
                        EventTracker.logEvent(mContext, "img_download_click_sub");
                        downloadImageFile();
                    } else {
                        // Reached in the saved state, where localPath was set by isDownloaded or
                        // saveImage.
                        try {
                            openFile(localPath, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (iv_ad.getVisibility() == View.VISIBLE) {
                        EventTracker.logEvent(mContext, "img_download_click_no_sub");
                        showDownloadAd();
                    } else {
                        try {
                            openFile(localPath, this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
        }
    }

    /**
     * Prefers a cached rewarded ad and falls back to a rewarded interstitial. With neither cached
     * it only shows a loading toast; the preloads started in initView are what make a later tap
     * work.
     */
    public final void showDownloadAd() {
        RewardedAd rewardedAd = AdManager.getInstance(this).getRewardedAd(AdPosition.REWARD_AD);
        RewardedInterstitialAd rewardedInterstitialAd = AdManager.getInstance(this).getRewardedInterstitialAd(AdPosition.REWARD_INSERT_AD);
        if (rewardedAd != null) {
            AdManager.getInstance(this).showRewardedAd(this, rewardedAd, AdPosition.REWARD_AD, new AdManager.RewardedListener() {
                @Override
                public void onRewardEarned(AdPosition adPosition) {

                }

                @Override
                public void onRewardDismissed() {
                    // With the plain rewarded ad the download starts when the ad is dismissed.
                    // Storage permissions are checked first and, if missing, requested, and the
                    // download starts from a granted result.
                    if (PermissionUtils.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        downloadImageFile();
                    } else {
                        new RxPermissions(ImageDetailActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(mPermission -> handlePermission(mPermission));
                    }
                }

                private void handlePermission(Permission permission) throws Exception {
                    if (permission.granted) {
                        rewardCount++;
                        downloadImageFile();
                    }
                }
            });
        } else if (rewardedInterstitialAd != null) {
            AdManager.getInstance(this).showRewardedInterstitialAd(this, rewardedInterstitialAd, AdPosition.REWARD_INSERT_AD, new AdManager.RewardedInterstitialListener() {
                @Override
                public void onRewardEarned(AdPosition adPosition) {
                    // With the interstitial variant the download starts from the reward callback
                    // itself, behind the same permission check.
                    if (PermissionUtils.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        downloadImageFile();
                    } else {
                        new RxPermissions(ImageDetailActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(mPermission -> handlePermission(mPermission));
                    }
                }

                private void handlePermission(Permission permission) throws Exception {
                    if (permission.granted) {
                        rewardCount++;
                        downloadImageFile();
                    }
                }
            });
        } else {
            ToastUtils.showShort(getString(R.string.ad_is_loading));
        }
    }

    /**
     * Glide fetches the URL into its own cache as a File, and preload() runs the request without
     * any view. onResourceReady passes the cached file to saveImage. Returning false in both
     * callbacks keeps Glide's normal handling, so a failed load shows nothing to the user.
     */
    public final void downloadImageFile() {
        Glide.with(this)
                .asFile()
                .load(imageUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        saveImage(ImageDetailActivity.this, resource.getAbsolutePath(), imageUrl);
                        return false;
                    }
                }).preload();
    }
    /**
     * Scans the shared download list for an entry whose network URL equals imgUrl; the first match
     * wins and stores its local path in localPath. An empty list, no match or any exception during
     * the scan all give false, which leaves the screen in the "Download" state.
     */
    public final boolean isDownloaded(String imgUrl) {
        try {
            if (!CollectionUtils.isEmpty(ImageDownloadManager.getInstance()
                    .getDownloadList())) {
                List<ImageDownloadBean> downloadList = ImageDownloadManager
                        .getInstance().getDownloadList();
                for (int i = 0; i < downloadList.size(); i++) {
                    if (downloadList.get(i).getNetUrl().equals(imgUrl)) {
                        localPath = downloadList.get(i).getLocUrl();
                        return true;
                    }
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Sends the text through the system share sheet as a plain-text ACTION_SEND intent; here it
     * carries the store page built from the package name.
     */
    public static void shareApp(Context context, String shareUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);

        Intent chooser = Intent.createChooser(shareIntent, "Share");
        context.startActivity(chooser);
    }
    /**
     * From Android 7.0 a content URI from the provider registered as the package name plus
     * ".fileprovider" is used, since file URIs can't be handed to other apps there; older versions
     * use a plain file URI. The MIME type comes from the path, so a viewer for that type is
     * chosen. A null path makes new File throw, and the catch absorbs it.
     */
    public void openFile(String filePath, Context context) {
        try {
            File file = new File(filePath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0 文件分享
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置intent的data和Type属性
            intent.setDataAndType(uri, MimeUtils.getMimeType(filePath));
            context.startActivity(intent);
        } catch (Exception e) {
            // Opening the file failed; nothing is shown to the user.
        }

    }

    /**
     * Copies Glide's cached file under a new name in the image directory, for example
     * content_12345.png when the clock reads 12345 ms. On success it switches the screen to "Open"
     * and records the URL and new path in the download list, so isDownloaded finds it next time.
     * It also updates localPath and asks the media scanner to index the file. A failed copy only
     * shows a toast.
     */
    public final void saveImage(Context context, String cachedPath, String sourceUrl) {
        String imageDir = StorageUtils.getImageDir();
        String fileName = "content_" + System.currentTimeMillis() + ".png";
        File saveFile = new File(imageDir, fileName);
        if (FileCopyUtils.copy(cachedPath, saveFile.getAbsolutePath())) {
            iv_ad.setVisibility(View.GONE);
            tv_01.setText("Open");
            try {
                ImageDownloadManager.getInstance().getDownloadList().add(new ImageDownloadBean(sourceUrl, saveFile.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            localPath = saveFile.getAbsolutePath();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile.getAbsolutePath())));

            ToastUtils.showShort("Saved successfully");
        } else {
            ToastUtils.showShort("Failed to save");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus keeps no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
