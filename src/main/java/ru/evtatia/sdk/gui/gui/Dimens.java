package ru.evtatia.sdk.gui.gui;

/**
 * Dimensions of list spacing, read as {@code Dimens.x}: the R fields of the same name.
 */
public final class Dimens {

    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int item_spacing = R.dimen.item_spacing;

    private Dimens() {
    }
}
