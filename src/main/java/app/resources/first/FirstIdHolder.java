/*
 * Holds one fixed integer id as a compile-time constant.
 */
package app.resources.first;

public final class FirstIdHolder {
    public static final int ATTR_ID = 2130772007;
}
