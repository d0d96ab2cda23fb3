/*
 * Produces the ViewModel that WalletFragmentModule.walletFragmentStartDialogs builds. get() hands
 * the resolved SurveyActions to the static provideViewModel, which returns the module's result
 * after a null check.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.di.WalletFragmentModule;

import survey.state.SurveyActions;

/**
 * Supplies a ViewModel built by walletFragmentStartDialogs around a SurveyActions, which is
 * fetched fresh on each get().
 */
public final class ViewModelFactory implements Factory<ViewModel> {
  private final WalletFragmentModule module;

  /**
   * Yields the SurveyActions input, not the ViewModel itself; WalletComponentFactory in this
   * package is one source of that type.
   */
  private final Provider<SurveyActions> viewModelProvider;

  public ViewModelFactory(WalletFragmentModule module, Provider<SurveyActions> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ViewModelFactory create(WalletFragmentModule module,
      Provider<SurveyActions> viewModelProvider) {
    return new ViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideViewModel(WalletFragmentModule module, SurveyActions viewModel) {
    // A null ViewModel from the module throws here.
    return Preconditions.checkNotNullFromProvides(module.walletFragmentStartDialogs(viewModel));
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, viewModelProvider.get());
  }
}
