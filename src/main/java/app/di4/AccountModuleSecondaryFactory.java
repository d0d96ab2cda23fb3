package app.di4;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import operations.OperationIconProvider;

/**
 * Supplies an OperationIconProvider by resolving showcases from the DAO and the local category
 * storage.
 */
public final class AccountModuleSecondaryFactory implements c_2<OperationIconProvider> {
  private final ShowcaseModule module;

  private final a_2<ShowcaseDao> serviceProvider;

  private final a_2<LocalCategoriesStorage> clientProvider;

  public AccountModuleSecondaryFactory(ShowcaseModule module,
      a_2<ShowcaseDao> serviceProvider, a_2<LocalCategoriesStorage> clientProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OperationIconProvider get() {
    // The DAO comes first, then the storage, matching provideShowcaseResolver.
    return provideAccountComponent(module, serviceProvider.get(), clientProvider.get());
  }

  public static AccountModuleSecondaryFactory create(ShowcaseModule module,
      a_2<ShowcaseDao> serviceProvider, a_2<LocalCategoriesStorage> clientProvider) {
    return new AccountModuleSecondaryFactory(module, serviceProvider, clientProvider);
  }

  /**
   * Static form of get() for callers that already hold the DAO and the storage.
   */
  public static OperationIconProvider provideAccountComponent(ShowcaseModule instance,
      ShowcaseDao service, LocalCategoriesStorage client) {
    return f_2.f(instance.provideShowcaseResolver(service, client));
  }
}
