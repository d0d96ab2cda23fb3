/*
 * Declares an empty final class with no members or behavior.
 */
package di.shopslego;

public final class ShopsLegoDependencies {
}
