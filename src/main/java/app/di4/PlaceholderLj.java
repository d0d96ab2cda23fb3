/*
 * Declares an empty final class; it has no fields or methods.
 */
package app.di4;

public final class PlaceholderLj {
}
