/*
 * String constants for analytics hits: display, click, error and close each have an action string
 * and a value string, plus one category string and two label strings. The error pair is the only
 * one whose action and value text are the same.
 */
package com.torrotix.ditto.googleAnalytics;

public class GoogleAnalyticConstants {

    /**
     * Google analytics
     */
    public static final String GOOGLE_ANALYTIC_ACTION_DISPLAY = "display";
    public static final String GOOGLE_ANALYTIC_VALUE_DISPLAY = "displayed";

    public static final String GOOGLE_ANALYTIC_ACTION_CLICK = "click";
    public static final String GOOGLE_ANALYTIC_VALUE_CLICK = "clicked";

    public static final String GOOGLE_ANALYTIC_ACTION_ERROR = "error";
    public static final String GOOGLE_ANALYTIC_VALUE_ERROR = "error";

    public static final String GOOGLE_ANALYTIC_ACTION_CLOSE = "close";
    public static final String GOOGLE_ANALYTIC_VALUE_CLOSE = "closed";

    public static final String GOOGLE_ANALYTIC_CAT = "Ads Android";
    public static final String GOOGLE_ANALYTIC_GOOGLE_ADMOB_SPLASH_LABLE = "google admob splash";
    public static final String GOOGLE_ANALYTIC_GOOGLE_ADMOB_BANNER_LABLE = "google admob banner";

}
