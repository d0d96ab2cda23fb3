/*
 * Static members injector that writes the supplied ViewModelProvider.Factory straight into the
 * fragment's viewModelFactory field, with no null check.
 */
package identification.success.args;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.identification.fns.identificationSuccess.presentation.IdentificationFnsSuccessFragment;

public final class IdentificationFnsSuccessFragment_MembersInjector {
    public static void injectViewModelFactory(IdentificationFnsSuccessFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
