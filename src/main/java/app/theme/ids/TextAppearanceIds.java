/*
 * Three consecutive integer resource identifiers exposed as static constants.
 */
package app.theme.ids;

public final class TextAppearanceIds {

    public static final int first = 2131100602;

    public static final int second = 2131100603;

    public static final int third = 2131100604;
}
