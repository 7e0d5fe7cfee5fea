/*
 * Looks up the activity's recycler and text field in its view tree, and attaches debounced click
 * listeners on close and upload that forward to OnClick. unbind reverses all of this and may run
 * only once.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class UpdaloadActivity_ViewBinding implements Unbinder {
  private UpdaloadActivity target;

  private View view7f0800ef;

  private View view7f0804a7;

  @UiThread
  public UpdaloadActivity_ViewBinding(UpdaloadActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdaloadActivity_ViewBinding(final UpdaloadActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.dialog_user_id, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'OnClick'");
    view7f0804a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdaloadActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.editText = null;

    // Removing the listeners drops their references back to the activity.
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f0804a7.setOnClickListener(null);
    view7f0804a7 = null;
  }
}
