/*
 * One compile-time int constant; callers inline it, so changing it requires recompiling them.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int layoutId = 2131886114;
}
