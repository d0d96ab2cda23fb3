/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelFactory field,
 * replacing whatever factory was set before.
 */
package identification.confirm;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.identification.fns.quickcheck.confirm.presentation.IdentificationFnsConfirmFragment;

/**
 * Injector class for {@link IdentificationFnsConfirmFragment}
 */
public final class FnsConfirmFragmentInjector {
    public static void setViewModelFactory(IdentificationFnsConfirmFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
