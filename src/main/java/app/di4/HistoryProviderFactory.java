/*
 * Supplies an OperationsRepository by passing an Android Context and a PfmErrorResolver to
 * OperationHistoryProviderModule.providePfmOperationsHistoryHelper. Both inputs are drawn from
 * their providers only when get() runs. The module's result is checked for null before being
 * returned.
 */
package app.di4;

import android.content.Context;

import pfm.PfmErrorResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import operations.OperationsRepository;

import ru.quasano.money.di.OperationHistoryProviderModule;

public final class HistoryProviderFactory implements Factory<OperationsRepository> {
  private final OperationHistoryProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provides the PfmErrorResolver handed to the module as its second argument, named cache at the
   * call sites.
   */
  private final Provider<PfmErrorResolver> cacheProvider;

  public HistoryProviderFactory(OperationHistoryProviderModule module,
      Provider<Context> contextProvider, Provider<PfmErrorResolver> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  public static HistoryProviderFactory create(OperationHistoryProviderModule module,
      Provider<Context> contextProvider, Provider<PfmErrorResolver> cacheProvider) {
    return new HistoryProviderFactory(module, contextProvider, cacheProvider);
  }

  public static OperationsRepository providePfmOperationsHistoryHelper(OperationHistoryProviderModule module,
      Context context, PfmErrorResolver cache) {
    return Preconditions.checkNotNullFromProvides(module.providePfmOperationsHistoryHelper(context, cache));
  }

  @Override
  public OperationsRepository get() {
    // The Context is resolved before the resolver; this order matters only if either provider has
    // side effects.
    return providePfmOperationsHistoryHelper(module, contextProvider.get(), cacheProvider.get());
  }
}
