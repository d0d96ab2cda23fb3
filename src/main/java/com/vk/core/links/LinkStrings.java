package com.vk.core.links;

// link style strings
public final class LinkStrings {
    /**
     * These hold string resource ids, not the text itself.
     */
    public static final int linkPrimary = R.string.primaryStyle;
    public static final int linkSecondary = R.string.secondaryStyle;
    public static final int linkTertiary = R.string.tertiaryStyle;
}
