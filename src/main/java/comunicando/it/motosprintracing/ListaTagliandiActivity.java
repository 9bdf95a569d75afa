/*
 * Shows the service intervals and pops up a dialog with the next service due. onCreate fills two
 * text views with fixed HTML text, then reads the vehicle's km and cilindrata from ACache, where
 * LoginActivity stores them after a successful login, and picks the next service message from
 * them. The dialog's Prenota button opens a mail chooser with that message as its text, and the
 * Chiudi button has an empty handler.
 */
package comunicando.it.motosprintracing;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.shashank.sony.fancydialoglib.Animation;
import com.shashank.sony.fancydialoglib.FancyAlertDialog;
import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;
import com.shashank.sony.fancydialoglib.Icon;

import org.afinal.simplecache.ACache;

public class ListaTagliandiActivity extends AppCompatActivity {

    TextView testo1;
    TextView testo2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tagliando);


        testo1 = findViewById(R.id.testo1);
        testo2 = findViewById(R.id.testo2);

        // Using the customized formatted message with the HTML tags to apply
        // the Typefaces in the TextView
        final String messageBlack1 = "<a>O annualmente se non raggiunta la scadenza di un intervallo chilometrico." +
                "</a><br>";
        final String messageSlim1 =
                "<b>Tricity</b>" + " <a>1000 km 4000 km 8000 km 12000 km 16000 km 20000 km</a><br>" +                        "<b>Cambio olio a seconda del modello chiedi ai nostri tecnici.</b><br>";

        final String messageBlack2 = "<a>O annualmente se non raggiunta la scadenza di un intervallo chilometrico." +
                "</a><br>";
        final String messageSlim2 =
                "<b>Cambio olio ogni 5.000 km</b><br>";

        // Each text is the general yearly rule followed by the model-specific line.
        final String finalText1 = messageBlack1 + messageSlim1;
        final String finalText2 = messageBlack2 + messageSlim2;

        // This function converts html text to a readable format with Typeface styling
        testo1.setText(Html.fromHtml(finalText1, Html.FROM_HTML_MODE_COMPACT));
        testo2.setText(Html.fromHtml(finalText2, Html.FROM_HTML_MODE_COMPACT));

        ACache mCache = ACache.get(this);
        String kmStr = mCache.getAsString("km");

        // Both values are cached as strings, so this screen needs a prior login to have stored
        // them; a missing or non-numeric value makes parseInt throw NumberFormatException.
        int km = Integer.parseInt(kmStr);

        String cilindrataStr = mCache.getAsString("cilindrata");

        int cilindrata = Integer.parseInt(cilindrataStr);

        // Default message, kept when km is below 1000, before the first service.
        String messaggio = "1° tagliando a 1000 km o entro 12 mesi dall'immatricolazione";
        // Two interval tables are used: from 250 upwards the services fall every 10000 km, and
        // below 250 every 6000 km. Each range includes its upper end, so exactly 10000 km still
        // gives the 2nd service. Example: cilindrata 300 and km 15000 fall in (10000, 20000] and
        // give the 3rd service at 20000 km; cilindrata 125 and km 15000 fall in (12000, 18000] and
        // give the 4th at 18000 km.
        if (cilindrata >= 250) {
            if (km >= 1000 ) {

                 if  ((km >= 1000) &&  (km  <=  10000)  ) {
                    messaggio = "2° tagliando a 10000 km ";
                } else if ((km > 10000) &&  (km  <=  20000)    ) {
                    messaggio =    "3° tagliando a 20000 km ";
                } else if ((km > 20000) &&  (km  <=  30000)   ) {
                     messaggio =  "4° tagliando a 30000 km ";
                } else if ((km > 30000) &&  (km  <=  40000)   ) {
                     // Past 40000 km no range matches, and the else that follows sets an empty
                     // message.
                     messaggio =  "5° tagliando a 40000 km ";
                } else  messaggio =  "";
            }
        } else
            if (cilindrata <  250) {
                if (km >= 1000 ) {

                if  ((km >= 1000) &&  (km  <=  6000)  ) {
                    messaggio =    "2° tagliando a 6000 km ";
                } else if ((km > 6000) &&  (km  <=  12000)    ) {
                    messaggio =   "3° tagliando a 12000 km ";
                } else if ((km > 12000) &&  (km  <=  18000)   ) {
                    messaggio = "4° tagliando a 18000 km ";
                } else if ((km > 18000) &&  (km  <=  24000)   ) {
                    // Past 24000 km no range matches and the message becomes empty, so the dialog
                    // shows no text.
                    messaggio =    "5° tagliando a 24000 km ";
                } else  messaggio =  "";
            }
        } else  messaggio =  "";

        // The anonymous listener below can only capture a final variable, and messaggio is
        // reassigned above, so a final copy is taken.
        final String finalMess = messaggio;
        new FancyAlertDialog.Builder(this)
                .setTitle("Prossimo Tagliando")
                .setBackgroundColor(Color.parseColor("#716f6f"))  //Don't pass R.color.colorvalue
                .setMessage(messaggio)
                .setNegativeBtnText("Chiudi")
                .setPositiveBtnBackground(Color.parseColor("#f4000c"))  //Don't pass R.color.colorvalue
                .setPositiveBtnText("Prenota")
                .setNegativeBtnBackground(Color.parseColor("#716f6f"))  //Don't pass R.color.colorvalue
                .setAnimation(Animation.POP)
                .isCancellable(true)
                .setIcon(R.mipmap.ic_launcher, Icon.Visible)
                .OnPositiveClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {
                        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps, and
                        // the chosen service message becomes the mail text.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto: assistenza@officina.example"));
                        emailIntent.putExtra(Intent.EXTRA_TEXT, finalMess);
                        startActivity(Intent.createChooser(emailIntent, "Info"));
                    }
                })
                .OnNegativeClicked(new FancyAlertDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }
}
