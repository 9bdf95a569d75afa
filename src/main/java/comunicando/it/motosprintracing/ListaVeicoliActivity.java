/*
 * Lists the vehicles fetched from the server and opens PrenotaActivity for the one tapped. It
 * reuses the activity_promo layout and the same request flow as the offer list. It also keeps the
 * parsed array in jVeicoli, which links the response handler to the click listener so the tapped
 * item can be passed on. The click listener is installed before the request starts, and the
 * progress dialog is closed by the handler or by onDestroy.
 */
package comunicando.it.motosprintracing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import comunicando.it.motosprintracing.adapter.AdapterVeicoli;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class ListaVeicoliActivity extends AppCompatActivity {

    private ProgressDialog progress;

    /**
     * Set only in onSuccess. List positions index straight into it because the adapter is built
     * from the same array.
     */
    private JSONArray jVeicoli;

    ListView lista;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);

        unbinder = ButterKnife.bind(this, this);

        progress = ProgressDialog.show(this, "","Lista offerte in corso.", true);

        // Rows exist only once the adapter is set, which happens right after jVeicoli is filled,
        // so a tap always finds the array in place.
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                Intent intent = new Intent(ListaVeicoliActivity.this, PrenotaActivity.class);

                try {
                    // The object is passed in its string form (joining it with an empty string
                    // calls toString) under the key json; if getJSONObject fails, PrenotaActivity
                    // still starts, without the extra.
                    intent.putExtra("json",jVeicoli.getJSONObject(position) + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }



                startActivity(intent);

            }
        });

        String url = "http://api.officina.example/ws/lista_veicoli.php";

        AsyncHttpClient client = new AsyncHttpClient();

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {


                try {
                    String content = new String(responseBody, "UTF-8");



                    JSONArray jArray = new JSONArray(content);

                    // Assigned before the adapter is attached, so no click can reach a null array.
                    jVeicoli = jArray;

                    AdapterVeicoli adapter = new AdapterVeicoli(getApplicationContext(), jArray);

                    lista.setAdapter(adapter );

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

    @Override
    protected void onDestroy() {
        // Closes the dialog if the screen is left before the response arrives.
        progress.dismiss();
        super.onDestroy();
    }
}
