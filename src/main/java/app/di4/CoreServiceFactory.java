/*
 * Supplies an AccountProvider by calling ConfigModule.provideConfigRepository each time get()
 * runs, with nothing cached here.
 */
package app.di4;

import account.AccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<AccountProvider> {
  private final ConfigModule provider;

  public CoreServiceFactory(ConfigModule provider) {
    this.provider = provider;
  }

  public static CoreServiceFactory create(ConfigModule module) {
    return new CoreServiceFactory(module);
  }

  public static AccountProvider provideConfigRepository(ConfigModule module) {
    // checkNotNullFromProvides turns a null result from the module into an exception.
    return Preconditions.checkNotNullFromProvides(module.provideConfigRepository());
  }

  @Override
  public AccountProvider get() {
    return provideConfigRepository(provider);
  }
}
