/*
 * Exposes string resource ids as int constants for primary, secondary and tertiary link styles and
 * for copying and opening links.
 */
package com.vk.core.links;

// link style strings
public final class LinkStrings {
    public static final int linkPrimary = R.string.primaryStyle;
    public static final int linkSecondary = R.string.secondaryStyle;
    public static final int linkTertiary = R.string.tertiaryStyle;
    public static final int copyLink = R.string.copy_link;
    public static final int linkCopied = R.string.link_copied;
    public static final int openLink = R.string.open_link;
}
