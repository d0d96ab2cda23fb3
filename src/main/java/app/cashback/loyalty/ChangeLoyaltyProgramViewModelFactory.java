package app.cashback.loyalty;

import androidx.lifecycle.ViewModel;

import analytics4.AnalyticsListener;

import app.cashback2.CashbackTypeRepository;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import ru.quasano.money.cashback.changeProgram.di.ChangeLoyaltyProgramModule;

/**
 * Provider that builds the loyalty program ViewModel from the module on each get call.
 * Dependencies are resolved lazily through their providers, so nothing is fetched until get runs.
 */
public final class ChangeLoyaltyProgramViewModelFactory implements c_2<ViewModel> {
  private final ChangeLoyaltyProgramModule module;

  private final a_2<CashbackTypeRepository> interactorProvider;

  private final a_2<AnalyticsListener> repositoryProvider;

  public ChangeLoyaltyProgramViewModelFactory(ChangeLoyaltyProgramModule module,
      a_2<CashbackTypeRepository> interactorProvider,
      a_2<AnalyticsListener> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ChangeLoyaltyProgramViewModelFactory create(ChangeLoyaltyProgramModule module,
      a_2<CashbackTypeRepository> interactorProvider,
      a_2<AnalyticsListener> repositoryProvider) {
    return new ChangeLoyaltyProgramViewModelFactory(module, interactorProvider, repositoryProvider);
  }

  /**
   * The module result is passed through f_2.f before being returned.
   */
  public static ViewModel provideViewModel(ChangeLoyaltyProgramModule instance,
      CashbackTypeRepository interactor, AnalyticsListener repository) {
    return f_2.f(instance.viewModel(interactor, repository));
  }

  /**
   * Each call fetches fresh values from both providers and asks the module for a new ViewModel.
   */
  @Override
  public ViewModel get() {
    return provideViewModel(module, interactorProvider.get(), repositoryProvider.get());
  }
}
