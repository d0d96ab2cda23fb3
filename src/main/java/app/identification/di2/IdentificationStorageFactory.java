package app.identification.di2;

import android.content.Context;

import identification.data.IdentificationErrorMessages;

public final class IdentificationStorageFactory implements dagger.internal.Factory<IdentificationErrorMessages> {
  /**
   * Builds IdentificationErrorMessages from a Context through EsiaModule.
   */
  public static IdentificationErrorMessages provideStorage(EsiaModule module, Context context) {
    return e5.f_2.f(module.provideEsiaResources(context));
  }
}
