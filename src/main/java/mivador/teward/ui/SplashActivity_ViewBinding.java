package mivador.teward.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mivador.teward.R;

/**
 * Binds the retry button, its click and the ad container for SplashActivity.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a second unbind throws.
   */
  private SplashActivity target;

  private View tautologyView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the decor view, so ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // The retry button is both an activity field and a click source; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.tautology, "field 'tautology' and method 'OnClick'");
    target.tautology = Utils.castView(view, R.id.tautology, "field 'tautology'", Button.class);
    tautologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tautology = null;
    target.mSplashContainer = null;

    // The listener is removed so the button no longer calls into the activity.
    tautologyView.setOnClickListener(null);
    tautologyView = null;
  }
}
