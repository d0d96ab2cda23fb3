/*
 * Four consecutive int constants; users inline the values, so an edit requires recompiling them.
 */
package res;

public final class ColorRes2 {

    public static final int FIRST = 2131558559;

    public static final int SECOND = 2131558560;

    public static final int THIRD = 2131558561;

    public static final int FOURTH = 2131558562;
}
