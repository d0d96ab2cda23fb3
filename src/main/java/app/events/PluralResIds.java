/*
 * A single literal int constant exposed as resourceId for other code.
 */
package app.events;

public final class PluralResIds {
    public static final int resourceId = 2132084434;
}
