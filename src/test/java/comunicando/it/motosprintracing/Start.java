package comunicando.it.motosprintracing;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): Robolectric plays Android's part. Starts the web-service stand-in, launches the
 * manifest's MAIN/LAUNCHER activity and prints what its screen shows. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        TestSupport.startWebService();
        Activity activity = TestSupport.launchApp();
        System.out.println("\n" + activity.getTitle() + " - " + activity.getClass().getSimpleName() + "\n"
                + TestSupport.texts(activity.getWindow().getDecorView()));
    }
}
