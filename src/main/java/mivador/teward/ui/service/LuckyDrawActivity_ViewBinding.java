/*
 * Connects LuckyDrawActivity to its layout. The constructor looks up each bound view by id, stores
 * it in the activity's fields, and routes the three clickable views to the activity's OnClick.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package mivador.teward.ui.service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lwang.library.LuckyPanelView;
import com.superluo.textbannerlibrary.TextBannerView;

import mivador.teward.R;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private LuckyDrawActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0803c8;

  private View view7f0803c7;

  private View view7f080283;

  @UiThread
  public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyDrawActivity_ViewBinding(final LuckyDrawActivity target, View source) {
    this.target = target;

    View view;
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    target.luckyPanelView = Utils.findRequiredViewAsType(source, R.id.lucky_panel_view, "field 'luckyPanelView'", LuckyPanelView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    // The right title view is bound both as the mRightTitle field and as a click target.
    view = Utils.findRequiredView(source, R.id.title_layout_right, "field 'mRightTitle' and method 'OnClick'");
    target.mRightTitle = Utils.castView(view, R.id.title_layout_right, "field 'mRightTitle'", RelativeLayout.class);
    view7f0803c8 = view;
    // The debouncing listener forwards each accepted click to the activity's OnClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv_right, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_back, "method 'OnClick'");
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_invite_iv, "method 'OnClick'");
    view7f080283 = view;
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
    LuckyDrawActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBannerView = null;
    target.luckyPanelView = null;
    target.mTitle = null;
    target.mRightTitle = null;
    target.mTitleTv = null;

    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
  }
}
