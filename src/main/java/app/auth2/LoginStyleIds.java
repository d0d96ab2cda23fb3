/*
 * Holds one fixed style resource id, assigned once in a static initializer.
 */
package app.auth2;

public final class LoginStyleIds {
    public static final int LOGIN_STYLE_ID;

    static {
        LOGIN_STYLE_ID = 2132083691;
    }
}
