package app.cards.injection;

import android.content.Context;

import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.quasano.money.cards.repository.MockCardOrderRepository;

/**
 * Dagger factory for MockCardOrderRepository built from a Context.
 */
public final class MockCardOrderRepositoryProviderFactory implements e5.c_2<MockCardOrderRepository> {
  private final CommonCardOrderModule module;

  private final g6.a_2<Context> contextProvider;

  public MockCardOrderRepositoryProviderFactory(CommonCardOrderModule module,
      g6.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockCardOrderRepository get() {
    // Each call asks the module for a new repository.
    return proxycreateMockCardOrderRepository(module, contextProvider.get());
  }

  public static MockCardOrderRepository proxycreateMockCardOrderRepository(
      CommonCardOrderModule instance, Context context) {
    return e5.f_2.f(instance.createMockCardOrderRepository(context));
  }
}
