/*
 * Opens a web page in an in-app WebView. start packs the address and title into the same "Bundle"
 * extra that BaseActivity.doIntent uses, and initView, run from BaseActivity.onCreate, reads them
 * back to set the title and load the page.
 */
package com.evtelix.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtelix.owner.R;

/** Shows a web page (agreements, help, banners, notices) under the given title. */
public class HtmlActivity extends BaseActivity {
    WebView webview;

    public static void start(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        context.startActivity(new Intent(context, HtmlActivity.class).putExtra("Bundle", bundle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the WebView lookup must come before super.onCreate, because the base
        // class binds the title bar and then calls initView, which needs webview.
        setContentView(R.layout.activity_html);
        webview = (WebView) findViewById(R.id.webview);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        setTitle(bundle.getString("title"));
        // With a plain WebViewClient set, followed links load inside this WebView.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(bundle.getString("url"));
    }
}
