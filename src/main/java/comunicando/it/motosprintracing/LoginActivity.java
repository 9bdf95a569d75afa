/*
 * Logs the user in against a web service and remembers the credentials for the next launch.
 * onCreate binds the views, puts an e-mail regex on the e-mail field, sends the website link to
 * the browser and pre-fills e-mail and password from ACache. The binding class routes clicks to
 * submitButtonClicked, which validates the form and builds the login URL, and to registrati. On
 * success login_ws stores the credentials plus km, id and cilindrata in ACache, which
 * ListaTagliandiActivity later reads, and then opens MenuActivity.
 */
package comunicando.it.motosprintracing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.emmasuzuki.easyform.EasyForm;
import com.emmasuzuki.easyform.EasyTextInputLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    private ProgressDialog progress;



    /**
     * These view fields are assigned by the binding class, so they stay package-private.
     */
    Button submitButton;
    TextView registrati;

    EasyTextInputLayout emailEditText;
    EasyTextInputLayout password;
    EasyForm easyForm;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        unbinder = ButterKnife.bind(this, this);

        // EasyForm checks the field against the platform's e-mail pattern when the form is
        // validated.
        emailEditText.setRegexPattern(Patterns.EMAIL_ADDRESS.pattern());


        findViewById(R.id.sitoweb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.agenzia.example"));
                startActivity(browserIntent);
            }
        });

        // These keys are written only in login_ws's success branch, so the pre-filled values come
        // from the last accepted login.
        ACache mCache = ACache.get(this);
        String mail = mCache.getAsString("email");
        String ps = mCache.getAsString("psw");

        emailEditText.getEditText().setText(mail);
        password.getEditText().setText(ps);
    }

    /**
     * Called from the binding class when the registrati view is clicked.
     */
    public void registrati() {
        Intent intent = new Intent(this, RegistratiActivity.class);
        startActivity(intent);
    }



    //Chiama il web service di login all'url indicato e, se il login riesce, salva i dati dell'utente
    public void login_ws(String url) {

        // Solo la parte senza parametri: la query contiene la password
        Log.i("url", url.split("\\?")[0]);

        // Created only here, so progress stays null until the first login attempt, which is why
        // onDestroy checks it.
        progress = ProgressDialog.show(this, "","Login in corso.", true);

        AsyncHttpClient client = new AsyncHttpClient();
        // The caller already escapes each parameter with Uri.encode, so the URL is sent exactly as
        // built.
        client.setURLEncodingEnabled(false);

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {


                try {
                    final String content = new String(responseBody, "UTF-8");



                    JSONObject jsnObj = new JSONObject(content);

                    // The server marks a refused login with code "100" inside the utente object:
                    // its message is shown and nothing is cached. Any other code counts as
                    // success.
                    if (jsnObj.getJSONObject("utente").getString("code").equalsIgnoreCase("100")) {

                        Toast.makeText(getApplicationContext(), jsnObj.getJSONObject("utente").getString("message"), Toast.LENGTH_SHORT).show();

                    }
                    else {
                        // The credentials are read back from the form fields, not from the
                        // response, so the cache holds exactly what the user typed.
                        ACache mCache = ACache.get(getApplication());
                        mCache.put("email", emailEditText.getEditText().getText().toString());
                        mCache.put("psw", password.getEditText().getText().toString());

                        // km and cilindrata stay strings here; ListaTagliandiActivity later parses
                        // them with Integer.parseInt, so they must be integers.
                        mCache.put("km", jsnObj.getJSONObject("utente").getString("km"));

                        mCache.put("id", jsnObj.getJSONObject("utente").getString("id"));

                        mCache.put("cilindrata", jsnObj.getJSONObject("utente").getString("cilindrata"));


                        Toast.makeText(getApplicationContext(), jsnObj.getJSONObject("utente").getString("message"), Toast.LENGTH_SHORT).show();

                        Intent i = new Intent(getApplicationContext(),MenuActivity.class);
                        startActivity(i);
                    }
                    // Reached on both branches, so the dialog closes whether or not the login was
                    // accepted.
                    progress.dismiss();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progress.dismiss();
            }

            @Override
            public void onRetry(int retryNo) {

            }
        });

    }


    /**
     * Invoked through the binding class's debounced click listener on submit_button.
     */
    public void submitButtonClicked() {

        easyForm.validate();

        if (easyForm.isValid()) {

            login_ws("http://api.officina.example/ws/login.php?email=" + Uri.encode(emailEditText.getEditText().getText().toString()) + "&password=" + Uri.encode(password.getEditText().getText().toString()));

        } else {
            Toast.makeText(getApplicationContext(), "Form non valida.", Toast.LENGTH_SHORT).show();


        }
    }

    @Override
    protected void onDestroy() {
        // progress is null if the user never pressed submit.
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
