package free.chat.gpt.ai.chatbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import free.chat.gpt.ai.chatbot.ui.activity.HomeActivity;
import free.chat.gpt.ai.chatbot.ui.fragment.ChatFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConfig;
import unnamed.PreferenceHelper;
import unnamed.server.StandInServer;

/**
 * Not a test: starts the app as a device would. Only run when named (surefire's default includes skip it):
 *   mvn -q test -Dtest=LaunchApp
 * The stand-in server starts on loopback and the app's base-URL setting points at it; Robolectric creates the
 * manifest's application (MyApp); the manifest's launcher activity (LoadActivity) starts and the main looper runs
 * until it has opened Home; then every screen it started comes up in order. A screenshot of each screen reached is
 * written under target/screenshots/ and its path printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Stand-in server at " + server.baseUrl() + "; application " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        List<Intent> started = runSplash(splash);
        save(splash, "1-" + splash.getClass().getSimpleName() + ".png");
        int n = 2;
        for (Intent intent : started) {
            Activity screen = start(intent);
            if (screen instanceof HomeActivity) {
                ChatFragment chat = (ChatFragment) ((HomeActivity) screen).fragments[0];
                waitFor(() -> chat.topicAdapter.getData().size() > 0);
            }
            save(screen, n++ + "-" + screen.getClass().getSimpleName() + ".png");
        }
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits (real time) until the splash has stored the server's answer to its user-config request (or the fallback
     * on a failure), then runs the main looper in 100 ms steps of its clock until the splash has finished. Returns
     * the screens the splash started, in the order it started them.
     */
    public static List<Intent> runSplash(Activity splash) throws InterruptedException {
        waitFor(() -> PreferenceHelper.getInstance().getInt(AppConfig.KEY_REMAINING_MSG_NUM) >= 0);
        for (int i = 0; i < 600 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(0, intent); // the most recent comes first
        }
        return started;
    }

    /** Idles the main looper until the condition holds (at most 10 s of real time for work on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void save(Activity activity, String name) {
        try {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screenshots");
            dir.mkdirs();
            File file = new File(dir, name).getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
