/*
 * Holds a single integer resource id in one static constant.
 */
package com.vk.core.ui.design.palette;

public final class PaletteIdsTwo
{
    public static final int resId = 2131100640;
}
