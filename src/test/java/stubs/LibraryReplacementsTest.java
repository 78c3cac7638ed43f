package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import cn.iwgang.countdownview.CountdownView;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The replacements in stubs/app whose logic the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryReplacementsTest {

    public static class First extends SupportFragment {
    }

    public static class Second extends SupportFragment {
    }

    @Test
    public void countdownCallsItsEndListenerAtZero() {
        CountdownView countdown = new CountdownView(RuntimeEnvironment.getApplication());
        CountdownView[] ended = new CountdownView[1];
        countdown.setOnCountdownEndListener(cv -> ended[0] = cv);
        countdown.start(3000);
        assertEquals("00:00:03", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertSame(countdown, ended[0]);
        assertEquals("00:00:00", countdown.getText().toString());
    }

    @Test
    public void permissionsAreReportedEachGrantedOrDenied() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<Permission> answers = new ArrayList<>();
        new RxPermissions(activity).requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(answers::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(2, answers.size());
        assertEquals(Manifest.permission.CAMERA, answers.get(0).name);
        assertTrue(answers.get(0).granted);
        assertFalse(answers.get(1).granted);
    }

    @Test
    public void loadedFragmentsAreShownOneAtATime() {
        SupportActivity activity = Robolectric.setupActivity(SupportActivity.class);
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.custom);
        activity.setContentView(container);
        First first = new First();
        Second second = new Second();
        activity.loadMultipleRootFragment(android.R.id.custom, 1, first, second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertFalse(second.isHidden());
        assertSame(first, activity.findFragment(First.class));

        activity.showHideFragment(first);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isHidden());
        assertTrue(second.isHidden());
    }
}
