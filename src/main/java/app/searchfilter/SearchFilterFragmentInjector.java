/*
 * Assigns a ViewModelProvider.Factory and a ResourceFailureMessageProvider to a
 * SearchFilterFragment, each through its own static method that writes one field.
 */
package app.searchfilter;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;

import ru.quasano.money.shopping.search.searchfilter.presentation.SearchFilterFragment;

public final class SearchFilterFragmentInjector {

    public static void injectViewModelFactory(
            SearchFilterFragment instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The ResourceFailureMessageProvider is stored in the field named errorMessageRepository.
     */
    public static void injectErrorMessageRepository(
            SearchFilterFragment instance,
            ResourceFailureMessageProvider errorMessageRepository
    ) {
        instance.errorMessageRepository = errorMessageRepository;
    }
}
