/*
 * Final class without members; it has no state or logic.
 */
package app.placeholders;

public final class PlaceholderI {
}
