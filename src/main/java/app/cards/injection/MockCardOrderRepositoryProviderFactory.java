/*
 * Supplies MockCardOrderRepository by passing an Android Context from its provider to
 * CommonCardOrderModule.createMockCardOrderRepository, calling the module anew on every get().
 */
package app.cards.injection;

import android.content.Context;

import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.quasano.money.cards.repository.MockCardOrderRepository;

public final class MockCardOrderRepositoryProviderFactory implements dagger.internal.Factory<MockCardOrderRepository> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public MockCardOrderRepositoryProviderFactory(CommonCardOrderModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockCardOrderRepository get() {
    return proxycreateMockCardOrderRepository(module, contextProvider.get());
  }

  public static MockCardOrderRepository proxycreateMockCardOrderRepository(
      CommonCardOrderModule instance, Context context) {
    // Like get(), this goes through the module; a null repository from the module raises a
    // NullPointerException rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMockCardOrderRepository(context));
  }
}
