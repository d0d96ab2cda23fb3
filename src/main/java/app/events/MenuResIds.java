/*
 * One compile-time int constant; callers must be recompiled if it changes.
 */
package app.events;

public final class MenuResIds {
    public static final int resourceId = 2131689489;
}
