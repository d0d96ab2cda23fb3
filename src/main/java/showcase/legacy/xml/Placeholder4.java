/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package showcase.legacy.xml;

public final class Placeholder4 {
}
