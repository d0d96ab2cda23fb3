/*
 * Single int constant, inlined by javac into callers, so edits require recompiling dependents.
 */
package app.resources.ids;

public final class StyleIds {

    public static final int styleId = 2131820555;
}
