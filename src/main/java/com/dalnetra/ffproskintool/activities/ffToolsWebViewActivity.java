/*
 * Web screen that reads a URL from the "openURL" extra and hands it to an external ACTION_VIEW
 * intent. It also loads the same URL in an in-app WebView whose client keeps link navigation
 * inside the view. Back, from either the system key or the toolbar home button, starts the
 * dashboard and finishes this screen.
 */
package com.dalnetra.ffproskintool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnetra.ffproskintool.R;

public class ffToolsWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public Toolbar toolbar;
    public String url;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fftools_activity_web_view);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists here because setSupportActionBar installed the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Web");

        // Any exception while reading the extra or starting the external viewer is caught and
        // ignored, so the WebView setup below still runs.
        try {
            url = getIntent().getExtras().getString("openURL");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
        }



        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Returning true after loadUrl tells the WebView that the client handled the request, so each
     * clicked link loads in this view and not in another app.
     */
    public class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
