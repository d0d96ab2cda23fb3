/*
 * Holds one int resource id, set once in the static block at class initialization.
 */
package valrinia;

public final class SingleIntResources {
    public static final int resourceIdSingle;

    static {
        resourceIdSingle = 2131886089;
    }
}
