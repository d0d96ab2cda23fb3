package app.ui.text;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;
import app.datetime.format.Debouncer;
import ru.quasano.money.shopping.search.presentation.SearchFragment;
import shopping.search.SearchQueryActions;

/**
 * Writes straight into SearchFragment fields. Method names do not match the fields they set, so
 * rely on the parameter types.
 */
public final class SearchFragmentInjector {
    public static void injectPresenter(SearchFragment instance, Debouncer debounceAction) {
        // injectPresenter sets the debounce action, not a presenter.
        instance.debounceAction = debounceAction;
    }

    public static void injectCallbacks(SearchFragment instance,
                                       ResourceFailureMessageProvider errorMessageRepository) {
        // injectCallbacks sets the error message repository field.
        instance.errorMessageRepository = errorMessageRepository;
    }

    public static void injectListener(SearchFragment instance, SearchQueryActions searchQueryActions) {
        // injectListener sets the search query actions field.
        instance.searchQueryActions = searchQueryActions;
    }

    public static void injectViewModelFactory(SearchFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
