/*
 * Supplies IdentificationMethodsNavigator from ShareModule.provideShareStore, which takes no
 * inputs, so the factory holds only the module.
 */
package app.identification.di2;

import app.identification.navigation.IdentificationMethodsNavigator;

public final class ModuleDataStoreFactory implements dagger.internal.Factory<IdentificationMethodsNavigator> {
  private final ShareModule module;

  public ModuleDataStoreFactory(ShareModule module) {
    this.module = module;
  }

  public static ModuleDataStoreFactory create(ShareModule module) {
    return new ModuleDataStoreFactory(module);
  }

  /**
   * A null result is rejected with a NullPointerException rather than injected.
   */
  public static IdentificationMethodsNavigator provideShareStore(ShareModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideShareStore());
  }

  @Override
  public IdentificationMethodsNavigator get() {
    return provideShareStore(module);
  }
}
