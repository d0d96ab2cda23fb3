/*
 * Declares an empty final class whose single member is a public no-argument constructor.
 */
package showcase.legacy.xml;

public final class Placeholder2 {

    public Placeholder2(){}

}
