package valrinia;

// Attribute arrays, named after their first attribute id, and the index of each attribute within its array.
public final class StyleableResources {
    /**
     * Each index constant is the position of that attribute within its array. For example,
     * index7f0400b9 = 1 because 2130968761 sits at position 1.
     */
    public static final int[] styleableAttrs7f0400b5;

    public static final int index7f0400b5;

    public static final int index7f0400b9;

    public static final int index7f0400ba;

    /**
     * Framework attribute ids come first in this array, e.g. 16842901 = 0x01010095, then the app's
     * own ids.
     */
    public static final int[] styleableAttrs01010095;

    public static final int index01010095;

    public static final int index01010160;

    public static final int index7f0400b6;

    public static final int index7f0400b8;

    public static final int[] styleableAttrs7f0400b7;

    public static final int index7f0400b7;

    static {
        // The indexes must stay consistent with the element order in the arrays assigned below.
        // Reordering an array silently reads the wrong attribute.
        index7f0400b5 = 0;

        index7f0400b9 = 1;

        index7f0400ba = 2;

        index01010095 = 0;

        index01010160 = 1;

        index7f0400b6 = 2;

        index7f0400b8 = 3;

        index7f0400b7 = 0;

        // The first element 2130968757 = 0x7f0400b5 gives this array its name.
        styleableAttrs7f0400b5 = new int[]{2130968757, 2130968761, 2130968762};

        styleableAttrs01010095 = new int[]{16842901, 16843104, 2130968758, 2130968760};

        styleableAttrs7f0400b7 = new int[]{2130968759};
    }

    // The toggle switch's attributes, read by name; each is the R styleable named after it.
    public static final int[] toggleSwitchAttrs = R.styleable.ToggleSwitchView;
    public static final int titleIndex = R.styleable.ToggleSwitchView_title;
    public static final int subtitleIndex = R.styleable.ToggleSwitchView_subtitle;
    public static final int enabledIndex = R.styleable.ToggleSwitchView_android_enabled;
}
