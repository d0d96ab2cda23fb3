/*
 * Groups two literal int constants with one value taken from R.plurals.
 */
package app.events;

public final class TextResIds {
    public static final int firstResId = 2131886096;
    public static final int secondResId = 2131886102;
    public static final int protectionCodeQuantity = R.plurals.protection_code_quantity;
}
