package comunicando.it.motosprintracing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ws.WebService;

/** Shared by the tests and Start: the web-service stand-in, started once, and the host's part of Android. */
final class TestSupport {

    private static boolean started;

    static synchronized void startWebService() throws IOException {
        if (!started) {
            WebService.start();
            started = true;
        }
    }

    /** A GET to the stand-in, as the app's own code makes it: "register.php?..." gives its JSON. */
    static String ws(String call) throws IOException {
        // With the \A delimiter, Scanner returns the whole body as one token. An empty body makes
        // next() throw a NoSuchElementException.
        try (InputStream in = new URL("http://api.officina.example/ws/" + call).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Runs the paused main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each step, so a condition that already holds returns at
        // once without running the looper. Each turn sleeps 10 ms of real time, for work on other
        // threads, and advances the looper's clock by 10 ms, so that posted and delayed tasks run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A tap; then the main looper runs, as ButterKnife's click listeners take one tap until it has. */
    static void click(View view) {
        view.performClick();
        // idle() runs only the tasks already due, without moving the looper's clock.
        shadowOf(getMainLooper()).idle();
    }

    /** The activity's last start was a chooser for an email to that mailto address carrying that text. */
    static void assertEmailChooser(Activity activity, String mailto, String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the email intent as EXTRA_INTENT. If it is missing, this gives null
        // and the next line throws.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse(mailto), email.getData());
        assertEquals(text, email.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** What a screen shows: the text of each TextView, or its hint where it has no text, a line each. */
    static String texts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText is a TextView too, so it is read here as a leaf. A TextView with neither
            // text nor hint prints as the word null.
            return (text.length() > 0 ? text.getText() : text.getHint()) + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Checking instanceof in the loop condition keeps the cast from running on a plain View.
        // Views that are neither TextViews nor groups add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names, as the launcher would. */
    @SuppressWarnings("unchecked")
    static Activity launchApp() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If the manifest has no MAIN/LAUNCHER entry, this gives null and the next line throws a
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        // The MAIN intent is passed on, so the activity receives the same intent the launcher
        // would give it.
        return Robolectric.buildActivity(type, main).setup().get();
    }
}
