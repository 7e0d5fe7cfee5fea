/*
 * Binds MeFragment's views and click handlers to a root view, and later releases them. The
 * constructor looks up each view by id in source, stores it in a field of MeFragment, and sends
 * every clickable view's taps to MeFragment.OnClick through a debouncing listener. unbind()
 * reverses this: it nulls the fragment's fields, detaches the listeners and clears its own
 * references. The constructor must run on the UI thread, and unbind() may run only once per
 * binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mivador.teward.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private MeFragment target;

  /**
   * Clickable views kept only so unbind() can remove their listeners. Four of them also go into
   * MeFragment fields, and four have no field at all.
   */
  private View withdrawBalanceClick;
  private View mAddCodeClick;
  private View my_invite_friends_layoutClick;
  private View my_permission_layoutClick;
  private View my_setting_layoutClick;
  private View my_service_layoutClick;
  private View finance_detail_layoutClick;
  private View my_feedback_layoutClick;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.me_name_tv, "field 'mName'", TextView.class);
    target.mID = Utils.findRequiredViewAsType(source, R.id.me_id_tv, "field 'mID'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.me_invitation_code_tv, "field 'mCode'", TextView.class);
    target.my_gold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'my_gold'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and used twice: it is cast to TextView for the field and given
    // the click listener. The cast throws if the view in the layout is not a TextView.
    view = Utils.findRequiredView(source, R.id.withdrawBalance, "field 'withdrawBalance' and method 'OnClick'");
    target.withdrawBalance = Utils.castView(view, R.id.withdrawBalance, "field 'withdrawBalance'", TextView.class);
    withdrawBalanceClick = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. That keeps a double tap from calling OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.todayCoin = Utils.findRequiredViewAsType(source, R.id.todayCoin, "field 'todayCoin'", TextView.class);
    target.receiveCoin = Utils.findRequiredViewAsType(source, R.id.receiveCoin, "field 'receiveCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_add_code, "field 'mAddCode' and method 'OnClick'");
    target.mAddCode = Utils.castView(view, R.id.me_add_code, "field 'mAddCode'", TextView.class);
    mAddCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.receiveCoin_layout = Utils.findRequiredViewAsType(source, R.id.receiveCoin_layout, "field 'receiveCoin_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout' and method 'OnClick'");
    target.my_invite_friends_layout = Utils.castView(view, R.id.my_invite_friends_layout, "field 'my_invite_friends_layout'", RelativeLayout.class);
    my_invite_friends_layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.me_picture = Utils.findRequiredViewAsType(source, R.id.me_picture, "field 'me_picture'", ImageView.class);
    target.current_integral = Utils.findRequiredViewAsType(source, R.id.current_integral, "field 'current_integral'", TextView.class);
    target.Score_points_today = Utils.findRequiredViewAsType(source, R.id.Score_points_today, "field 'Score_points_today'", TextView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.mExpressContainer2 = Utils.findRequiredViewAsType(source, R.id.express_container2, "field 'mExpressContainer2'", FrameLayout.class);
    target.mRedCountTv = Utils.findRequiredViewAsType(source, R.id.red_count_tv, "field 'mRedCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_permission_layout, "field 'my_permission_layout' and method 'OnClick'");
    target.my_permission_layout = Utils.castView(view, R.id.my_permission_layout, "field 'my_permission_layout'", RelativeLayout.class);
    my_permission_layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.audit_layout1 = Utils.findRequiredViewAsType(source, R.id.audit_layout1, "field 'audit_layout1'", LinearLayout.class);
    // This view is wanted only for its click, so no fragment field is set and the description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'OnClick'");
    my_setting_layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'OnClick'");
    my_service_layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finance_detail_layout, "method 'OnClick'");
    finance_detail_layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'OnClick'");
    my_feedback_layoutClick = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mID = null;
    target.mCode = null;
    target.my_gold = null;
    target.smartRefreshLayout = null;
    target.withdrawBalance = null;
    target.todayCoin = null;
    target.receiveCoin = null;
    target.mAddCode = null;
    target.receiveCoin_layout = null;
    target.my_invite_friends_layout = null;
    target.me_picture = null;
    target.current_integral = null;
    target.Score_points_today = null;
    target.mExpressContainer = null;
    target.mExpressContainer2 = null;
    target.mRedCountTv = null;
    target.my_permission_layout = null;
    target.audit_layout1 = null;

    // Passing null removes the listener from the view. A view that outlives the binding then no
    // longer reaches MeFragment.OnClick.
    withdrawBalanceClick.setOnClickListener(null);
    withdrawBalanceClick = null;
    mAddCodeClick.setOnClickListener(null);
    mAddCodeClick = null;
    my_invite_friends_layoutClick.setOnClickListener(null);
    my_invite_friends_layoutClick = null;
    my_permission_layoutClick.setOnClickListener(null);
    my_permission_layoutClick = null;
    my_setting_layoutClick.setOnClickListener(null);
    my_setting_layoutClick = null;
    my_service_layoutClick.setOnClickListener(null);
    my_service_layoutClick = null;
    finance_detail_layoutClick.setOnClickListener(null);
    finance_detail_layoutClick = null;
    my_feedback_layoutClick.setOnClickListener(null);
    my_feedback_layoutClick = null;
  }
}
