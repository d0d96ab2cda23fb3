/*
 * Supplies IdentificationErrorMessages by passing a Context to EsiaModule.provideEsiaResources; it
 * has the same shape as ContextStoreFactory, which does this for FnsErrorMessages through
 * FnsModule.
 */
package app.identification.di2;

import android.content.Context;

import identification.data.IdentificationErrorMessages;

public final class IdentificationStorageFactory implements dagger.internal.Factory<IdentificationErrorMessages> {
  private final EsiaModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public IdentificationStorageFactory(EsiaModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static IdentificationStorageFactory create(EsiaModule module, javax.inject.Provider<Context> contextProvider) {
    return new IdentificationStorageFactory(module, contextProvider);
  }

  /**
   * Static entry point that callers holding a Context can use directly; a null result throws a
   * NullPointerException.
   */
  public static IdentificationErrorMessages provideEsiaResources(EsiaModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEsiaResources(context));
  }

  @Override
  public IdentificationErrorMessages get() {
    return provideEsiaResources(module, contextProvider.get());
  }
}
