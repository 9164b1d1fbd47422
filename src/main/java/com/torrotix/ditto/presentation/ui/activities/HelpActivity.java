/*
 * Shows a web page whose URL and title come from the launching intent's web_url and web_title
 * extras, with header text views for both and a progress wheel. The chrome client hides the wheel
 * at full progress, shows it again while a page loads, and keeps the header in step with the page
 * actually shown. The view client reports load errors in a toast. Both clients are installed
 * before loadUrl, so the first load is tracked.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class HelpActivity extends BaseActivity
{

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.web_url)
    public TextView webUrlTextView;

    @BindView(R.id.web_title)
    public TextView webTitleTextView;

    @BindView(R.id.web_progress_wheel)
    public ProgressWheel progressWheel;


    @OnClick(R.id.back_btn) public void backClicked() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_help);


        ButterKnife.bind(this);

        progressWheel.spin();


        // Both extras are read once at creation and are null if the intent lacks them.
        final String webUrl = getIntent().getStringExtra("web_url");
        final String webTitle = getIntent().getStringExtra("web_title");

        webTitleTextView.setText(webTitle);

        webUrlTextView.setText(webUrl);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Only exactly 100 hides the wheel. Any lower value shows a hidden wheel again,
                // for example when a redirect restarts progress at 10.
                if(newProgress == 100)
                progressWheel.setVisibility(View.INVISIBLE);

                else if(progressWheel.getVisibility() == View.INVISIBLE)
                    progressWheel.setVisibility(View.VISIBLE);

                // String.equals compares the header text with the whole URL as plain text. A
                // redirect or followed link updates the header, and a missing or
                // empty page title keeps the old one.
                if (!webView.getUrl().equals(webUrlTextView.getText().toString())) {

                    webUrlTextView.setText(webView.getUrl());
                    if(webView.getTitle() != null && !webView.getTitle().isEmpty()) {
                        webTitleTextView.setText(webView.getTitle());
                    }
                }

            }
        });

        // Captured so that the toast inside the anonymous client can use the activity as its
        // context.
        final Activity activity = this;

        webView.setWebViewClient(new WebViewClient() {

            // The toast text is built from the description the WebView passes for the failed load.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Handle the error
                Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }
        });

        progressWheel.spin();

        // Runs after both clients are set, so progress and error callbacks cover this first
        // request.
        webView.loadUrl(webUrl);

    }
}
