package comunicando.it.motosprintracing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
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

public class RegistratiActivity extends AppCompatActivity {


        private ProgressDialog progress = null;
        private Unbinder unbinder;


        EasyTextInputLayout email;

        EasyTextInputLayout password;

        EasyTextInputLayout nome;

        EasyTextInputLayout cognome;

        EasyTextInputLayout targa;

        EasyTextInputLayout modello;

        EasyTextInputLayout cilindrata;

        EasyTextInputLayout km;

        EasyTextInputLayout telefono;

        Button registerButton;

        EasyForm easyForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registrazione);

        unbinder = ButterKnife.bind(this, this);

        email.setRegexPattern(Patterns.EMAIL_ADDRESS.pattern());


    }

    public void submitButtonClicked() {

        easyForm.validate();

        if (easyForm.isValid()) {

            int cilindrataCc=Integer.parseInt(cilindrata.getEditText().getText().toString());

            if(cilindrataCc<50) {

                Toast.makeText(getApplicationContext(), "Cilindrata non prevista.",
                        Toast.LENGTH_SHORT).show();

            }else if(cilindrataCc>1300) {

                    Toast.makeText(getApplicationContext(), "Cilindrata non prevista.",
                            Toast.LENGTH_SHORT).show();

            }else if( cilindrataCc>150 && cilindrataCc<250){
                Toast.makeText(getApplicationContext(), "Cilindrata non prevista.",
                        Toast.LENGTH_SHORT).show();
            }else{

                register_ws("http://api.officina.example/ws/register.php?nome=" +
                        Uri.encode(nome.getEditText().getText().toString()) + "&cognome=" +Uri.encode(cognome.getEditText().getText().toString()) + "&email=" +
                        Uri.encode(email.getEditText().getText().toString()) + "&targa="+Uri.encode(targa.getEditText().getText().toString())+
                        "&modello="+Uri.encode(modello.getEditText().getText().toString())+"&km="+Uri.encode(km.getEditText().getText().toString())+
                        "&password="+Uri.encode(password.getEditText().getText().toString()) +
                        "&telefono="+Uri.encode(telefono.getEditText().getText().toString()) +
                        "&cilindrata="+Uri.encode(cilindrata.getEditText().getText().toString()));


            }


        }else{
            Toast.makeText(getApplicationContext(), "Form non valida.",
                    Toast.LENGTH_SHORT).show();

        }

    }

    public void register_ws(String URL){

        // the password is masked so it never reaches the log
        Log.i("url",URL.replaceAll("password=[^&]*", "password=***"));
        progress = ProgressDialog.show(this, "","Registrazione in corso.", true);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setURLEncodingEnabled(false);
        client.get(URL,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                try {
                    String result = new String(response, "UTF-8");
                    JSONObject jObj = new JSONObject(result);


                    if(jObj.getJSONObject("utente").getString("code").equalsIgnoreCase("100")){

                        Toast.makeText(getApplicationContext(), jObj.getJSONObject("utente").getString("message"),
                                Toast.LENGTH_SHORT).show();

                    }else {


                        ACache mCache = ACache.get(getApplication());
                        mCache.put("email",email.getEditText().getText().toString());
                        mCache.put("psw",password.getEditText().getText().toString());
                        mCache.put("km",km.getEditText().getText().toString());
                        mCache.put("id", jObj.getJSONObject("utente").getString("id"));
                        mCache.put("cilindrata",cilindrata.getEditText().getText().toString());

                        Intent in = new Intent(getApplicationContext(),MenuActivity.class);
                        startActivity(in);


                        Toast.makeText(getApplicationContext(), jObj.getJSONObject("utente").getString("message"),
                                Toast.LENGTH_SHORT).show();
                    }


                    progress.dismiss();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress.dismiss();
                }

            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response,
                                  Throwable error) {

                progress.dismiss();


            }
        });

    }



    @Override
    protected void onDestroy() {
        if (progress != null) {
            progress.dismiss();
        }
        super.onDestroy();
    }
}
