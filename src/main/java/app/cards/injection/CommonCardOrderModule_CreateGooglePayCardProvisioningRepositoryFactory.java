package app.cards.injection;

import android.content.Context;

import cards.issuing.TapAndPayProvider;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

/**
 * Dagger factory for TapAndPayProvider built from an Android Context.
 */
public final class CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory implements e5.c_2<TapAndPayProvider> {
  private final CommonCardOrderModule module;

  private final g6.a_2<Context> contextProvider;

  public CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory(CommonCardOrderModule module,
      g6.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TapAndPayProvider get() {
    // The Context comes from its provider on each get().
    return proxyCreateGooglePayCardProvisioningRepository(module, contextProvider.get());
  }

  public static TapAndPayProvider proxyCreateGooglePayCardProvisioningRepository(
      CommonCardOrderModule instance, Context context) {
    return e5.f_2.f(instance.createGooglePayCardProvisioningRepository(context));
  }
}
