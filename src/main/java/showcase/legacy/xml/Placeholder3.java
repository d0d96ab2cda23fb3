/*
 * Declares an empty final class with just an explicit public no-argument constructor.
 */
package showcase.legacy.xml;

public final class Placeholder3 {
    public Placeholder3() {
    }
}
