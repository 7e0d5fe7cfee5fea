/*
 * Binds BindPhoneActivity's annotated view fields from a root view and sends clicks on the
 * send-code button, the bind button and the back button to its OnClick. The constructor looks up
 * each view by id and fails at once if a required view is missing from the layout. For the two
 * buttons, one View object serves both as the field and as the click source, and the binding keeps
 * it so that unbind can detach the listener. unbind clears the fields and listeners and may run
 * only once per binding.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View sendVerifyTvView;

  private View bingPhoneView;

  private View titleLayoutBackView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole content layout of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string only ends up in the error message thrown when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.send_verify_tv, "field 'mSendVerifyTv' and method 'OnClick'");
    target.mSendVerifyTv = Utils.castView(view, R.id.send_verify_tv, "field 'mSendVerifyTv'", TextView.class);
    sendVerifyTvView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'editText'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bing_phone, "field 'bing_phone' and method 'OnClick'");
    target.bing_phone = Utils.castView(view, R.id.bing_phone, "field 'bing_phone'", TextView.class);
    bingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button is bound only for clicks and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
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
    BindPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners breaks the references between the views and
    // the activity.
    target.mSendVerifyTv = null;
    target.editText = null;
    target.mCodeEt = null;
    target.title_tv_title = null;
    target.bing_phone = null;

    sendVerifyTvView.setOnClickListener(null);
    sendVerifyTvView = null;
    bingPhoneView.setOnClickListener(null);
    bingPhoneView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
