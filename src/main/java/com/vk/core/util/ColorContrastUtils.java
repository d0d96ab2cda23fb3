package com.vk.core.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.graphics.ColorUtils;

public class ColorContrastUtils
{
    private static final float BRIGHTNESS_THRESHOLD = 0.75f;

    private static final float LUMINANCE_FACTOR_R = 0.2126f;
    private static final float LUMINANCE_FACTOR_G = 0.7152f;
    private static final float LUMINANCE_FACTOR_B = 0.0722f;

    public static int fractionToChannel(@FloatRange(from = 0.0, to = 1.0) float fraction)
    {
        // Rounds to nearest, e.g. 0.5 gives 128 rather than 127.
        return Math.round(255f * fraction);
    }

    public static boolean isLightColor(@ColorInt int backgroundColor)
    {
        // Uses the gamma-corrected luminance from ColorUtils, unlike relativeLuminance, which
        // works on raw channel values.
        return ColorUtils.calculateLuminance(backgroundColor) >= 0.5d;
    }

    /**
     * Проверяет является ли rgb цвет "ярким". Расчеты идут на основе формулы относительной яркости:
     * L = R * 0.2126 + G * 0.7152 + B * 0.0722
     *
     * @param color - цвет
     * @return true если цвет "яркий", иначе false
     */
    public static boolean isBrightColor(@ColorInt int color)
    {
        return relativeLuminance(color) > BRIGHTNESS_THRESHOLD;
    }

    /**
     * Проверяет яркость цвета на основе HSL
     *
     * @param color - цвет
     * @return true если цвет "яркий", иначе false
     */
    public static boolean isLightByHsl(@ColorInt int color)
    {
        float[] hslData = new float[3];
        ColorUtils.colorToHSL(color, hslData);
        // Threshold is sqrt(0.1) - 0.05, about 0.266 of HSL lightness.
        return hslData[2] > Math.sqrt(0.1f) - 0.05f;
    }

    public static float relativeLuminance(int color)
    {
        return luminanceFromRgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    public static float luminanceFromRgb(int red, int green, int blue)
    {
        // Channels are not linearized, so the result differs from the WCAG luminance; pure white
        // gives 1.0, pure black 0.
        return LUMINANCE_FACTOR_R * (red / 255f)
                + LUMINANCE_FACTOR_G * (green / 255f)
                + LUMINANCE_FACTOR_B * (blue / 255f);
    }
}
