/*
 * Holds one integer resource identifier as a static constant.
 */
package analytics4;

public final class DimensionIds {

    public static final int value = 2131034137;
}
