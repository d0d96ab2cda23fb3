package app.di4;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.auth.AuthManager;

/**
 * Supplies an AuthManager from the auth repositories module, with no other inputs.
 */
public final class AuthModuleLegacyAuthFactory implements c_2<AuthManager> {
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

  /**
   * Calls provideAuthManager despite the method's own name.
   */
  public static AuthManager provideLegacyAuth(AuthRepositoriesModule instance) {
    return f_2.f(instance.provideAuthManager());
  }
}
