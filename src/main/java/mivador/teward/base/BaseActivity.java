package mivador.teward.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.keep.mvplibrary.view.DensityUtil;

import mivador.teward.R;
import mivador.teward.util.DialogUtil;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any subclass hook runs, so initView and initData may use it.
     */
    protected Activity mActivity;
    private Dialog loadingDialog;
    private Dialog progressDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initView runs before initData, so loading can rely on the views being set up.
        initView();
        initData();
    }

    public void showLoadingDialog() {
        // show returns the dialog it used, so the first call keeps the new one and later calls
        // reuse it.
        loadingDialog = show(loadingDialog);
    }

    public void dismissLoadingDialog() {
        dismiss(loadingDialog);
    }

    /**
     * Shows a progress dialog with a message; setText changes the message, stopAnimation closes it.
     */
    public void getDialogLoading(String msg) {
        progressDialog = show(progressDialog);
        // Runs after show so the dialog exists. setText does nothing while progressDialog is null.
        setText(msg);
    }

    public void setText(String msg) {
        if (progressDialog != null) {
            ((TextView) progressDialog.findViewById(R.id.loading_tv)).setText(msg);
        }
    }

    public void stopAnimation() {
        dismiss(progressDialog);
    }

    /** Shows the loading dialog, made on first use. */
    private Dialog show(Dialog dialog) {
        // A null result from DialogUtil is stored as is, so the next call tries to create the
        // dialog again.
        if (dialog == null) {
            return DialogUtil.showLoadingDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes both dialogs before the activity goes, so none is left showing on its window.
        dismissLoadingDialog();
        stopAnimation();
        super.onDestroy();
    }

    public int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds to nearest for positive input: 100 px at density 3.0
        // gives 33.83, so 33.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public float sp2px(Context context, float spValue) {
        // Adds 0.5 but stays a float, so nothing is rounded: 14 sp at scaledDensity 3.0 gives
        // 42.5.
        return spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }
}
