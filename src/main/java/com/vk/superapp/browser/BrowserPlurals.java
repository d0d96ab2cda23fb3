package com.vk.superapp.browser;

/**
 * Resource ids that callers read as {@code BrowserPlurals.name} (plurals): each field is the R field of
 * the resource named after it.
 */
public final class BrowserPlurals {

    public static final int leaderboard_header_result = R.plurals.leaderboard_header_result;
    public static final int leaderboard_level = R.plurals.leaderboard_level;
    public static final int leaderboard_points = R.plurals.leaderboard_points;

    private BrowserPlurals() {
    }
}
