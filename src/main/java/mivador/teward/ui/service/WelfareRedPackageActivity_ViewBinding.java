/*
 * Connects WelfareRedPackageActivity to its layout by finding each annotated view under a root
 * view, storing it in the matching field, and sending clicks on four views to the activity's
 * OnClick. unbind reverses this: it nulls the fields and removes the listeners, and can run only
 * once.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;

import mivador.teward.R;

public class WelfareRedPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private WelfareRedPackageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f080285;

  private View view7f0802ab;

  private View view7f0803c4;

  private View view7f0803cc;

  @UiThread
  public WelfareRedPackageActivity_ViewBinding(WelfareRedPackageActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareRedPackageActivity_ViewBinding(final WelfareRedPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time rather than as a null field later.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTitleTb = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitleTb'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.welfare_red_package_recycler, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast into the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number' and method 'OnClick'");
    target.lucky_draw_today_number = Utils.castView(view, R.id.lucky_draw_today_number, "field 'lucky_draw_today_number'", TextView.class);
    view7f080285 = view;
    // A debounced listener ignores further clicks on any debounced view until the main thread's
    // next pass, so a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.every_12_hours = Utils.findRequiredViewAsType(source, R.id.every_12_hours, "field 'every_12_hours'", TextView.class);
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    // Back, my-draw and help are click targets only, so they get no activity field.
    view = Utils.findRequiredView(source, R.id.title_iv_back, "method 'OnClick'");
    view7f0803c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_draw_layout, "method 'OnClick'");
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'OnClick'");
    view7f0803cc = view;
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
    WelfareRedPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mTitleTb = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.lucky_draw_today_number = null;
    target.every_12_hours = null;
    target.textBannerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f080285.setOnClickListener(null);
    view7f080285 = null;
    view7f0803c4.setOnClickListener(null);
    view7f0803c4 = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
  }
}
