/*
 * Collects colour resource ids in one final class that can't be instantiated, so callers write
 * ColorRes2.x. The fields hold ids, not ARGB values: a caller resolves one against a context, for
 * example ContextCompat.getColor(context, ColorRes2.primaryText), which also picks the resource
 * variant for the current configuration.
 */
package ru.evtatia.sdk.gui.gui;

/**
 * Color resources of the design system, read as {@code ColorRes2.x}: each field is the R field
 * of the same name (gui_gui_colors.xml).
 */
public final class ColorRes2 {

    /**
     * Similar pairs such as error and colorError, or fractionText and fractionTextColor, are
     * separate R entries with their own ids, so editing one colour in XML leaves the other
     * unchanged.
     */
    public static final int activeBackground = R.color.activeBackground;
    public static final int anonymousBackground = R.color.anonymousBackground;
    public static final int cardColor = R.color.cardColor;
    public static final int colorAlert = R.color.colorAlert;
    public static final int colorError = R.color.colorError;
    public static final int colorNormal = R.color.colorNormal;
    public static final int disabledColor = R.color.disabledColor;
    public static final int enabledColor = R.color.enabledColor;
    public static final int error = R.color.error;
    public static final int errorText = R.color.errorText;
    public static final int fractionText = R.color.fractionText;
    public static final int fractionTextColor = R.color.fractionTextColor;
    public static final int graphic_constant_white = R.color.graphic_constant_white;
    public static final int iconTint = R.color.iconTint;
    public static final int messageBackground = R.color.messageBackground;
    public static final int messageContent = R.color.messageContent;
    public static final int neutralBackground = R.color.neutralBackground;
    public static final int primaryText = R.color.primaryText;
    public static final int rippleColor = R.color.rippleColor;
    public static final int scannerLayout = R.color.scannerLayout;
    public static final int secondaryText = R.color.secondaryText;
    public static final int shadowBackground = R.color.shadowBackground;
    public static final int stateActive = R.color.stateActive;
    public static final int stateInactive = R.color.stateInactive;
    public static final int success = R.color.success;
    public static final int valueTextColor = R.color.valueTextColor;
    /**
     * d is the one field whose name differs from its source: it takes the id of
     * R.color.direction_divider.
     */
    public static final int d = R.color.direction_divider;

    private ColorRes2() {
    }
}
