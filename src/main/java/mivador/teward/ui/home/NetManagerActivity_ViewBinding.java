/*
 * Binds NetManagerActivity's seven required views by id into its fields. Clicks on the title bar's
 * back and right-hand areas go to the activity's OnClick, which switches on the view id. The two
 * click views are held here so that unbind can remove their listeners after clearing the fields. A
 * missing view throws during binding, and a second unbind throws too.
 */
package mivador.teward.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;
import mivador.teward.view.CircleProgressBarView;

public class NetManagerActivity_ViewBinding implements Unbinder {
  private NetManagerActivity target;

  private View titleLayoutBackView;

  private View titleLayoutRightView;

  @UiThread
  public NetManagerActivity_ViewBinding(NetManagerActivity target) {
    // Uses the window's decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetManagerActivity_ViewBinding(final NetManagerActivity target, View source) {
    this.target = target;

    View view;
    target.title_iv_back = Utils.findRequiredViewAsType(source, R.id.title_iv_back, "field 'title_iv_back'", ImageView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.title_iv_right = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'title_iv_right'", ImageView.class);
    // Looked up as the app's own CircleProgressBarView type, so a layout holding a different class
    // under this id fails at bind time.
    target.circleProgressBarView = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgressBarView'", CircleProgressBarView.class);
    target.flow_size_tv = Utils.findRequiredViewAsType(source, R.id.flow_size_tv, "field 'flow_size_tv'", TextView.class);
    target.today_mb_tv = Utils.findRequiredViewAsType(source, R.id.today_mb_tv, "field 'today_mb_tv'", TextView.class);
    target.have_bai = Utils.findRequiredViewAsType(source, R.id.have_bai, "field 'have_bai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout_right, "method 'OnClick'");
    titleLayoutRightView = view;
    // Repeat clicks before the main thread's next turn are dropped, so a double tap opens the
    // settings screen once.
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
    NetManagerActivity target = this.target;
    // Clearing target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_back = null;
    target.title_tv_title = null;
    target.title_iv_right = null;
    target.circleProgressBarView = null;
    target.flow_size_tv = null;
    target.today_mb_tv = null;
    target.have_bai = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // unbound.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    titleLayoutRightView.setOnClickListener(null);
    titleLayoutRightView = null;
  }
}
