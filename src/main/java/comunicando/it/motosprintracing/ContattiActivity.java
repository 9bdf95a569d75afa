/*
 * Shows one map screen with a single marker at the shop. onCreate inflates the layout, finds the
 * map fragment by R.id.map and asks it for the map asynchronously, with this activity as the
 * callback. onMapReady then receives the GoogleMap, keeps it in mMap, places the marker and
 * centres the camera on it, so nothing touches the map before that callback runs.
 */
package comunicando.it.motosprintracing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContattiActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, and only read inside that callback.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contatti);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once, and onMapReady is called later on the main thread when the
        // map is loaded.
        mapFragment.getMapAsync(this);
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the shop's address and moves the camera there.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the shop and move the camera
        LatLng officina = new LatLng(44.396751, 8.946856);
        mMap.addMarker(new MarkerOptions().position(officina).title("Via Esempio 1"));
        // Zoom 17 is close to street level, and moveCamera jumps there without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(officina, 17.0f));

    }
}
