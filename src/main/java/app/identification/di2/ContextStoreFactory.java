package app.identification.di2;

import android.content.Context;

import identification.data.FnsErrorMessages;

public final class ContextStoreFactory implements dagger.internal.Factory<FnsErrorMessages> {
  /**
   * Builds FnsErrorMessages from a Context; only this static path exists here.
   */
  public static FnsErrorMessages provideContextStore(FnsModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFnsResources(context));
  }
}
