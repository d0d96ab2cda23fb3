/*
 * Holds three consecutive fixed integer ids as compile-time constants.
 */
package app.resources.second;

public final class StringIds {
    public static final int STRING_ID_FIRST = 2131559140;

    public static final int STRING_ID_SECOND = 2131559141;

    public static final int STRING_ID_THIRD = 2131559142;
}
