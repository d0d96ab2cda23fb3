/*
 * Holds one int constant used as a style resource id.
 */
package ids;

public final class StyleIds {
    public static final int titleStyleId = 2131886090;
}
