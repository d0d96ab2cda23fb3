/*
 * Holds one fixed layout resource id, assigned once in a static initializer.
 */
package app.auth2;

public final class LoginLayoutIds {
    public static final int LOGIN_RESOURCE_ID;

    static {
        LOGIN_RESOURCE_ID = 2131034115;
    }
}
