package com.vk.core.links;

// link resources accessible from a theme
public final class LinkStyleResources {
    /**
     * Theme attribute id; resolve it through a theme to get the style.
     */
    public static final int linkStyle = R.attr.linkStyle;
}
