/*
 * Declares an empty final class holding nothing but a public no-argument constructor.
 */
package showcase.legacy.xml;

public final class Placeholder5 {

    public Placeholder5(){}

}
