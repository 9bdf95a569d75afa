/*
 * Fetches the list of promotions and shows it with AdapterPromo in the shared activity_promo
 * layout. onCreate binds lista, opens an indeterminate progress dialog and starts an asynchronous
 * GET. On success the body is decoded as UTF-8, parsed as a JSON array and set as the list's
 * adapter. The dialog links the steps: the success path, the JSON error path and the failure
 * callback each close it, and onDestroy closes it again if the screen goes away mid-request.
 */
package comunicando.it.motosprintracing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import comunicando.it.motosprintracing.adapter.AdapterPromo;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

public class ListaPromoActivity extends AppCompatActivity {

    private ProgressDialog progress;



    /**
     * Package-private so the binding class can assign it from R.id.lista.
     */
    ListView lista;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);

        // Must run after setContentView, or the lookup of R.id.lista finds nothing.
        unbinder = ButterKnife.bind(this, this);

        progress = ProgressDialog.show(this, "","Lista promozioni in corso.", true);

        String url = "http://api.officina.example/ws/lista_promo.php";

        AsyncHttpClient client = new AsyncHttpClient();

        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {


                try {
                    String content = new String(responseBody, "UTF-8");


                    // A body that is not a JSON array throws JSONException; the list then stays
                    // empty and the dialog is closed.
                    JSONArray jArray = new JSONArray(content);


                    AdapterPromo adapter = new AdapterPromo(getApplicationContext(), jArray);

                    // Safe to touch the view here because the handler delivers onSuccess on the
                    // main thread.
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
        // Covers leaving the screen before the request finishes.
        progress.dismiss();
        super.onDestroy();
    }
}
