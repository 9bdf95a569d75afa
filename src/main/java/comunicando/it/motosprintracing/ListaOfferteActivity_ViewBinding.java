/*
 * Connects ListaOfferteActivity to its layout: the constructor finds the required ListView with id
 * lista under the given root, by default the window's decor view, and stores it in the activity's
 * lista field. unbind clears that field and fails on a second call.
 */
package comunicando.it.motosprintracing;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListaOfferteActivity_ViewBinding implements Unbinder {
  private ListaOfferteActivity target;

  public ListaOfferteActivity_ViewBinding(ListaOfferteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListaOfferteActivity_ViewBinding(ListaOfferteActivity target, View source) {
    this.target = target;

    target.lista = Utils.findRequiredViewAsType(source, R.id.lista, "field 'lista'", ListView.class);
  }

  @Override
  public void unbind() {
    ListaOfferteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lista = null;
  }
}
