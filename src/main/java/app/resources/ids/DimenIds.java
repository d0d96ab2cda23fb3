/*
 * Holds one int constant that javac inlines, so callers need recompiling after a change.
 */
package app.resources.ids;

public final class DimenIds {

    public static final int dimenId = 2132083326;
}
