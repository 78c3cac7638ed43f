package free.chat.gpt.ai.chatbot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import free.chat.gpt.ai.chatbot.R;
import free.chat.gpt.ai.chatbot.bean.ArtImgBean;
import free.chat.gpt.ai.chatbot.ui.activity.ChatArtActivity;
import free.chat.gpt.ai.chatbot.ui.activity.ImageDetailActivity;
import free.chat.gpt.ai.chatbot.ui.fragment.ImageFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiException;
import unnamed.AppConfig;
import unnamed.PreferenceHelper;
import unnamed.StorageUtils;
import unnamed.server.StandInServer;

/** ButterKnife-bound clicks go straight to onViewClicked: its debounce flag is static and another test may leave it off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ArtTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
        AppConfig.isVip = false;
    }

    /** Runs the main thread until done holds: server answers and image loads come from other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms of looper clock plus 10 ms of real sleep, about 3 s of real
        // time. The final assertion fails the test if done never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void examplePromptGivesImagesThatLoadAndAreCounted() throws Exception {
        // Three free messages, so a sent prompt should leave two.
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_FREE_MSG_NUM, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatArtActivity.class)
                .putExtra("artExample", new ArtImgBean(0, "Watercolour", "", "", "a red fox in snow", "a quiet harbour"));
        ChatArtActivity art = Robolectric.buildActivity(ChatArtActivity.class, intent).setup().get();
        assertEquals("Watercolour", art.tv_top_name.getText().toString());

        // "a quiet harbour" makes 3 images at the stand-in server
        art.rv_example.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("a quiet harbour", art.et_msg.getText().toString());
        // Calls the click handler directly. The counter drops at the send, before any answer
        // arrives, as the next line checks at once.
        art.onViewClicked(art.iv_send);
        assertEquals(2, PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM));
        // Row 1 is the answer under the prompt at row 0. The wait ends when its pager has an
        // adapter, that is, once the reply has been bound.
        waitFor(() -> art.rv_chat.findViewHolderForAdapterPosition(1) != null && ((ViewPager2) art.rv_chat
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.vp_answer_image)).getAdapter() != null);
        List<String> urls = art.chatAdapter.getData().get(1).getImgList();
        assertEquals(3, urls.size());

        View row = art.rv_chat.findViewHolderForAdapterPosition(1).itemView;
        ViewPager2 pager = row.findViewById(R.id.vp_answer_image);
        assertEquals(urls.size(), pager.getAdapter().getItemCount());
        assertEquals("1/" + urls.size(), ((TextView) row.findViewById(R.id.number)).getText().toString());
        ImageView page = ((RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.ivImage);
        // The first page's image loads off the main thread, so its drawable is awaited.
        waitFor(() -> page.getDrawable() != null);

        page.performClick();
        // Tapping the page opens the detail screen with that page's URL as imgUrl.
        Intent detail = shadowOf(art).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(urls.get(0), detail.getStringExtra("imgUrl"));
    }

    @Test
    public void aReplyWithoutUsableImagesRefundsAndGivesTheInputBack() {
        PreferenceHelper.getInstance().putInt(AppConfig.KEY_FREE_MSG_NUM, 3);
        ChatArtActivity art = Robolectric.setupActivity(ChatArtActivity.class);
        art.sendMessage("a quiet harbour");
        // Detaching the presenter keeps any real answer from reaching the screen, so the hand-made
        // reply below is the only one.
        art.presenter.detachView();
        // A reply whose only item has an empty image_url counts as having no usable image.
        art.onArtResult(new ApiException("{\"items\":[{\"image_url\":\"\"}]}"));
        // Idling lets the error dialog show. It is then dismissed so the send button's state can
        // be checked.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) art.getSupportFragmentManager().getFragments().get(0)).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, art.iv_send.getVisibility());
        assertTrue(art.iv_send.isClickable());
        // The free count ends at 3, the value it started with.
        assertEquals(3, PreferenceHelper.getInstance().getInt(AppConfig.KEY_FREE_MSG_NUM));
    }

    @Test
    public void detailDownloadsToTheImageFolderOnlyAfterTheRewardedAd() throws Exception {
        // Storage permissions are granted up front so the download does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putExtra("imgUrl", StandInServer.shared().baseUrl() + "img/5eed_2.png");
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        File dir = new File(StorageUtils.getImageDir());
        List<Integer> filesWhenRewarded = new ArrayList<>();
        // Each time the rewarded ad's callback logs its reward, this adapter records how many
        // files are in the image folder.
        Logger.addLogAdapter(new LogAdapter() {
            public boolean isLoggable(int priority, String tag) {
                return true;
            }

            public void log(int priority, String tag, String message) {
                if (message.contains("rewarded reward earned")) filesWhenRewarded.add(dir.list().length);
            }
        });

        detail.onViewClicked(detail.ll_download);
        waitFor(() -> dir.list().length == 1);
        // A single 0 means the reward came once and the folder was still empty then, so the file
        // was written only after the reward.
        assertEquals(Collections.singletonList(0), filesWhenRewarded);
        // After the download the button reads Open, and a second click opens the saved file
        // instead of downloading again.
        assertEquals("Open", detail.tv_01.getText().toString());

        detail.onViewClicked(detail.ll_download);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("free.chat.gpt.ai.chatbot.fileprovider", open.getData().getAuthority());
        assertEquals("image/png", open.getType());
    }

    private static ImageFragment hostImageFragment() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ImageFragment fragment = new ImageFragment();
        // commitNow attaches the fragment and builds its views synchronously, so its fields are
        // ready on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void imagePromptFillsTheGridForACoin() throws Exception {
        PreferenceHelper.getInstance().putInt(AppConfig.COIN_KEY, 2);
        ImageFragment fragment = hostImageFragment();
        fragment.cet_content.setText("a green hill");
        fragment.onViewClicked(fragment.rl_ss);
        // Two coins before the search and one after: the image request costs one coin, taken at
        // the click.
        assertEquals(1, PreferenceHelper.getInstance().getInt(AppConfig.COIN_KEY));
        waitFor(() -> fragment.rv_img.getChildCount() >= 3);
        assertEquals(fragment.adapter.getData().size(), fragment.rv_img.getAdapter().getItemCount());
    }

    @Test
    public void withoutCoinsNoImageIsAsked() throws Exception {
        PreferenceHelper.getInstance().putInt(AppConfig.COIN_KEY, 0);
        ImageFragment fragment = hostImageFragment();
        fragment.cet_content.setText("a green hill");
        fragment.onViewClicked(fragment.rl_ss);
        // There is no condition to wait for, so the looper runs 50 rounds, about 1 s of its clock,
        // giving any request time to come back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertEquals(0, fragment.adapter.getData().size());
        assertEquals(0, PreferenceHelper.getInstance().getInt(AppConfig.COIN_KEY));
    }
}
