/*
 * Supplies a Gson instance from AppModule.provideGson and rejects a null result with a
 * NullPointerException.
 */
package app.di4;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.di.AppModule;

public final class AppModuleGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModuleGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module on every get(), so whether the same Gson comes back depends on the module.
    return provideGson(module);
  }

  public static AppModuleGsonFactory create(AppModule module) {
    return new AppModuleGsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
