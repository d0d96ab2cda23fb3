/*
 * Dagger factory that builds a ViewModel by calling the module's viewModel method with a
 * CashbackTypeRepository and an AnalyticsListener taken from providers. Each get asks both
 * providers again and calls the module again. Whether callers share one instance therefore depends
 * on how those providers and this binding are scoped.
 */
package app.cashback.loyalty;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import app.cashback2.CashbackTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.cashback.changeProgram.di.ChangeLoyaltyProgramModule;

public final class ChangeLoyaltyProgramViewModelFactory implements Factory<ViewModel> {
  private final ChangeLoyaltyProgramModule module;

  /**
   * Despite its name, this provider supplies the CashbackTypeRepository; repositoryProvider
   * supplies the AnalyticsListener.
   */
  private final Provider<CashbackTypeRepository> interactorProvider;

  private final Provider<AnalyticsListener> repositoryProvider;

  public ChangeLoyaltyProgramViewModelFactory(ChangeLoyaltyProgramModule module,
      Provider<CashbackTypeRepository> interactorProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ChangeLoyaltyProgramViewModelFactory create(ChangeLoyaltyProgramModule module,
      Provider<CashbackTypeRepository> interactorProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    return new ChangeLoyaltyProgramViewModelFactory(module, interactorProvider, repositoryProvider);
  }

  /**
   * A null module result throws.
   */
  public static ViewModel provideViewModel(ChangeLoyaltyProgramModule instance,
      CashbackTypeRepository interactor, AnalyticsListener repository) {
    return Preconditions.checkNotNullFromProvides(instance.viewModel(interactor, repository));
  }

  @Override
  public ViewModel get() {
    // The repository is fetched before the listener, because Java evaluates arguments left to
    // right.
    return provideViewModel(module, interactorProvider.get(), repositoryProvider.get());
  }
}
