/*
 * Holds a single integer resource id in one static constant.
 */
package com.vk.core.ui.design.palette;

public final class PaletteIdsOne
{
    public static final int resId = 2130970061;
}
