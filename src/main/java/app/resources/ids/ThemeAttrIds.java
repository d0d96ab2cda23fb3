/*
 * Three compile-time int constants; javac inlines them into callers, so changing one requires
 * rebuilding dependents.
 */
package app.resources.ids;

public final class ThemeAttrIds {

    public static final int primaryAttrId = 2131100588;
    public static final int secondaryAttrId = 2131100595;
    public static final int tertiaryAttrId = 2131100598;
}
