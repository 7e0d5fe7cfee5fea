/*
 * Binds HomeFragment's views from a root view. The constructor looks up each id in source, stores
 * the typed views into the fragment's fields, and wires 14 views to the fragment's single OnClick
 * handler through debouncing listeners. Every view that gets a listener is also kept in a private
 * field here, including views the fragment holds no field for, so that unbind can detach it later.
 * unbind reverses all of this: it nulls the fragment's fields, removes each listener and drops
 * this object's hold on the fragment. The constructor must run first, and unbind may run only
 * once, since a second call throws.
 */
package mivador.teward.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;
import mivador.teward.view.WaveView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these View fields holds a view wired to OnClick, so that unbind can remove the same
   * listener it installed.
   */
  private View appManagerLayoutView;

  private View phoneCoolLayout2View;

  private View phoneCoolLayoutView;

  private View appLockLayoutView;

  /**
   * This field and the ones after it, except homeTitleView, hold views bound only for clicks; the
   * fragment has no field for them, so these are the only references kept.
   */
  private View detailsGarbageView;

  private View phoneAccelerateLayoutView;

  private View fileClearLayoutView;

  private View wxClearLayoutView;

  private View phoneCoolLayout3View;

  private View flowMonitoringLayoutView;

  private View imageView9View;

  private View imageView10View;

  private View imageView11View;

  private View homeTitleView;

  /**
   * Must run on the UI thread with source already inflated. Every listed id is required, so a view
   * missing from source, or of another type than the cast, makes the lookup throw, with the quoted
   * description string naming the field or method in the error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Views that need only a field use findRequiredViewAsType, which looks up and casts in one
    // call; nothing is stored here for them because they get no listener to remove.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.anim_iv, "field 'imageView'", ImageView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.textWatcher, "field 'mWaveView'", WaveView.class);
    target.phone_accelerate_tv = Utils.findRequiredViewAsType(source, R.id.phone_accelerate_tv, "field 'phone_accelerate_tv'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.file_size = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'file_size'", TextView.class);
    target.guard_day_number_tv = Utils.findRequiredViewAsType(source, R.id.guard_day_number_tv, "field 'guard_day_number_tv'", TextView.class);
    // Views that are both a field and a click source are found once with findRequiredView and then
    // cast, so the same instance gets the field, the listener and the stored reference used by
    // unbind.
    view = Utils.findRequiredView(source, R.id.app_manager_layout, "field 'mAppManagerLayout' and method 'OnClick'");
    target.mAppManagerLayout = Utils.castView(view, R.id.app_manager_layout, "field 'mAppManagerLayout'", LinearLayout.class);
    appManagerLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset it posts after the
    // previous click has run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so HomeFragment.OnClick must tell the
        // 14 sources apart by view id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_cool_layout2, "field 'phone_cool_layout2' and method 'OnClick'");
    target.phone_cool_layout2 = Utils.castView(view, R.id.phone_cool_layout2, "field 'phone_cool_layout2'", LinearLayout.class);
    phoneCoolLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_cool_layout, "field 'phone_cool_layout' and method 'OnClick'");
    target.phone_cool_layout = Utils.castView(view, R.id.phone_cool_layout, "field 'phone_cool_layout'", LinearLayout.class);
    phoneCoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.wx_file_size = Utils.findRequiredViewAsType(source, R.id.wx_file_size, "field 'wx_file_size'", TextView.class);
    target.farm_name_tv = Utils.findRequiredViewAsType(source, R.id.farm_name_tv, "field 'farm_name_tv'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    // home_title is both the TextView field and a click source, so it is cast and also stored in
    // homeTitleView.
    view = Utils.findRequiredView(source, R.id.home_title, "field 'home_title' and method 'OnClick'");
    target.home_title = Utils.castView(view, R.id.home_title, "field 'home_title'", TextView.class);
    homeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.audit_layout = Utils.findRequiredViewAsType(source, R.id.audit_layout, "field 'audit_layout'", LinearLayout.class);
    target.farm_name_layout = Utils.findRequiredViewAsType(source, R.id.farm_name_layout, "field 'farm_name_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.app_lock_layout, "field 'app_lock_layout' and method 'OnClick'");
    target.app_lock_layout = Utils.castView(view, R.id.app_lock_layout, "field 'app_lock_layout'", LinearLayout.class);
    appLockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Details_garbage is bound for the click only: no fragment field receives it, and the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.Details_garbage, "method 'OnClick'");
    detailsGarbageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_accelerate_layout, "method 'OnClick'");
    phoneAccelerateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_clear_layout, "method 'OnClick'");
    fileClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_clear_layout, "method 'OnClick'");
    wxClearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_cool_layout3, "method 'OnClick'");
    phoneCoolLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_monitoring_layout, "method 'OnClick'");
    flowMonitoringLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView9, "method 'OnClick'");
    imageView9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView10, "method 'OnClick'");
    imageView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView11, "method 'OnClick'");
    imageView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clearing this.target comes before anything else, so a later call fails at the null check
   * instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // For example, unbind followed by a second unbind throws here with no other effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released while the fragment object lives
    // on.
    target.imageView = null;
    target.mWaveView = null;
    target.phone_accelerate_tv = null;
    target.phone_number = null;
    target.app_name = null;
    target.file_size = null;
    target.guard_day_number_tv = null;
    target.mAppManagerLayout = null;
    target.phone_cool_layout2 = null;
    target.phone_cool_layout = null;
    target.wx_file_size = null;
    target.farm_name_tv = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;
    target.home_title = null;
    target.recyclerView = null;
    target.more_layout = null;
    target.audit_layout = null;
    target.farm_name_layout = null;
    target.app_lock_layout = null;

    // Each listener captured the constructor's final target parameter, so it still points at the
    // fragment after this.target is cleared; removing the listeners drops those references.
    appManagerLayoutView.setOnClickListener(null);
    appManagerLayoutView = null;
    phoneCoolLayout2View.setOnClickListener(null);
    phoneCoolLayout2View = null;
    phoneCoolLayoutView.setOnClickListener(null);
    phoneCoolLayoutView = null;
    homeTitleView.setOnClickListener(null);
    homeTitleView = null;
    appLockLayoutView.setOnClickListener(null);
    appLockLayoutView = null;
    detailsGarbageView.setOnClickListener(null);
    detailsGarbageView = null;
    phoneAccelerateLayoutView.setOnClickListener(null);
    phoneAccelerateLayoutView = null;
    fileClearLayoutView.setOnClickListener(null);
    fileClearLayoutView = null;
    wxClearLayoutView.setOnClickListener(null);
    wxClearLayoutView = null;
    phoneCoolLayout3View.setOnClickListener(null);
    phoneCoolLayout3View = null;
    flowMonitoringLayoutView.setOnClickListener(null);
    flowMonitoringLayoutView = null;
    imageView9View.setOnClickListener(null);
    imageView9View = null;
    imageView10View.setOnClickListener(null);
    imageView10View = null;
    imageView11View.setOnClickListener(null);
    imageView11View = null;
  }
}
