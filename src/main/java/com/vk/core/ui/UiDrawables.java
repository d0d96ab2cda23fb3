/*
 * Exposes four drawable resource ids as constants: an icon and its alternate, a tint gradient and
 * a shadow background.
 */
package com.vk.core.ui;

// drawables
public final class UiDrawables {
    public static final int iconDrawable = R.drawable.ic_media_gradual;
    public static final int iconDrawableAlt = R.drawable.ic_media_gradual_selfie;
    public static final int tintDrawable = R.drawable.itm_tint_gradient;
    public static final int shadowDrawable = R.drawable.bg_shadow;
}
