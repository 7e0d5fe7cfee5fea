/*
 * Wires a DeleteDialog to its inflated layout. The constructor looks up the two text views and two
 * buttons by id, stores them in the dialog's fields, and gives each button a click listener that
 * calls the dialog's onClick. unbind undoes this once, clearing the fields and detaching the
 * listeners.
 */
package mivador.teward.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  private View positiveClickView;

  private View negativeClickView;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The button view is kept so unbind can detach its listener later. A missing id throws, and
    // the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    positiveClickView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    negativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialog target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;

    positiveClickView.setOnClickListener(null);
    positiveClickView = null;
    negativeClickView.setOnClickListener(null);
    negativeClickView = null;
  }
}
