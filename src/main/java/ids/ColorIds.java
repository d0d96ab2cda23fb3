/*
 * Holds one int constant used as a color resource id.
 */
package ids;

public final class ColorIds {
    public static final int primaryColorId = 2131099737;
}
