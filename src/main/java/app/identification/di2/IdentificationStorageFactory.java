package app.identification.di2;

import android.content.Context;

import identification.data.IdentificationErrorMessages;

public final class IdentificationStorageFactory implements dagger.internal.Factory<IdentificationErrorMessages> {
  /**
   * Builds IdentificationErrorMessages from a Context through EsiaModule.
   */
  public static IdentificationErrorMessages provideStorage(EsiaModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEsiaResources(context));
  }
}
