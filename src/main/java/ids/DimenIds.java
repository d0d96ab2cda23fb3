/*
 * Holds two int constants used as dimension resource ids.
 */
package ids;

public final class DimenIds {
    public static final int dialogMarginId = 2131034118;
    public static final int dialogPaddingId = 2131034119;
}
