package comunicando.it.motosprintracing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class PrenotaActivity extends AppCompatActivity {

    private ImageView foto;
    private TextView testo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prenota);

        foto =  findViewById(R.id.imageView3);
        testo =  findViewById(R.id.testo);


        Bundle bundle = this.getIntent().getExtras();
        String jsonString = bundle.getString("json");

        try {

            JSONObject json = new JSONObject(jsonString);

            Log.d("foto",json.getString("foto"));
            Picasso.get().load(json.getString("foto")).into(foto);

            testo.setText("Modello : " + json.getString("modello") + "\nCilindrata : " + json.getString("cilindrata")
                    + "\nTarga : " + json.getString("targa"));


            findViewById(R.id.prenota).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Send Email
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto: contatti@officina.example"));
            /* Fill it with Data */
                    emailIntent.putExtra(Intent.EXTRA_TEXT, testo.getText().toString());

            /* Send it off to the Activity-Chooser */
                    startActivity(Intent.createChooser(emailIntent, "Info"));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
