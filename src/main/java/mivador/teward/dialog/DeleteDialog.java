/*
 * Shows a yes/no prompt whose title, body and two button captions come from the arguments bundle
 * that newInstance fills. When the dialog is set up, init reads the bundle and applies each
 * string, and hides the title or body when its string is empty. A click on either button reports
 * true or false to the registered OnPromptListener, then dismisses the dialog. While the dialog is
 * resumed, its root view holds focus and consumes back key presses.
 */
package mivador.teward.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.base.BaseDialog;

/**
 * 通用的提示框
 */
public class DeleteDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    private OnPromptListener mOnPromptListener;

    /**
     * Any of the strings may be null or empty, and the setters treat both alike. The values live
     * only in the arguments, which initData reads back.
     */
    public static DeleteDialog newInstance(@Nullable String title, @NonNull String content, @Nullable String negative, @Nullable String positive) {
        DeleteDialog dialog = new DeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("negative", negative);
        bundle.putString("positive", positive);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void init() {
        initData();
    }

    /**
     * Needs the arguments from newInstance and the bound views, because it reads the bundle and
     * writes to the views directly.
     */
    private void initData() {
        Bundle data = getArguments();
        setTitle(data.getString("title"));
        setNegativeStr(data.getString("negative"));
        setPositiveStr(data.getString("positive"));
        setContent(data.getString("content"));
    }

    /**
     * Null or empty hides the title view entirely rather than leaving a blank line.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    /**
     * The listener is optional; with none set, either button still dismisses.
     * dismissAllowingStateLoss dismisses even after the host's state was saved.
     */
    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                if (mOnPromptListener != null) {
                    mOnPromptListener.onPrompt(true);
                }
                break;
            case R.id.btn_negative:
                if (mOnPromptListener != null) {
                    mOnPromptListener.onPrompt(false);
                }
                break;
        }
        dismissAllowingStateLoss();
    }

    public void setOnPromptListener(OnPromptListener onPromptListener) {
        this.mOnPromptListener = onPromptListener;
    }

    public interface OnPromptListener {
        void onPrompt(boolean isDelete);
    }

    /**
     * An empty caption keeps the button text from the layout.
     */
    private void setPositiveStr(String positiveStr) {
        if (!TextUtils.isEmpty(positiveStr)) {
            btnPositive.setText(positiveStr);
        }
    }

    private void setNegativeStr(String negativeStr) {
        if (!TextUtils.isEmpty(negativeStr)) {
            btnNegative.setText(negativeStr);
        }
    }

    /**
     * The root view is made focusable and given focus so its key listener receives key events;
     * returning true for the back key's down event consumes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tip_layout;
    }

}
