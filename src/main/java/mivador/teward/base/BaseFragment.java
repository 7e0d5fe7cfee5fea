package mivador.teward.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.keep.mvplibrary.view.DensityUtil;

/**
 * Base of the pages: inflates and binds the layout once per instance, then runs initView and initData
 * (the pages register with EventBus in initData, so that must not run twice).
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private View rootView;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity. Any other context throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first view is kept for the fragment's life. A later call returns it instead of
        // inflating again.
        if (rootView != null) {
            // A view can have only one parent, so it is detached from the old container before the
            // framework adds it again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Reached only on the first inflate, so initView and initData run once per instance.
        initView();
        initData();
        return rootView;
    }

    public float sp2px(Context context, float spValue) {
        // Returns a float with 0.5 added, not rounded: 12 sp at scaledDensity 2.0 gives 24.5.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
