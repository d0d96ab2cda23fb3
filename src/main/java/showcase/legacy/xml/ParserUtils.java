/*
 * Declares a final class ParserUtils that has no members.
 */
package showcase.legacy.xml;

public final class ParserUtils {
}
