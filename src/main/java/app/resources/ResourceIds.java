/*
 * Holds one layout resource id as a compile-time int constant.
 */
package app.resources;

public final class ResourceIds {

    public static final int layoutId = 2131820554;
}
