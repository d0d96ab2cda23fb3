/*
 * Supplies FnsErrorMessages by handing a Context from its provider to
 * FnsModule.provideFnsResources; each get() repeats the provider lookup and the module call, and
 * the factory keeps no instance of its own.
 */
package app.identification.di2;

import android.content.Context;

import identification.data.FnsErrorMessages;

public final class ContextStoreFactory implements dagger.internal.Factory<FnsErrorMessages> {
  private final FnsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextStoreFactory(FnsModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextStoreFactory create(FnsModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextStoreFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can build the value without a factory; a null
   * result raises an exception.
   */
  public static FnsErrorMessages provideFnsResources(FnsModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFnsResources(context));
  }

  @Override
  public FnsErrorMessages get() {
    return provideFnsResources(module, contextProvider.get());
  }
}
