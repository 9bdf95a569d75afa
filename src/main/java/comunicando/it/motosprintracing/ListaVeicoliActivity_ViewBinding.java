/*
 * Connects ListaVeicoliActivity to its layout: the constructor finds the required ListView with id
 * lista under the given root, by default the decor view, and stores it in lista. unbind clears it
 * and throws if already cleared.
 */
package comunicando.it.motosprintracing;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListaVeicoliActivity_ViewBinding implements Unbinder {
  private ListaVeicoliActivity target;

  public ListaVeicoliActivity_ViewBinding(ListaVeicoliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListaVeicoliActivity_ViewBinding(ListaVeicoliActivity target, View source) {
    this.target = target;

    target.lista = Utils.findRequiredViewAsType(source, R.id.lista, "field 'lista'", ListView.class);
  }

  @Override
  public void unbind() {
    ListaVeicoliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lista = null;
  }
}
