/*
 * Supplies a SurveyActions from WalletFragmentModule.createStartDialogsInteractor, which takes six
 * inputs: the App, a TalroDexSource, a BooleanFlag, a LandaZaStatusSource, a DialogsController and
 * a CoroutineDispatcher. get() resolves all six providers in that order and forwards them through
 * the static helper, which throws if the module returns null. The six inputs have distinct
 * declared types. ViewModelFactory in this package takes this type as its input.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;

import app.settings.BooleanFlag;

import ru.quasano.money.App;
import ru.quasano.money.di.WalletFragmentModule;
import ru.quasano.money.utils.dialogscontroller.DialogsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import talrodex.TalroDexSource;
import talrodex.LandaZaStatusSource;

import survey.state.SurveyActions;

public final class WalletComponentFactory implements Factory<SurveyActions> {
  private final WalletFragmentModule module;

  private final Provider<App> appProvider;

  private final Provider<TalroDexSource> providerA;

  /**
   * The BooleanFlag passed as the module's third argument, named showNewHistoryLayoutToggle in the
   * helper.
   */
  private final Provider<BooleanFlag> providerB;

  private final Provider<LandaZaStatusSource> providerC;

  /**
   * DialogsControllerFactory in this package supplies this type from the same module class.
   */
  private final Provider<DialogsController> dialogsProvider;

  /**
   * The dispatcher passed last, which the module receives as ioDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WalletComponentFactory(WalletFragmentModule module, Provider<App> appProvider,
      Provider<TalroDexSource> providerA, Provider<BooleanFlag> providerB,
      Provider<LandaZaStatusSource> providerC, Provider<DialogsController> dialogsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.providerA = providerA;
    this.providerB = providerB;
    this.providerC = providerC;
    this.dialogsProvider = dialogsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static WalletComponentFactory create(WalletFragmentModule module,
      Provider<App> appProvider, Provider<TalroDexSource> providerA,
      Provider<BooleanFlag> providerB, Provider<LandaZaStatusSource> providerC,
      Provider<DialogsController> dialogsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WalletComponentFactory(module, appProvider, providerA, providerB, providerC, dialogsProvider, dispatcherProvider);
  }

  public static SurveyActions createStartDialogsInteractor(WalletFragmentModule module, App app,
      TalroDexSource microfeatureRegistrationClient, BooleanFlag showNewHistoryLayoutToggle,
      LandaZaStatusSource provider, DialogsController controller,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.createStartDialogsInteractor(app, microfeatureRegistrationClient, showNewHistoryLayoutToggle, provider, controller, ioDispatcher));
  }

  @Override
  public SurveyActions get() {
    // Each provider is called once per get(), so every call yields a SurveyActions built from
    // inputs resolved again.
    return createStartDialogsInteractor(module, appProvider.get(), providerA.get(), providerB.get(), providerC.get(), dialogsProvider.get(), dispatcherProvider.get());
  }
}
