/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package app.shopping.holder;

public final class EmptyHolder {
}
