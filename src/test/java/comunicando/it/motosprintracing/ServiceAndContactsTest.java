/*
 * Checks the service screen and the contacts map. The service screen reads cilindrata and km from
 * the ACache store while it is created and at once shows a dialog naming the next service. The
 * dialog cases trace two mileage ladders: 250, 650 and 1300 cc step by 10000 km up to 40000, while
 * 150, 125 and 50 cc step by 6000 km up to 24000. The map is checked by handing onMapReady a
 * mocked GoogleMap, since the fragment shows no real map under Robolectric.
 */
package comunicando.it.motosprintracing;

import static comunicando.it.motosprintracing.TestSupport.assertEmailChooser;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.afinal.simplecache.ACache;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndContactsTest {

    /**
     * Both values are cached as strings before the build, because the screen reads them during
     * setup.
     */
    private ListaTagliandiActivity service(String cilindrata, String km) {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("cilindrata", cilindrata);
        cache.put("km", km);
        return Robolectric.buildActivity(ListaTagliandiActivity.class).setup().get();
    }

    private static String message() {
        // The FancyAlertDialog stub shows a platform AlertDialog, which is why ShadowAlertDialog
        // can find the service dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void nextServiceShowsTheScheduleAndTheDueServiceAndMailsIt() {
        ListaTagliandiActivity activity = service("650", "12000");

        // testo1 and testo2 are read as fields of the activity, so they must stay visible within
        // this package.
        assertTrue(activity.testo1.getText().toString().contains("1000 km 4000 km 8000 km 12000 km 16000 km 20000 km"));
        assertTrue(activity.testo2.getText().toString().contains("Cambio olio ogni 5.000 km"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Prossimo Tagliando", shadowOf(dialog).getTitle().toString());
        // At 12000 km on a 650 cc bike, the next service is the third one, at 20000 km. The
        // trailing space is part of the message.
        assertEquals("3° tagliando a 20000 km ", message());

        // The positive button mails the same message and closes the dialog. The stub's button
        // listener calls the app's callback and then dismisses.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEmailChooser(activity, "mailto: assistenza@officina.example", "3° tagliando a 20000 km ");
        assertFalse(dialog.isShowing());

        // A fresh screen gives a fresh dialog, used for the negative-button check.
        service("650", "12000");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nextServiceFollowsKmAndCilindrata() {
        String first = "1° tagliando a 1000 km o entro 12 mesi dall'immatricolazione";
        // Each row gives the cilindrata, the km and the expected message. A km exactly on a step,
        // such as 10000 or 6000, still names that step, and one km more moves to the next one.
        // Anything at or below 999 names the first service. Past the last step, 40000 or 24000,
        // the message is empty.
        String[][] cases = {
                {"250", "999", first},
                {"250", "10000", "2° tagliando a 10000 km "},
                {"250", "10001", "3° tagliando a 20000 km "},
                {"650", "30000", "4° tagliando a 30000 km "},
                {"1300", "40000", "5° tagliando a 40000 km "},
                {"650", "40001", ""},
                {"150", "999", first},
                {"150", "6000", "2° tagliando a 6000 km "},
                {"125", "6001", "3° tagliando a 12000 km "},
                {"125", "18000", "4° tagliando a 18000 km "},
                {"50", "24000", "5° tagliando a 24000 km "},
                {"150", "24001", ""},
        };
        for (String[] c : cases) {
            service(c[0], c[1]);
            assertEquals(c[0] + " cc, " + c[1] + " km", c[2], message());
        }
    }

    @Test
    public void contactsShowTheShopOnTheMap() {
        ContattiActivity activity = Robolectric.buildActivity(ContattiActivity.class).setup().get();
        SupportMapFragment map = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment shows Play services' unsupported text, with the app name filled in,
        // instead of a map. That is why onMapReady is called by hand below.
        String unsupported = activity.getString(com.google.android.gms.base.R.string.common_google_play_services_unsupported_text,
                activity.getString(R.string.app_name));
        assertTrue(TestSupport.texts(map.getView()).contains(unsupported));

        GoogleMap googleMap = mock(GoogleMap.class);
        CameraUpdate update = mock(CameraUpdate.class);
        LatLng shop = new LatLng(44.396751, 8.946856);
        // newLatLngZoom is static, so it is mocked to return the mock update for exactly these
        // coordinates and zoom. The mock ends with the try block, leaving other tests unaffected.
        try (MockedStatic<CameraUpdateFactory> factory = mockStatic(CameraUpdateFactory.class)) {
            factory.when(() -> CameraUpdateFactory.newLatLngZoom(shop, 17.0f)).thenReturn(update);
            activity.onMapReady(googleMap);
        }

        ArgumentCaptor<MarkerOptions> marker = ArgumentCaptor.forClass(MarkerOptions.class);
        // The single marker must stand at the same point the camera was moved to, titled with the
        // shop's street.
        verify(googleMap).addMarker(marker.capture());
        assertEquals(shop, marker.getValue().getPosition());
        assertEquals("Via Esempio 1", marker.getValue().getTitle());
        verify(googleMap).moveCamera(update);
    }
}
