package comunicando.it.motosprintracing;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class MioProfiloActivity extends AppCompatActivity {


        private ProgressDialog progress = null;
        private Unbinder unbinder;

        EasyTextInputLayout nome;

        EasyTextInputLayout cognome;

        EasyTextInputLayout targa;

        EasyTextInputLayout modello;

        EasyTextInputLayout cilindrata;

        EasyTextInputLayout km;

        EasyTextInputLayout telefono;


        Button submitButton;

        EasyForm easyForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.profilo);

        unbinder = ButterKnife.bind(this, this);

        ACache mCache = ACache.get(getApplication());

        profilo_ws("http://api.officina.example/ws/getProfilo.php?id="+mCache.getAsString("id"));

    }


    public void profilo_ws(String URL){

        Log.i("url",URL);
        progress = ProgressDialog.show(this, "","Login in corso.", true);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(URL,new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                try {
                    String result = new String(response, "UTF-8");
                    JSONObject jObj = new JSONObject(result);

                    nome.getEditText().setText(jObj.getJSONObject("utente").getString("nome"));
                    cognome.getEditText().setText(jObj.getJSONObject("utente").getString("cognome"));
                    modello.getEditText().setText(jObj.getJSONObject("utente").getString("modello"));
                    targa.getEditText().setText(jObj.getJSONObject("utente").getString("targa"));
                    telefono.getEditText().setText(jObj.getJSONObject("utente").getString("telefono"));
                    km.getEditText().setText(jObj.getJSONObject("utente").getString("km"));
                    cilindrata.getEditText().setText(jObj.getJSONObject("utente").getString("cilindrata"));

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

    public void submitButtonClicked() {

        int cilindrataCc;
        try {
            cilindrataCc=Integer.parseInt(cilindrata.getEditText().getText().toString());
            Integer.parseInt(km.getEditText().getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "Form non valida.",
                    Toast.LENGTH_SHORT).show();
            return;
        }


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


            ACache mCache = ACache.get(getApplication());
            String id =mCache.getAsString("id");

            saveProfilo_ws("http://api.officina.example/ws/saveProfilo.php?nome=" +
                    Uri.encode(nome.getEditText().getText().toString()) + "&cognome=" +Uri.encode(cognome.getEditText().getText().toString()) +
                    "&targa="+Uri.encode(targa.getEditText().getText().toString())+"&cilindrata="+
                    Uri.encode(cilindrata.getEditText().getText().toString())+
                    "&modello="+Uri.encode(modello.getEditText().getText().toString())+"&km="+Uri.encode(km.getEditText().getText().toString())+
                    "&telefono="+Uri.encode(telefono.getEditText().getText().toString())+"&id="+id);

        }

    }

    public void saveProfilo_ws(String URL){

        Log.i("url",URL);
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
                    new String(response, "UTF-8");


                    ACache mCache = ACache.get(getApplication());
                    mCache.put("km",km.getEditText().getText().toString());
                    mCache.put("cilindrata",cilindrata.getEditText().getText().toString());

                    Toast.makeText(getApplicationContext(), "Profilo modificato.",
                            Toast.LENGTH_SHORT).show();

                    MioProfiloActivity.this.finish();

                    progress.dismiss();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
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
