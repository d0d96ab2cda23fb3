/*
 * Writes a ViewModelProvider.Factory into the viewModelFactory field of LanbeBexFragment,
 * unchecked.
 */
package lanbebex.inject;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.rateme.store.LanbeBexFragment;

public final class LanbeBexInjector {
    public static void injectViewModelFactory(LanbeBexFragment fragment, ViewModelProvider.Factory value) {
        fragment.viewModelFactory = value;
    }
}
