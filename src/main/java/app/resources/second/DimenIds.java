/*
 * Holds one fixed integer id and one value copied from R.dimen.
 */
package app.resources.second;

public final class DimenIds {
    public static final int DIMEN_ID = 2131166227;

    public static final int card_icon_corner_radius = io.you.money.R.dimen.card_icon_corner_radius;
}
