/*
 * Stand-in for ru.tinkoff.decoro (input masks): a format watcher for one fixed mask
 * template; each refresh starts from a copy of it.
 */
package ru.tinkoff.decoro.watchers;

import androidx.annotation.NonNull;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher extends FormatWatcher {

    private final MaskImpl maskOriginal;

    public MaskFormatWatcher(@NonNull MaskImpl maskOriginal) {
        this.maskOriginal = maskOriginal;
        refreshMask();
    }

    @NonNull
    @Override
    protected Mask createMask() {
        return new MaskImpl(maskOriginal);
    }
}
