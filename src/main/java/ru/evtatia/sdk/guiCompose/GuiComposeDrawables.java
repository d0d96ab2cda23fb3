package ru.evtatia.sdk.guiCompose;

public final class GuiComposeDrawables {

    public final static int firstId = 2131231442;
    public final static int secondId = 2131231506;
    /**
     * Same value as firstId in TwoFaDrawables, so both names refer to one drawable id.
     */
    public final static int thirdId = 2131231517;
    /**
     * Arrow at the end of an action list item.
     */
    public final static int actionIcon = ru.evtatia.sdk.gui.gui.R.drawable.ym_ic_arrow;
    /**
     * Cross that clears a text field.
     */
    public final static int clearIcon = ru.evtatia.sdk.gui.gui.R.drawable.ic_clear;
}
