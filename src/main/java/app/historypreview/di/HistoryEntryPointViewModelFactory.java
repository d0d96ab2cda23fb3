/*
 * Creates the history entry point ViewModel through HistoryEntryPointModule.provideViewModel,
 * combining an OperationsSource and an AnalyticsListener pulled from providers on each get call.
 * The result is typed only as the base ViewModel, so callers that need the concrete class must
 * cast it.
 */
package app.historypreview.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import analytics4.AnalyticsListener;

import ru.quasano.money.historyPreview.di.HistoryEntryPointModule;

import wallet.history.OperationsSource;

public final class HistoryEntryPointViewModelFactory implements Factory<ViewModel> {
  private final HistoryEntryPointModule module;

  private final Provider<OperationsSource> interactorProvider;

  /**
   * Supplies the AnalyticsListener passed as the module's second argument.
   */
  private final Provider<AnalyticsListener> repositoryProvider;

  public HistoryEntryPointViewModelFactory(HistoryEntryPointModule module,
      Provider<OperationsSource> interactorProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, interactorProvider.get(), repositoryProvider.get());
  }

  public static HistoryEntryPointViewModelFactory create(HistoryEntryPointModule module,
      Provider<OperationsSource> interactorProvider,
      Provider<AnalyticsListener> repositoryProvider) {
    return new HistoryEntryPointViewModelFactory(module, interactorProvider, repositoryProvider);
  }

  public static ViewModel provideInstance(HistoryEntryPointModule module,
      OperationsSource interactor, AnalyticsListener repository) {
    // A null returned by provideViewModel becomes a NullPointerException here rather than being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(interactor, repository));
  }
}
