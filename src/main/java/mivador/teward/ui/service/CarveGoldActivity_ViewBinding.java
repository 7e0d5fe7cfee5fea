/*
 * Binds CarveGoldActivity's coin text, five slot layouts and five avatar images from a root view,
 * and sends clicks on the back button and on each slot to its OnClick. Each slot layout is looked
 * up twice: once to attach the click listener and once into the linearLayouts list, and both
 * lookups return the same view. Because every lookup is required and throws if its id is missing,
 * both lists end up with five views in id order (one to five), which the activity's index-based
 * slot handling relies on. unbind clears the fields and listeners and may run only once.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class CarveGoldActivity_ViewBinding implements Unbinder {
  private CarveGoldActivity target;

  private View titleLayoutBackView;

  private View carveOneLayoutView;

  private View carveTwoLayoutView;

  private View carveThreeLayoutView;

  private View carveFourLayoutView;

  private View carveFiveLayoutView;

  @UiThread
  public CarveGoldActivity_ViewBinding(CarveGoldActivity target) {
    // Uses the decor view as the root, so all ids are searched within the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarveGoldActivity_ViewBinding(final CarveGoldActivity target, View source) {
    this.target = target;

    View view;
    // The coin text is a plain field with no click handling.
    target.title_iv_right = Utils.findRequiredViewAsType(source, R.id.title_iv_right, "field 'title_iv_right'", TextView.class);
    // The back button is bound only as a click source and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    titleLayoutBackView = view;
    // The debouncing listener drops rapid repeat taps, so one tap on a slot starts at most one ad
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The slot views kept here are only used to remove their listeners in unbind; the activity
    // reads the same views through linearLayouts.
    view = Utils.findRequiredView(source, R.id.carve_one_layout, "method 'OnClick'");
    carveOneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_two_layout, "method 'OnClick'");
    carveTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_three_layout, "method 'OnClick'");
    carveThreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_four_layout, "method 'OnClick'");
    carveFourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carve_five_layout, "method 'OnClick'");
    carveFiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The order of arguments fixes the list order, so index 0 is slot one and index 4 is slot
    // five, which matches the list.get(0..4) mapping in OnClick.
    target.linearLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_two_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_three_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_four_layout, "field 'linearLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.carve_five_layout, "field 'linearLayouts'", LinearLayout.class));
    // The image list follows the same slot order, so imageViews.get(i) shows the avatar of the
    // user shown in linearLayouts.get(i).
    target.imageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.carve_one_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_two_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_three_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_four_iv, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.carve_five_iv, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CarveGoldActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_iv_right = null;
    // The lists are dropped as a whole, so the activity no longer holds any slot or image view.
    target.linearLayouts = null;
    target.imageViews = null;

    // Each stored view has its listener removed before the reference is cleared, so no click can
    // reach the unbound activity.
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
    carveOneLayoutView.setOnClickListener(null);
    carveOneLayoutView = null;
    carveTwoLayoutView.setOnClickListener(null);
    carveTwoLayoutView = null;
    carveThreeLayoutView.setOnClickListener(null);
    carveThreeLayoutView = null;
    carveFourLayoutView.setOnClickListener(null);
    carveFourLayoutView = null;
    carveFiveLayoutView.setOnClickListener(null);
    carveFiveLayoutView = null;
  }
}
