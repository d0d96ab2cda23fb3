/*
 * Exposes one literal int as resourceId; it is inlined wherever it is used.
 */
package app.events;

public final class StringResIds {
    public static final int resourceId = 2131034129;
}
