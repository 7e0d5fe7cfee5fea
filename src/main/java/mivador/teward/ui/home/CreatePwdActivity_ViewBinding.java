/*
 * Binds the views of the password-creation screen to fields of a CreatePwdActivity and routes
 * clicks on three views to its OnClick method. The one-argument constructor searches the
 * activity's window decor view. Each lookup fails with its description string when its id is
 * absent, so the layout must contain all eight ids. unbind undoes the work once: it nulls the
 * activity's fields and detaches the listeners, and a second call throws.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;
import mivador.teward.view.LockPatternView;
import mivador.teward.view.NumLockPanel;

public class CreatePwdActivity_ViewBinding implements Unbinder {
  private CreatePwdActivity target;

  /**
   * Click-target views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are nulled; the back layout and the delete view have no
   * activity field at all.
   */
  private View btnResetView;

  private View titleLayoutBackView;

  private View deleteTvView;

  @UiThread
  public CreatePwdActivity_ViewBinding(CreatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePwdActivity_ViewBinding(final CreatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern_view, "field 'mLockPatternView'", LockPatternView.class);
    target.mLockTip = Utils.findRequiredViewAsType(source, R.id.lock_tip, "field 'mLockTip'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'relativeLayout'", RelativeLayout.class);
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    // btn_reset is both a field and a click target, so it is looked up once as a plain View and
    // then cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'OnClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", TextView.class);
    btnResetView = view;
    // The debouncing wrapper hands the clicked view to OnClick, which tells the three click
    // targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mNumLockPanel = Utils.findRequiredViewAsType(source, R.id.num_lock, "field 'mNumLockPanel'", NumLockPanel.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'OnClick'");
    deleteTvView = view;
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
    CreatePwdActivity target = this.target;
    // this.target doubles as the bound flag: nulling it just below makes any later call stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLockPatternView = null;
    target.mLockTip = null;
    target.relativeLayout = null;
    target.title_iv_back = null;
    target.title_tv_title = null;
    target.btn_reset = null;
    target.mNumLockPanel = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
