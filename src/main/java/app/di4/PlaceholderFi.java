/*
 * Declares an empty final class with no members or behavior.
 */
package app.di4;

public final class PlaceholderFi {
}
