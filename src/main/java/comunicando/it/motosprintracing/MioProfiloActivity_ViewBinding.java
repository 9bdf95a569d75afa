package comunicando.it.motosprintracing;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emmasuzuki.easyform.EasyForm;
import com.emmasuzuki.easyform.EasyTextInputLayout;

public class MioProfiloActivity_ViewBinding implements Unbinder {
  private MioProfiloActivity target;

  private View submitButtonView;

  public MioProfiloActivity_ViewBinding(MioProfiloActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MioProfiloActivity_ViewBinding(final MioProfiloActivity target, View source) {
    this.target = target;

    View view;
    target.nome = Utils.findRequiredViewAsType(source, R.id.nome, "field 'nome'", EasyTextInputLayout.class);
    target.cognome = Utils.findRequiredViewAsType(source, R.id.cognome, "field 'cognome'", EasyTextInputLayout.class);
    target.targa = Utils.findRequiredViewAsType(source, R.id.targa, "field 'targa'", EasyTextInputLayout.class);
    target.modello = Utils.findRequiredViewAsType(source, R.id.modello, "field 'modello'", EasyTextInputLayout.class);
    target.cilindrata = Utils.findRequiredViewAsType(source, R.id.cilindrata, "field 'cilindrata'", EasyTextInputLayout.class);
    target.km = Utils.findRequiredViewAsType(source, R.id.km, "field 'km'", EasyTextInputLayout.class);
    target.telefono = Utils.findRequiredViewAsType(source, R.id.telefono, "field 'telefono'", EasyTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClicked();
      }
    });
    target.easyForm = Utils.findRequiredViewAsType(source, R.id.form, "field 'easyForm'", EasyForm.class);
  }

  @Override
  public void unbind() {
    MioProfiloActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nome = null;
    target.cognome = null;
    target.targa = null;
    target.modello = null;
    target.cilindrata = null;
    target.km = null;
    target.telefono = null;
    target.submitButton = null;
    target.easyForm = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
