package app.res.ids2;

/**
 * Styleable attribute arrays and indices referenced by this module.
 */
public final class StyleableIds {
    /**
     * Both indices are 0 because each attribute array below holds exactly one entry.
     */
    public static final int zeroFirst = 0;
    public static final int zeroSecond = 0;
    /**
     * Single-attribute arrays; a zero index reads their only element.
     */
    public static final int[] layoutIds = new int[]{
            2130969735
    };
    public static final int[] styleIds = new int[]{
            2130969736
    };
}
