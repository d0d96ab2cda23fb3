/*
 * Dagger factory that produces a StateChargesGetResponse.Item by calling buildFineWithPayer on a
 * FineItemFactory module with a PaymentsWithoutTokenFragment and SdkPreferences. Nothing is
 * cached, so every get() asks both providers anew and builds a new item.
 */
package app.fines.injection;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money.PaymentsWithoutTokenFragment;

public final class PaymentsWithoutTokenItemFactory implements Factory<StateChargesGetResponse.Item> {
  private final FineItemFactory module;

  private final Provider<PaymentsWithoutTokenFragment> fragmentProvider;

  private final Provider<SdkPreferences> interactorProvider;

  public PaymentsWithoutTokenItemFactory(FineItemFactory module,
      Provider<PaymentsWithoutTokenFragment> fragmentProvider,
      Provider<SdkPreferences> interactorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
  }

  public static PaymentsWithoutTokenItemFactory create(FineItemFactory module,
      Provider<PaymentsWithoutTokenFragment> fragmentProvider,
      Provider<SdkPreferences> interactorProvider) {
    return new PaymentsWithoutTokenItemFactory(module, fragmentProvider, interactorProvider);
  }

  /**
   * Static, so generated code can call the module method without a factory instance;
   * checkNotNullFromProvides turns a null result into a NullPointerException instead of injecting
   * null.
   */
  public static StateChargesGetResponse.Item provideFine(FineItemFactory instance,
      PaymentsWithoutTokenFragment fragment, SdkPreferences interactor) {
    return Preconditions.checkNotNullFromProvides(instance.buildFineWithPayer(fragment, interactor));
  }

  @Override
  public StateChargesGetResponse.Item get() {
    // Each call resolves the fragment, then the preferences, then calls the module, so the
    // providers' scoping decides whether the same fragment instance is reused.
    return provideFine(module, fragmentProvider.get(), interactorProvider.get());
  }
}
