/*
 * Connects WithDrawActivity's fields and its click handler to the views of its layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it. It gives the
 * seven clickable views a DebouncingOnClickListener that forwards to the activity's OnClick. The
 * clickable views are also kept in private fields, so unbind can detach their listeners after
 * clearing the activity's own references. unbind may run only once; a second call throws.
 */
package mivador.teward.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private WithDrawActivity target;

  /**
   * These are held only so unbind can remove the click listeners; the activity's fields alone do
   * not cover title_layout_back.
   */
  private View wechatRlView;
  private View noBindWxView;
  private View alipayRlView;
  private View noBindZfbView;
  private View titleTvRightView;
  private View immediateWithdrawalView;
  private View titleLayoutBackView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // With no source view given, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing;
    // the text names both the field and the method the view feeds.
    view = Utils.findRequiredView(source, R.id.wechat_rl, "field 'mWxChatLayout' and method 'OnClick'");
    target.mWxChatLayout = Utils.castView(view, R.id.wechat_rl, "field 'mWxChatLayout'", RelativeLayout.class);
    wechatRlView = view;
    // Debouncing drops a click that arrives while a previous one is still pending, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_wx, "field 'mNoBindWx' and method 'OnClick'");
    target.mNoBindWx = Utils.castView(view, R.id.no_bind_wx, "field 'mNoBindWx'", RelativeLayout.class);
    noBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "field 'mAlipayLayout' and method 'OnClick'");
    target.mAlipayLayout = Utils.castView(view, R.id.alipay_rl, "field 'mAlipayLayout'", RelativeLayout.class);
    alipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfb = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'mZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_bind_zfb, "field 'mNoBindzfb' and method 'OnClick'");
    target.mNoBindzfb = Utils.castView(view, R.id.no_bind_zfb, "field 'mNoBindzfb'", RelativeLayout.class);
    noBindZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mZfbBindTv = Utils.findRequiredViewAsType(source, R.id.zfb_no_account_tv, "field 'mZfbBindTv'", TextView.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mGoldNumber = Utils.findRequiredViewAsType(source, R.id.with_gold_number, "field 'mGoldNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.with_name, "field 'mName'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'mTitle'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.title_layout_right, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'mTitleRight' and method 'OnClick'");
    target.mTitleRight = Utils.castView(view, R.id.title_tv_right, "field 'mTitleRight'", TextView.class);
    titleTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal' and method 'OnClick'");
    target.Immediate_withdrawal = Utils.castView(view, R.id.Immediate_withdrawal, "field 'Immediate_withdrawal'", TextView.class);
    immediateWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back button has a click handler but no field, so the view is kept only in
    // titleLayoutBackView.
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
    WithDrawActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call fail at once
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbinding.
    target.mWxChatLayout = null;
    target.mWxTv = null;
    target.mNoBindWx = null;
    target.mAlipayLayout = null;
    target.mZfb = null;
    target.mNoBindzfb = null;
    target.mZfbBindTv = null;
    target.mContentRv = null;
    target.mGoldNumber = null;
    target.mName = null;
    target.mHeadIv = null;
    target.mTitle = null;
    target.relativeLayout = null;
    target.mTitleRight = null;
    target.Immediate_withdrawal = null;

    // Each anonymous listener holds the activity, so removing it from the kept view drops that
    // reference together with the view's.
    wechatRlView.setOnClickListener(null);
    wechatRlView = null;
    noBindWxView.setOnClickListener(null);
    noBindWxView = null;
    alipayRlView.setOnClickListener(null);
    alipayRlView = null;
    noBindZfbView.setOnClickListener(null);
    noBindZfbView = null;
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
    immediateWithdrawalView.setOnClickListener(null);
    immediateWithdrawalView = null;
    titleLayoutBackView.setOnClickListener(null);
    titleLayoutBackView = null;
  }
}
