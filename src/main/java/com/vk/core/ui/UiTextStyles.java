/*
 * Exposes title, body and caption text appearance style resource ids as constants.
 */
package com.vk.core.ui;

// text styles
public final class UiTextStyles {
    public static final int titleStyle = R.style.TitleTextAppearance;
    public static final int bodyStyle = R.style.BodyTextAppearance;
    public static final int captionStyle = R.style.CaptionTextAppearance;
}
