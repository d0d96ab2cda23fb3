/*
 * Supplies TapAndPayProvider objects by passing an Android Context from its provider to
 * CommonCardOrderModule.createGooglePayCardProvisioningRepository. A fresh Context is requested
 * and the module is called on each get().
 */
package app.cards.injection;

import android.content.Context;

import cards.issuing.TapAndPayProvider;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

public final class CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory implements dagger.internal.Factory<TapAndPayProvider> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory(CommonCardOrderModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TapAndPayProvider get() {
    return proxyCreateGooglePayCardProvisioningRepository(module, contextProvider.get());
  }

  public static TapAndPayProvider proxyCreateGooglePayCardProvisioningRepository(
      CommonCardOrderModule instance, Context context) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null,
    // so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGooglePayCardProvisioningRepository(context));
  }
}
