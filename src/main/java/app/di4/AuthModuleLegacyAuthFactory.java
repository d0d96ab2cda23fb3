/*
 * Supplies an AuthManager from AuthRepositoriesModule through the module's provideAuthManager,
 * with no further dependencies.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.auth.AuthManager;

public final class AuthModuleLegacyAuthFactory implements Factory<AuthManager> {
  private final AuthRepositoriesModule module;

  public AuthModuleLegacyAuthFactory(AuthRepositoriesModule module) {
    this.module = module;
  }

  @Override
  public AuthManager get() {
    return provideLegacyAuth(module);
  }

  public static AuthModuleLegacyAuthFactory create(AuthRepositoriesModule module) {
    return new AuthModuleLegacyAuthFactory(module);
  }

  public static AuthManager provideLegacyAuth(AuthRepositoriesModule instance) {
    // The helper's name differs from the module method it calls. A null AuthManager raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager());
  }
}
