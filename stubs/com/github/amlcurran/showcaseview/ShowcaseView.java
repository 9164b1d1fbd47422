package com.github.amlcurran.showcaseview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.targets.Target;

/**
 * Stand-in for ShowcaseView, the walkthrough overlay library (the served release lacks the calls
 * the app makes: withNewSmallStyleShowcase, a public setFadeDurations). A dark overlay over the
 * activity with the step's title and text next to its target and the end button; the button's
 * click listener and the shown / hidden events reach the app as the library's would.
 */
public class ShowcaseView extends RelativeLayout {

    private final Activity activity;
    private final LinearLayout texts;
    private final TextView titleView;
    private final TextView textView;
    private Target target;
    private Button endButton;
    private OnShowcaseEventListener listener = new SimpleShowcaseEventListener();
    private long fadeInMillis;

    ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.argb(0xCC, 0x1E, 0x3C, 0x5A));
        // Touches stop at the overlay, as on the library's blocking showcase.
        setClickable(true);
        texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        texts.addView(titleView);
        texts.addView(textView);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setButtonPosition(RelativeLayout.LayoutParams layoutParams) {
        if (endButton != null) endButton.setLayoutParams(layoutParams);
    }

    public void setTitleTextAlignment(Layout.Alignment alignment) {
        titleView.setGravity(gravity(alignment));
    }

    public void setDetailTextAlignment(Layout.Alignment alignment) {
        textView.setGravity(gravity(alignment));
    }

    /** The overlay fades in; it leaves at once. */
    public void setFadeDurations(long fadeInMillis, long fadeOutMillis) {
        this.fadeInMillis = fadeInMillis;
    }

    public void showButton() {
        if (endButton != null) endButton.setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void show() {
        if (isShowing()) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        placeTexts();
        setAlpha(0f);
        animate().alpha(1f).setDuration(fadeInMillis);
        listener.onShowcaseViewShow(this);
    }

    public void hide() {
        if (!isShowing()) return;
        animate().cancel();
        ((ViewGroup) getParent()).removeView(this);
        listener.onShowcaseViewDidHide(this);
    }

    /** The texts go below the target when it is in the screen's upper half, above it otherwise. */
    private void placeTexts() {
        LayoutParams params = (LayoutParams) texts.getLayoutParams();
        params.setMargins(32, 32, 32, 32);
        Point point = target == null ? null : target.getPoint();
        int height = activity.getWindow().getDecorView().getHeight();
        if (point != null && height > 0 && point.y < height / 2) {
            params.topMargin = point.y + 64;
            params.addRule(ALIGN_PARENT_TOP);
        } else {
            params.addRule(CENTER_VERTICAL);
        }
        texts.setLayoutParams(params);
    }

    private static int gravity(Layout.Alignment alignment) {
        if (alignment == Layout.Alignment.ALIGN_CENTER) return Gravity.CENTER_HORIZONTAL;
        return alignment == Layout.Alignment.ALIGN_OPPOSITE ? Gravity.END : Gravity.START;
    }

    public static class Builder {

        private final ShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new ShowcaseView(activity);
        }

        /** The small round highlight; this overlay draws one style only. */
        public Builder withNewSmallStyleShowcase() {
            return this;
        }

        public Builder setTarget(Target target) {
            showcaseView.target = target;
            return this;
        }

        public Builder replaceEndButton(Button button) {
            if (showcaseView.endButton != null) showcaseView.removeView(showcaseView.endButton);
            showcaseView.endButton = button;
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            showcaseView.addView(button, params);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.textView.setText(text);
            return this;
        }

        public Builder setShowcaseEventListener(OnShowcaseEventListener listener) {
            showcaseView.listener = listener;
            return this;
        }

        /** The end button's click; the app hides the step itself. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            if (showcaseView.endButton != null) showcaseView.endButton.setOnClickListener(listener);
            return this;
        }

        public ShowcaseView build() {
            return showcaseView;
        }
    }
}
