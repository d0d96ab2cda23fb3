/*
 * Declares an empty final class with no fields or methods.
 */
package shopping;

public final class ShoppingHolder {
}
