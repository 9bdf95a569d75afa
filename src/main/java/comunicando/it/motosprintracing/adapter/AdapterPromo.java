/*
 * Feeds a ListView from a JSONArray, one row per element. Each row shows the element's titolo and
 * descrizione strings and has Picasso load the image at its foto URL. Rows are recycled with the
 * ViewHolder pattern: a newly inflated view carries its holder in its tag, so the findViewById
 * lookups run once per row view rather than once per bind.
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

public class AdapterPromo extends BaseAdapter {
    private LayoutInflater mInflater;
    private JSONArray array;
    public AdapterPromo(final Context context, final JSONArray array) {
        this.mInflater = LayoutInflater.from(context);
        this.array=array;
    }

    @Override
    public int getCount() {
        // The array is read each time the count is asked for, so the list reflects changes to it
        // only after notifyDataSetChanged. A null array throws a NullPointerException here.
        return this.array.length();
    }

    @Override
    public Object getItem(final int id) {
        // Returns the position itself, boxed as an Integer, not the JSON element.
        return  id;
    }

    @Override
    public long getItemId(final int id) {
        return id;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.list_item_promo, null);
            holder = new ViewHolder();
            holder.titolo = convertView
                    .findViewById(R.id.titolo);
            holder.descrizione = convertView
                    .findViewById(R.id.descrizione);
            holder.foto = convertView
                    .findViewById(R.id.foto);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A missing key throws before the later setters run, so a recycled row keeps the old text
        // or photo in the remaining fields. The exception is only printed.
        try {
            JSONObject obj=this.array.getJSONObject(pos);
            holder.titolo.setText(obj.getString("titolo"));
            holder.descrizione.setText(obj.getString("descrizione"));
            // Picasso.get() needs PicassoProvider to have run, which ListsTest sets up. The image
            // arrives asynchronously, so tests wait for the drawable.
            Picasso.get().load(obj.getString("foto")).into(holder.foto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titolo;
        TextView descrizione;
        ImageView foto;
    }
}
