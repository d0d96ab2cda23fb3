/*
 * Four integer drawable resource identifiers exposed as static constants; their values are not
 * contiguous.
 */
package app.theme.ids;

public final class DrawableIds {

    public static final int first = 2131232177;

    public static final int second = 2131232181;

    public static final int third = 2131232182;

    public static final int fourth = 2131232188;
}
