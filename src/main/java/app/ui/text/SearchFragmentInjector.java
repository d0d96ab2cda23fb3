/*
 * Sets four fields of a SearchFragment from outside it: the debouncer, the failure-message
 * provider, the search-query actions and the ViewModelProvider factory. Each static method writes
 * exactly one field, with no null check and no order among the four, and calling a method again
 * replaces the value set before.
 */
package app.ui.text;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;
import app.datetime.format.Debouncer;
import ru.quasano.money.shopping.search.presentation.SearchFragment;
import shopping.search.SearchQueryActions;

/**
 * Writes straight into SearchFragment fields.
 */
public final class SearchFragmentInjector {
    public static void injectDebounceAction(SearchFragment instance, Debouncer debounceAction) {
        instance.debounceAction = debounceAction;
    }

    public static void injectErrorMessageRepository(SearchFragment instance,
                                       ResourceFailureMessageProvider errorMessageRepository) {
        instance.errorMessageRepository = errorMessageRepository;
    }

    public static void injectSearchQueryActions(SearchFragment instance, SearchQueryActions searchQueryActions) {
        instance.searchQueryActions = searchQueryActions;
    }

    public static void injectViewModelFactory(SearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
