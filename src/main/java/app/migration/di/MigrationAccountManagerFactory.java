/*
 * Exposes one static provision method that gets a MigrationAccountManager from
 * MigrationAccountModule. The class implements no Factory interface and holds no fields, so every
 * call must pass the module and both of its dependencies, RemoteConfigProvider and
 * AccountProvider.
 */
package app.migration.di;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigProvider;

import dagger.internal.Preconditions;

import ru.quasano.money.migration_account.di.MigrationAccountModule;
import ru.quasano.money.migration_account.utils.MigrationAccountManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MigrationAccountManagerFactory {
  public static MigrationAccountManager provideMigrationAccountManager(
      MigrationAccountModule module, RemoteConfigProvider remoteConfigProvider,
      AccountProvider accountProvider) {
    // The module builds the manager from remote config and the account provider; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(module.provideMigrationAccountManager(remoteConfigProvider, accountProvider));
  }
}
