/*
 * Dagger factory for the budget ViewModel. It holds a BudgetModule and four providers, and each
 * get call pulls one value from every provider and hands them to the static provideViewModel. That
 * method delegates to the module's viewModel method and rejects a null result, so callers never
 * receive null. The static create only calls the constructor.
 */
package budget;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import analytics4.AnalyticsListener;

import ru.quasano.money.pfm.qualaVex.budget.di.BudgetModule;

import repository.BudgetRepository;

/**
 * Provides the budget view model from {@link BudgetModule}.
 */
public final class BudgetViewModelFactory implements Factory<ViewModel> {
  private final BudgetModule module;

  private final Provider<BudgetRepository> useCaseProvider;

  /**
   * The IO and UI dispatchers share one type, so only their position in the constructor and in
   * provideViewModel's arguments tells them apart; swapping them would still compile.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> uiDispatcherProvider;

  /**
   * Despite its name, this provider supplies the AnalyticsListener, which is passed as the last
   * argument to the module.
   */
  private final Provider<AnalyticsListener> repositoryProvider;

  public BudgetViewModelFactory(BudgetModule module,
      Provider<BudgetRepository> useCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Every get call asks each provider again, so unscoped providers yield a new repository,
    // dispatchers and listener for each view model built.
    return provideViewModel(module, useCaseProvider.get(), ioDispatcherProvider.get(), uiDispatcherProvider.get(), repositoryProvider.get());
  }

  public static BudgetViewModelFactory create(BudgetModule module,
      Provider<BudgetRepository> useCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    return new BudgetViewModelFactory(module, useCaseProvider, ioDispatcherProvider, uiDispatcherProvider, repositoryProvider);
  }

  public static ViewModel provideViewModel(BudgetModule instance, BudgetRepository useCase,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher uiDispatcher,
      AnalyticsListener repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.viewModel(useCase, ioDispatcher, uiDispatcher, repository));
  }
}
