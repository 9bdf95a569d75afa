/*
 * Binds a JSON array of vehicle records to list rows, one row per element. Each row's child views
 * are looked up once and cached in a holder kept as the view's tag; every call then fills the
 * texts and a Picasso-loaded photo from the record at that position.
 */
package comunicando.it.motosprintracing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import comunicando.it.motosprintracing.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterVeicoli extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private JSONArray array;
    public AdapterVeicoli(final Context context, final JSONArray array) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext= context;
        this.array=array;
    }

    @Override
    public int getCount() {
        // The row count is read from the array on every call, so the array must be non-null.
        return this.array.length();
    }

    @Override
    public Object getItem(final int id) {
        return  id;
    }

    @Override
    public long getItemId(final int id) {
        return id;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh view is inflated and searched; a recycled one already carries its holder.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_veicoli, null);
            holder = new ViewHolder();
            holder.modello = convertView
                    .findViewById(R.id.textView);
            holder.cilindrata = convertView
                    .findViewById(R.id.textView7);
            holder.targa = convertView
                    .findViewById(R.id.textView4);
            holder.foto = convertView
                    .findViewById(R.id.imageView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If a key is absent, getString throws, later fields keep what the recycled view showed,
        // and the row is still returned.
        try {
            JSONObject obj=this.array.getJSONObject(pos);
            holder.modello.setText(obj.getString("modello"));
            holder.cilindrata.setText(obj.getString("cilindrata"));
            holder.targa.setText(obj.getString("targa"));
            // Picasso loads the image from the record's URL and sets it on the holder's view.
            Picasso.get().load(obj.getString("foto")).into(holder.foto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        TextView modello;
        TextView cilindrata;
        TextView targa;
        ImageView foto;
    }
}
