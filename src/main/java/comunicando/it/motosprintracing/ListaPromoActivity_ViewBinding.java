/*
 * Connects ListaPromoActivity to its layout: the constructor finds the required ListView with id
 * lista under the given root, by default the window's decor view, and stores it in lista. unbind
 * clears it, and a second call throws.
 */
package comunicando.it.motosprintracing;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListaPromoActivity_ViewBinding implements Unbinder {
  private ListaPromoActivity target;

  public ListaPromoActivity_ViewBinding(ListaPromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListaPromoActivity_ViewBinding(ListaPromoActivity target, View source) {
    this.target = target;

    target.lista = Utils.findRequiredViewAsType(source, R.id.lista, "field 'lista'", ListView.class);
  }

  @Override
  public void unbind() {
    ListaPromoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lista = null;
  }
}
