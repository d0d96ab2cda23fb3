/*
 * Two integer layout resource identifiers, adjacent in value, exposed as static constants.
 */
package app.res.ids;

public final class LayoutIds {

    public static final int primary = 2131558508;

    public static final int secondary = 2131558509;
}
