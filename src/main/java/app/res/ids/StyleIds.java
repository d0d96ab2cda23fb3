/*
 * Four consecutive integer style resource identifiers, exposed as static constants.
 */
package app.res.ids;

public final class StyleIds {

    public static final int first = 2132017441;

    public static final int second = 2132017442;

    public static final int third = 2132017443;

    public static final int fourth = 2132017444;
}
