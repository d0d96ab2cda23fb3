/*
 * Holds a single compile-time boolean constant set to true.
 */
package app.resources.constants;

public final class BuildFlags {

    public static final boolean enabled = true;
}
