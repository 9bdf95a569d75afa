package comunicando.it.motosprintracing;

import static comunicando.it.motosprintracing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() throws Exception {
        startWebService();
        // Picasso.get() in the adapters takes its context from this provider. Without it,
        // Picasso.get() throws under Robolectric and no photo could load.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void menuTilesOpenTheirScreens() throws Exception {
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The two arrays pair up by index, so lista_noleggio has to lead to ListaVeicoliActivity.
        // getNextStartedActivity consumes each intent, so each pass of the loop sees only the
        // start caused by its own tap.
        int[] tiles = {R.id.lista_promo, R.id.lista_tagliandi, R.id.contatti, R.id.lista_noleggio,
                R.id.lista_offerte, R.id.mio_profilo};
        Class<?>[] screens = {ListaPromoActivity.class, ListaTagliandiActivity.class, ContattiActivity.class,
                ListaVeicoliActivity.class, ListaOfferteActivity.class, MioProfiloActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(menu.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The rows of the screen's list once the stand-in's answer is in. */
    private static View[] rows(Activity activity) throws Exception {
        final ListView lista = activity.findViewById(R.id.lista);
        waitFor(() -> lista.getAdapter() != null);
        // Rows are built by calling getView with no view to recycle. Each row is therefore fresh,
        // whatever the ListView itself has laid out.
        View[] rows = new View[lista.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = lista.getAdapter().getView(i, null, lista);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until Picasso has put the photo that it fetched from the stand-in into the view. */
    private static void assertPhotoLoaded(final ImageView foto) throws Exception {
        waitFor(() -> foto.getDrawable() != null);
    }

    private static void assertPromoRows(Class<? extends Activity> screen, String list) throws Exception {
        JSONArray expected = new JSONArray(ws(list));
        View[] rows = rows(Robolectric.buildActivity(screen).setup().get());
        assertEquals(expected.length(), rows.length);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(expected.getJSONObject(i).getString("titolo"), text(rows[i], R.id.titolo));
            assertEquals(expected.getJSONObject(i).getString("descrizione"), text(rows[i], R.id.descrizione));
            assertPhotoLoaded((ImageView) rows[i].findViewById(R.id.foto));
        }
    }

    @Test
    public void promotionsShowTheServedItemsAndTheirDialogGoesWithTheScreen() throws Exception {
        assertPromoRows(ListaPromoActivity.class, "lista_promo.php");

        // left before the answer comes in: the progress dialog goes with the screen, the late answer does no harm
        ActivityController<ListaPromoActivity> left = Robolectric.buildActivity(ListaPromoActivity.class).create();
        // The screen is destroyed after create only, before the looper has delivered the answer.
        // Its progress dialog must already be closed. rows() then runs the looper until the late
        // answer sets the adapter, and that must not throw.
        left.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        rows(left.get());
    }

    @Test
    public void offersShowTheServedItems() throws Exception {
        assertPromoRows(ListaOfferteActivity.class, "lista_offerte.php");
    }

    @Test
    public void bikesShowTheServedItemsAndATapOpensTheBooking() throws Exception {
        JSONArray expected = new JSONArray(ws("lista_veicoli.php"));
        Activity activity = Robolectric.buildActivity(ListaVeicoliActivity.class).setup().get();
        View[] rows = rows(activity);
        assertEquals(expected.length(), rows.length);
        for (int i = 0; i < rows.length; i++) {
            // Vehicle rows show modello, cilindrata and targa in textView, textView7 and textView4
            // respectively.
            assertEquals(expected.getJSONObject(i).getString("modello"), text(rows[i], R.id.textView));
            assertEquals(expected.getJSONObject(i).getString("cilindrata"), text(rows[i], R.id.textView7));
            assertEquals(expected.getJSONObject(i).getString("targa"), text(rows[i], R.id.textView4));
        }

        ListView lista = activity.findViewById(R.id.lista);
        // Taps the second row (position 1, id 1). The booking intent must carry that item as its
        // json extra. The extra is re-parsed so that both sides are printed by the same
        // JSONObject.toString.
        lista.performItemClick(rows[1], 1, 1);

        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrenotaActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(expected.getJSONObject(1).toString(), new JSONObject(booking.getStringExtra("json")).toString());
    }

    @Test
    public void bookingShowsTheBikeAndMailsTheShop() throws Exception {
        JSONObject bike = new JSONArray(ws("lista_veicoli.php")).getJSONObject(0);
        Intent intent = new Intent().putExtra("json", bike.toString());
        Activity activity = Robolectric.buildActivity(PrenotaActivity.class, intent).setup().get();

        String testo = "Modello : Scooter 125\nCilindrata : 125\nTarga : AB12345";
        assertEquals(testo, ((TextView) activity.findViewById(R.id.testo)).getText().toString());
        assertPhotoLoaded((ImageView) activity.findViewById(R.id.imageView3));

        activity.findViewById(R.id.prenota).performClick();

        // The space after mailto: is part of the expected URI, so the screen must build it exactly
        // this way.
        assertEmailChooser(activity, "mailto: contatti@officina.example", testo);
    }
}
