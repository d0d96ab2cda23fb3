/*
 * Builds a JaldaLinStateMapper from a RemoteConfigProvider and AppPreferences through
 * JaldaLinModule.provideJaldaLinInteractor. The class has no fields and no constructor arguments,
 * so every input arrives as a parameter of the static method.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.auth.jaldalin.JaldaLinStateMapper;
import account.prefs.AppPreferences;
import app.remoteconfig.RemoteConfigProvider;

public final class JaldaLinStateMapperFactory implements Factory<JaldaLinStateMapper> {
  // Provision goes through the static method only.
  @Override
  public JaldaLinStateMapper get() {
    throw new UnsupportedOperationException();
  }

  public static JaldaLinStateMapper provideJaldaLinInteractor(JaldaLinModule instance,
      RemoteConfigProvider remoteConfigProvider, AppPreferences appPreferences) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJaldaLinInteractor(remoteConfigProvider, appPreferences));
  }
}
