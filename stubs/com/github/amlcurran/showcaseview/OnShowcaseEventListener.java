package com.github.amlcurran.showcaseview;

/**
 * Stand-in for ShowcaseView's listener of a walkthrough step being shown and hidden.
 */
public interface OnShowcaseEventListener {
    void onShowcaseViewShow(ShowcaseView showcaseView);

    void onShowcaseViewDidHide(ShowcaseView showcaseView);
}
