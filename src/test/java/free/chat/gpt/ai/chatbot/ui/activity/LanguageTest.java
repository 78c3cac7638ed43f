/*
 * Tests both language pickers. Choosing a language, and on the first-run screen also a robot,
 * applies the locale through LanguageUtils, starts HomeActivity and finishes the picker. open
 * passes isRelaunchApp as false. tapRow finds a row by its language text, scrolls it into view so
 * its view holder exists, and clicks it.
 */
package free.chat.gpt.ai.chatbot.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import free.chat.gpt.ai.chatbot.bean.LangBean;
import unnamed.AppConfig;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static <A extends Activity> A open(Class<A> cls) {
        // Every picker here is opened with isRelaunchApp false.
        return Robolectric.buildActivity(cls, new Intent().putExtra("isRelaunchApp", false)).setup().get();
    }

    /** Taps the row of the list showing the given language (or the given row of a grid). */
    private static void tapRow(RecyclerView list, String langText, int row) {
        // With a null langText the loop is skipped and the given row is used. If several rows
        // match, the last one wins.
        for (int i = 0; langText != null && i < list.getAdapter().getItemCount(); i++) {
            if (((LangBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getLangText().equals(langText)) {
                row = i;
            }
        }
        // Scrolling first makes sure a view holder is bound, since
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertAppliedAndHome(Activity activity, Locale locale) {
        ShadowLooper.idleMainLooper();
        assertEquals(locale, LanguageUtils.getAppliedLanguage());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selectLangAppliesTheLanguageAndRobotThenHome() {
        SelectLangActivity activity = open(SelectLangActivity.class);
        // Opens the language list before a row is picked.
        activity.ll_select_lang.performClick();
        ShadowLooper.idleMainLooper();
        tapRow(activity.rv_lang_list, "Ukrainian", 0);
        // The robot grid has no text lookup; row 2 must be saved as ROBOT_INDEX 2.
        tapRow(activity.rv_robot, null, 2);
        activity.but_set_lang.performClick();
        // Ukrainian must apply the uk_UA locale.
        assertAppliedAndHome(activity, new Locale("uk", "UA"));
        assertEquals(2, PreferenceHelper.getInstance().getInt(AppConfig.ROBOT_INDEX, -1));
    }

    @Test
    public void langActivityAppliesTheLanguageThenHome() {
        LangActivity activity = open(LangActivity.class);
        // The picker is confirmed with iv_gou; Chinese traditional must apply zh_TW.
        tapRow(activity.rv_lang, "Chinese traditional", 0);
        activity.iv_gou.performClick();
        assertAppliedAndHome(activity, new Locale("zh", "TW"));
    }
}
