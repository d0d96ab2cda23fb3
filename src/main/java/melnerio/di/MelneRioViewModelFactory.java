/*
 * A Dagger Factory that yields a ViewModel by handing a BudgetRepository, two coroutine
 * dispatchers and an AnalyticsListener to MelneRioModule.viewModel. The constructor and create()
 * just store the module and four providers. get() resolves each provider and calls the static
 * provideViewModel, which also accepts values that are already resolved.
 */
package melnerio.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics4.AnalyticsListener;

import ru.quasano.money.pfm.qualaVex.periodSpendings.di.MelneRioModule;

import repository.BudgetRepository;

import javax.inject.Provider;

public final class MelneRioViewModelFactory implements Factory<ViewModel> {
    private final MelneRioModule module;
    /**
     * The field names don't follow their types: interactor supplies the BudgetRepository and
     * repository supplies the AnalyticsListener, so go by the type when wiring.
     */
    private final Provider<BudgetRepository> interactor;
    /**
     * mainDispatcher and ioDispatcher share one type, so only their position tells them apart.
     * Swapping the two constructor arguments still compiles but hands the wrong dispatcher to
     * viewModel.
     */
    private final Provider<CoroutineDispatcher> mainDispatcher;
    private final Provider<CoroutineDispatcher> ioDispatcher;
    private final Provider<AnalyticsListener> repository;

    public MelneRioViewModelFactory(MelneRioModule module,
                                          Provider<BudgetRepository> interactor,
                                          Provider<CoroutineDispatcher> mainDispatcher,
                                          Provider<CoroutineDispatcher> ioDispatcher,
                                          Provider<AnalyticsListener> repository) {
        this.module = module;
        this.interactor = interactor;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.repository = repository;
    }

    /**
     * Static creator with the same argument order as the constructor.
     */
    public static MelneRioViewModelFactory create(MelneRioModule module,
                                                        Provider<BudgetRepository> interactor,
                                                        Provider<CoroutineDispatcher> mainDispatcher,
                                                        Provider<CoroutineDispatcher> ioDispatcher,
                                                        Provider<AnalyticsListener> repository) {
        return new MelneRioViewModelFactory(module, interactor, mainDispatcher, ioDispatcher,
                repository);
    }

    /**
     * Arguments reach viewModel in the declared order: budget repository, main dispatcher, IO
     * dispatcher, analytics listener.
     */
    public static ViewModel provideViewModel(MelneRioModule module,
                                             BudgetRepository interactor,
                                             CoroutineDispatcher mainDispatcher,
                                             CoroutineDispatcher ioDispatcher,
                                             AnalyticsListener repository) {
        // A null module result throws, on every creation path.
        return Preconditions.checkNotNullFromProvides(module.viewModel(interactor, mainDispatcher, ioDispatcher, repository));
    }

    @Override
    public ViewModel get() {
        // Each get() pulls fresh values from all four providers and calls the module again.
        return provideViewModel(module, interactor.get(), mainDispatcher.get(), ioDispatcher.get(), repository.get());
    }
}
