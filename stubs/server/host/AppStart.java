/*
 * The host's part of a start, run by the README's start command: serves a content folder with the
 * content server stand-in (stubs/content, or the folder named by -Dcontent.dir) on the port that
 * the bundled config names, launches the manifest's launcher activity under Robolectric with the
 * app's own Application, lets the fetches finish, prints the visible texts of the screen and the
 * analytics sent, and saves a PNG of the screen as target/start.png. Every class it runs is the
 * app's.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bbc.newsbeat.android.ConfigManager;
import bbc.newsbeat.android.NewsbeatBaseActivity;

import com.squareup.picasso.Picasso;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ContentServer server = startContentServer(new File(System.getProperty("content.dir", "stubs/content")));
        try {
            Activity activity = launch();
            settle();
            printVisibleTexts(activity.getWindow().getDecorView());
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.tag.equals("Echo") || item.tag.equals("Chartbeat")) {
                    System.out.println(item.tag + ": " + item.msg);
                }
            }
            savePng(activity.getWindow().getDecorView(), new File("target/start.png"));
        } finally {
            server.stop();
        }
    }

    /**
     * On the port of the bundled remote-config.json, which the other config URLs share.
     */
    public static ContentServer startContentServer(File contentDir) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = new URL(ConfigManager.getRemoteConfig(context).getRemoteConfigSource()).getPort();
        ContentServer server = new ContentServer(contentDir, port);
        server.start();
        return server;
    }

    /**
     * Starts the app as a new process would: Robolectric keeps static state between tests and
     * ends the background threads of the last one, so what a process start resets is reset here.
     */
    public static Activity launch() throws Exception {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(ConfigManager.class, "configInUse", null);
        NewsbeatBaseActivity.numberOfNewsbeatActivities = 0;
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, launcher).setup().get();
    }

    /**
     * Runs the main looper, with its clock moving along with real time, until nothing due within a
     * minute has been queued on it for a second (fetches answer on it from their own threads; the
     * article's parallax header keeps a frame queued far ahead).
     */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 1000) {
            long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            if (next != 0 && next < SystemClock.uptimeMillis() + 60000) {
                quietSince = System.currentTimeMillis();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void printVisibleTexts(View view) {
        // Shown and on the screen: the pager's pages beside the current one are shown but off it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printVisibleTexts(group.getChildAt(i));
            }
        }
    }

    public static void savePng(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
