/*
 * Declares an empty final class with no fields or methods.
 */
package ru.quasano.money.view;

public final class PlaceholderHolder {
}
