package app.identification.di2;

import app.identification.navigation.IdentificationMethodsNavigator;

public final class ModuleDataStoreFactory implements dagger.internal.Factory<IdentificationMethodsNavigator> {
  /**
   * Builds the navigator from ShareModule; only this static path exists here.
   */
  public static IdentificationMethodsNavigator provideDataStore(ShareModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideShareStore());
  }
}
