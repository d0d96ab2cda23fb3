/*
 * Declares an empty class in the converters package with no members.
 */
package converters

class PlaceholderConverters
