package com.github.amlcurran.showcaseview;

/**
 * Stand-in for ShowcaseView's empty listener, which the app overrides in part.
 */
public class SimpleShowcaseEventListener implements OnShowcaseEventListener {
    @Override
    public void onShowcaseViewShow(ShowcaseView showcaseView) {
    }

    @Override
    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
    }
}
