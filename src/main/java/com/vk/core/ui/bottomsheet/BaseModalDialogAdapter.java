package com.vk.core.ui.bottomsheet;

import com.vk.palette.PaletteRegistry;

/**
 * Told by the palette registry while its sheet is on screen. The sheet's views took their colours
 * from the palette when they were built, so a palette change closes the sheet rather than leave it
 * in stale colours.
 */
public final class BaseModalDialogAdapter implements PaletteRegistry.Listener {
    /**
     * Strong reference; the fragment stays reachable while this listener is.
     */
    public final BaseModalDialogFragment fragment;

    public BaseModalDialogAdapter(BaseModalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaletteChanged() {
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
