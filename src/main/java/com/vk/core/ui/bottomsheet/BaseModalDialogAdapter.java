package com.vk.core.ui.bottomsheet;

import com.vk.palette.PaletteNotifier;

public final class BaseModalDialogAdapter implements PaletteNotifier.PaletteListener {
    /**
     * Strong reference; the fragment stays reachable while this listener is.
     */
    public final BaseModalDialogFragment fragment;

    public BaseModalDialogAdapter(BaseModalDialogFragment fragment) {
        this.fragment = fragment;
    }
}
