/*
 * Sets the view model factory on a business card fragment by writing its field directly, so the
 * fragment has it before creating view models.
 */
package businesscard.flow;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.business_card.BusinessCardFragment;

public final class BusinessCardFragmentInjector {
    public static void injectViewModelFactory(final BusinessCardFragment fragment, final ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
