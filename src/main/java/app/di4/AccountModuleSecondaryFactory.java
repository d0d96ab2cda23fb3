/*
 * Builds an OperationIconProvider through ShowcaseModule from a ShowcaseDao and a
 * LocalCategoriesStorage, taking both from their providers at the moment get() runs. The static
 * provideShowcaseResolver makes the actual module call and can be used without a factory instance.
 */
package app.di4;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import operations.OperationIconProvider;

public final class AccountModuleSecondaryFactory implements Factory<OperationIconProvider> {
  private final ShowcaseModule module;

  private final Provider<ShowcaseDao> serviceProvider;

  private final Provider<LocalCategoriesStorage> clientProvider;

  public AccountModuleSecondaryFactory(ShowcaseModule module,
      Provider<ShowcaseDao> serviceProvider, Provider<LocalCategoriesStorage> clientProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OperationIconProvider get() {
    // Dependencies are fetched in argument order, the DAO first and then the storage. Each get()
    // returns whatever the module returns, and nothing is cached here.
    return provideShowcaseResolver(module, serviceProvider.get(), clientProvider.get());
  }

  public static AccountModuleSecondaryFactory create(ShowcaseModule module,
      Provider<ShowcaseDao> serviceProvider, Provider<LocalCategoriesStorage> clientProvider) {
    return new AccountModuleSecondaryFactory(module, serviceProvider, clientProvider);
  }

  public static OperationIconProvider provideShowcaseResolver(ShowcaseModule instance,
      ShowcaseDao service, LocalCategoriesStorage client) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowcaseResolver(service, client));
  }
}
