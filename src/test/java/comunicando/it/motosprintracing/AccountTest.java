package comunicando.it.motosprintracing;

import static comunicando.it.motosprintracing.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.emmasuzuki.easyform.EasyTextInputLayout;

import org.afinal.simplecache.ACache;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * ACache.get on the Robolectric application gives the store that the screens read and write.
     * The test uses it to seed remembered credentials and to check what a login, registration or
     * profile save wrote.
     */
    private final ACache cache = ACache.get(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        startWebService();
    }

    /** Registers a user in the stand-in; gives its id. */
    private static String registered(String email) throws Exception {
        // The password is sent URL-encoded as segreta%231, so the account holds segreta#1, the
        // password the login tests type. If the answer has no utente object, getJSONObject throws
        // a JSONException.
        return new JSONObject(ws("register.php?nome=Mario&cognome=Rossi&email=" + email
                + "&targa=AB123CD&modello=Naked&km=12000&password=segreta%231&telefono=3331234567&cilindrata=650"))
                .getJSONObject("utente").getString("id");
    }

    /**
     * Each field is an EasyTextInputLayout wrapper. The text goes into its first child, the
     * EditText, which is where the form's validation reads it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EasyTextInputLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EasyTextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    /**
     * The toast is reset first so that the wait below stops on this submit's toast, not on one
     * left over from an earlier step. getNextStartedActivity also consumes the intent it returns.
     */
    private static Intent submit(final Activity activity) throws Exception {
        ShadowToast.reset();
        click(activity.findViewById(R.id.submit_button));
        // Every tested path ends in a toast, whether it succeeds or is refused. The toast is
        // therefore the sign that the asynchronous answer has been handled. A path that showed
        // none would fail after ten seconds.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts from the launcher activity, which the first test shows to be LoginActivity. It fills
     * the email and password fields without submitting.
     */
    private Activity login(String email, String password) throws Exception {
        Activity activity = launchApp();
        type(activity, R.id.email_check_edittext, email);
        type(activity, R.id.confirm_password_input, password);
        return activity;
    }

    @Test
    public void loginCachesTheUserAndOpensTheMenu() throws Exception {
        // The cached km and cilindrata, 12000 and 650, can only come from the account that
        // registered() created. The login form carries only email and password.
        String id = registered("login@example.it");
        Activity activity = login("login@example.it", "segreta#1");
        assertTrue(activity instanceof LoginActivity);

        Intent next = submit(activity);

        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Benvenuto Mario.", ShadowToast.getTextOfLatestToast());
        assertEquals("login@example.it", cache.getAsString("email"));
        assertEquals("segreta#1", cache.getAsString("psw"));
        assertEquals("12000", cache.getAsString("km"));
        assertEquals(id, cache.getAsString("id"));
        assertEquals("650", cache.getAsString("cilindrata"));
    }

    @Test
    public void loginRefusesAWrongPasswordOrAnInvalidForm() throws Exception {
        registered("wrong@example.it");
        Activity activity = login("wrong@example.it", "sbagliata");
        assertNull(submit(activity));
        assertEquals("Email o password errati.", ShadowToast.getTextOfLatestToast());
        assertNull(cache.getAsString("id"));

        // The dialog record is cleared, so the null check below shows that the malformed email was
        // refused before any progress dialog opened, that is, before any web-service call.
        ShadowDialog.reset();
        activity = login("non-una-email", "segreta#1");
        assertNull(submit(activity));
        assertEquals("Form non valida.", ShadowToast.getTextOfLatestToast());
        assertNull("no web-service call", ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginShowsTheRememberedCredentials() throws Exception {
        // These are seeded before launch, because the login screen fills its fields from the cache
        // while it is created.
        cache.put("email", "ricordata@example.it");
        cache.put("psw", "segreta");

        Activity activity = launchApp();

        assertEquals("ricordata@example.it", text(activity, R.id.email_check_edittext));
        assertEquals("segreta", text(activity, R.id.confirm_password_input));
    }

    @Test
    public void siteWebOpensTheShopSite() throws Exception {
        Activity activity = launchApp();
        activity.findViewById(R.id.sitoweb).performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://www.agenzia.example"), browser.getData());
    }

    /**
     * Goes through the login screen's registrati button, then builds RegistratiActivity from the
     * intent that tap started, so the screen gets exactly what the app sends. Eight of the fields
     * get fixed values; the caller picks the cilindrata.
     */
    private static Activity registration(String email, String cilindrata) throws Exception {
        Activity login = launchApp();
        click(login.findViewById(R.id.registrati));
        Activity activity = Robolectric.buildActivity(RegistratiActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        type(activity, R.id.email, email);
        type(activity, R.id.password, "nuova");
        type(activity, R.id.nome, "Luca");
        type(activity, R.id.cognome, "Bianchi");
        type(activity, R.id.targa, "XY987ZW");
        type(activity, R.id.modello, "Scooter");
        type(activity, R.id.cilindrata, cilindrata);
        type(activity, R.id.km, "800");
        type(activity, R.id.telefono, "+39 3337654321");
        return activity;
    }

    @Test
    public void registerStoresTheUserAndOpensTheMenu() throws Exception {
        Intent next = submit(registration("nuovo@example.it", "125"));

        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Registrazione completata.", ShadowToast.getTextOfLatestToast());
        assertEquals("nuovo@example.it", cache.getAsString("email"));
        assertEquals("nuova", cache.getAsString("psw"));
        assertEquals("800", cache.getAsString("km"));
        assertEquals("125", cache.getAsString("cilindrata"));
        JSONObject utente = new JSONObject(ws("login.php?email=nuovo@example.it&password=nuova")).getJSONObject("utente");
        assertEquals(cache.getAsString("id"), utente.getString("id"));
        assertEquals("+39 3337654321", profilo(cache.getAsString("id")).getString("telefono"));
    }

    @Test
    public void registerRefusesAnInvalidFormATakenEmailAndUnexpectedCilindrata() throws Exception {
        registered("preso@example.it");
        assertNull(submit(registration("preso@example.it", "650")));
        assertEquals("Email già registrata.", ShadowToast.getTextOfLatestToast());

        Activity activity = registration("vuoto@example.it", "650");
        // An empty telephone fails the form's not-empty check before any call is made.
        type(activity, R.id.telefono, "");
        assertNull(submit(activity));
        assertEquals("Form non valida.", ShadowToast.getTextOfLatestToast());

        // The cilindrata is checked in the app before any call: 40, 1400 and 200 are refused with
        // no progress dialog, while 125, 300 and 650 pass elsewhere in this class.
        for (String cilindrata : new String[] {"40", "1400", "200"}) {
            ShadowDialog.reset();
            assertNull(submit(registration("cil" + cilindrata + "@example.it", cilindrata)));
            assertEquals(cilindrata, "Cilindrata non prevista.", ShadowToast.getTextOfLatestToast());
            assertNull("no web-service call", ShadowDialog.getLatestDialog());
        }
        // None of the refused registrations cached an id.
        assertNull(cache.getAsString("id"));
    }

    private static JSONObject profilo(String id) throws Exception {
        return new JSONObject(ws("getProfilo.php?id=" + id)).getJSONObject("utente");
    }

    /**
     * Registers a user, caches its id where the profile screen reads it, and waits until the km
     * field is filled. From then on the form holds the server's values, loaded asynchronously,
     * before the test reads or changes them.
     */
    private Activity profile(String email) throws Exception {
        cache.put("id", registered(email));
        final Activity activity = Robolectric.buildActivity(MioProfiloActivity.class).setup().get();
        waitFor(() -> !text(activity, R.id.km).isEmpty());
        return activity;
    }

    @Test
    public void profileShowsAndSavesTheUser() throws Exception {
        Activity activity = profile("profilo@example.it");
        assertEquals("Mario", text(activity, R.id.nome));
        assertEquals("Rossi", text(activity, R.id.cognome));
        assertEquals("AB123CD", text(activity, R.id.targa));
        assertEquals("Naked", text(activity, R.id.modello));
        assertEquals("650", text(activity, R.id.cilindrata));
        assertEquals("12000", text(activity, R.id.km));
        assertEquals("3331234567", text(activity, R.id.telefono));

        type(activity, R.id.km, "15000");
        type(activity, R.id.cilindrata, "300");
        type(activity, R.id.telefono, "+39 3331234567");
        // The success toast comes once the server has accepted the changes. The screen then
        // finishes, and both the cache and the server hold the new km and cilindrata.
        submit(activity);

        assertEquals("Profilo modificato.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("15000", cache.getAsString("km"));
        assertEquals("300", cache.getAsString("cilindrata"));
        JSONObject utente = profilo(cache.getAsString("id"));
        assertEquals("15000", utente.getString("km"));
        assertEquals("300", utente.getString("cilindrata"));
        assertEquals("+39 3331234567", utente.getString("telefono"));
    }

    @Test
    public void profileRefusesUnexpectedCilindrataOrAnEmptyNumberAndLetsGoOfAnUnknownUser() throws Exception {
        Activity activity = profile("fuori@example.it");
        // Each row gives the cilindrata, the km and the expected toast. 1400 is refused as a size.
        // An empty cilindrata or km fails the form check first, so its toast is Form non valida.
        String[][] cases = {{"1400", "12000", "Cilindrata non prevista."}, {"", "12000", "Form non valida."},
                {"650", "", "Form non valida."}};
        for (String[] values : cases) {
            type(activity, R.id.cilindrata, values[0]);
            type(activity, R.id.km, values[1]);
            submit(activity);
            assertEquals(values[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // profile() cached only the id, so a km value here could only have come from a refused
        // save.
        assertNull("nothing saved", cache.getAsString("km"));

        // an id that the server doesn't know gets no profile, and the progress dialog goes
        cache.put("id", "0");
        Robolectric.buildActivity(MioProfiloActivity.class).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
