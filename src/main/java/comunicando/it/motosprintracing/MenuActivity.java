/*
 * Shows the main menu and turns taps on its tiles into starts of other screens, each through a
 * plain Intent with no extras. onCreate inflates the layout, binds the activity with ButterKnife
 * and sets the listeners for the offers and profile tiles itself. The four public methods each
 * start one more screen.
 */
package comunicando.it.motosprintracing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MenuActivity extends AppCompatActivity {

    LinearLayout lista_promo;
    LinearLayout lista_tagliandi;
    LinearLayout contatti;
    LinearLayout lista_veicoli;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated. The returned Unbinder is kept in a field.
        unbinder = ButterKnife.bind(this, this);

        // If the layout lacked this id, findViewById would give null and setOnClickListener would
        // throw a NullPointerException during onCreate.
        findViewById(R.id.lista_offerte).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuActivity.this, ListaOfferteActivity.class));
            }
        });

        findViewById(R.id.mio_profilo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MenuActivity.this, MioProfiloActivity.class));
            }
        });
    }

    /**
     * Starts ListaPromoActivity. menuTilesOpenTheirScreens expects a tap on the lista_promo tile
     * to end up here.
     */
    public void listaPromoClicked() {
        startActivity(new Intent(this, ListaPromoActivity.class));
    }

    public void listaTagliandiClicked() {
        startActivity(new Intent(this, ListaTagliandiActivity.class));
    }

    public void contattiClicked() {
        startActivity(new Intent(this, ContattiActivity.class));
    }

    /**
     * Starts ListaVeicoliActivity, which the tests reach through the lista_noleggio tile.
     */
    public void listaVeicoliClicked() {
        startActivity(new Intent(this, ListaVeicoliActivity.class));
    }
}
