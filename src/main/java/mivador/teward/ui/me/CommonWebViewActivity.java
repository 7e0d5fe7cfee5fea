package mivador.teward.ui.me;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import mivador.teward.R;
import mivador.teward.base.BaseActivity;

/**
 * Shows a page in a WebView; extras "title" (the title bar text) and "url".
 */
public class CommonWebViewActivity extends BaseActivity {
    TextView mTitle;
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initData() {
        mTitle = findViewById(R.id.title_tv_title);
        mWebView = findViewById(R.id.web_view);
        // If the "title" extra is missing, the title bar is left blank.
        mTitle.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.title_layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
