/*
 * Binds MyDrawActivity's title, tab layout and pager fields to its layout by id, and routes
 * back-button clicks to OnClick through a debouncing listener. The back view is held only so that
 * unbind can detach its listener. unbind clears the fields and may run only once.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import mivador.teward.R;

public class MyDrawActivity_ViewBinding implements Unbinder {
  private MyDrawActivity target;

  private View view7f0803c7;

  @UiThread
  public MyDrawActivity_ViewBinding(MyDrawActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDrawActivity_ViewBinding(final MyDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each view must exist in the layout; a missing one makes binding fail with the field named in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.card_table, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_home_vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0803c7 = view;
    // The debouncing listener lets a rapid double tap on back reach OnClick only once.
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
    MyDrawActivity target = this.target;
    // Calling unbind a second time throws rather than running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
  }
}
