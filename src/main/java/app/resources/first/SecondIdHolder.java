/*
 * Holds one fixed integer id and one value copied from R.bool.
 */
package app.resources.first;

public final class SecondIdHolder {
    public static final int COLOR_ID = 2131034135;
    public static final int card_message_enabled = R.bool.card_message_enabled;
}
