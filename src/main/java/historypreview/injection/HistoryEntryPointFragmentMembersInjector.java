/*
 * Static setters that place a MoneyFormatter, ShowcaseDao, LocalCategoriesStorage and
 * ViewModelProvider.Factory into the matching fields of a HistoryEntryPointFragment. They assign
 * values as given, without checks, so the fragment sees them only after the caller has run each
 * setter.
 */
package historypreview.injection;

import androidx.lifecycle.ViewModelProvider;

import app.dao.ShowcaseDao;
import app.dao.LocalCategoriesStorage;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.historyPreview.presentation.HistoryEntryPointFragment;

public final class HistoryEntryPointFragmentMembersInjector {

    /**
     * The router field takes a MoneyFormatter.
     */
    public static void injectRouter(HistoryEntryPointFragment instance, MoneyFormatter router) {
        instance.router = router;
    }

    /**
     * The presenter field takes a ShowcaseDao.
     */
    public static void injectPresenter(HistoryEntryPointFragment instance, ShowcaseDao presenter) {
        instance.presenter = presenter;
    }

    public static void injectInteractor(HistoryEntryPointFragment instance, LocalCategoriesStorage interactor) {
        instance.interactor = interactor;
    }

    /**
     * The fragment can use this factory to obtain its view models once it has been set.
     */
    public static void injectViewModelFactory(HistoryEntryPointFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
