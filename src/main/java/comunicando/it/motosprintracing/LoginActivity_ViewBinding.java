/*
 * Binds LoginActivity to its layout. The constructor finds each required view by id and stores it
 * in the matching activity field. It also hooks the submit and registrati views to
 * submitButtonClicked and registrati through debounced click listeners, and keeps those two views
 * so unbind can detach the listeners. unbind clears the activity fields and the listeners, and can
 * run only once.
 */
package comunicando.it.motosprintracing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emmasuzuki.easyform.EasyForm;
import com.emmasuzuki.easyform.EasyTextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View submitButtonView;

  private View registratiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'submitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener ignores clicks that follow the first one too closely, so a quick
    // double tap does not start two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.registrati, "field 'registrati' and method 'registrati'");
    target.registrati = Utils.castView(view, R.id.registrati, "field 'registrati'", TextView.class);
    registratiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrati();
      }
    });
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_check_edittext, "field 'emailEditText'", EasyTextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.confirm_password_input, "field 'password'", EasyTextInputLayout.class);
    target.easyForm = Utils.findRequiredViewAsType(source, R.id.form, "field 'easyForm'", EasyForm.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.submitButton = null;
    target.registrati = null;
    target.emailEditText = null;
    target.password = null;
    target.easyForm = null;

    // The listeners capture target, so they are removed too; otherwise a click after unbind would
    // still call into the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    registratiView.setOnClickListener(null);
    registratiView = null;
  }
}
