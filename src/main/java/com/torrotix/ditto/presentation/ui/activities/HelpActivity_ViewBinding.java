package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.torrotix.ditto.R;

/**
 * Binds the web view, its header texts and progress wheel into the activity and routes back_btn
 * clicks to backClicked.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;

    public View view7f0900aa;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.webUrlTextView = Utils.findRequiredViewAsType(source, R.id.web_url, "field 'webUrlTextView'", TextView.class);
        target.webTitleTextView = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitleTextView'", TextView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.web_progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'backClicked'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webUrlTextView = null;
        target.webTitleTextView = null;
        target.progressWheel = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
