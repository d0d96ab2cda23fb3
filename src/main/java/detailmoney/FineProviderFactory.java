/*
 * Bridges the fine argument into the graph: get() takes the current fragment from its provider and
 * asks the module to read the Fine from it.
 */
package detailmoney;

import dagger.internal.Factory;
import fines.detailmoney.FineArgumentReader;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.finedetailmoney.FineDetailMoneyFragment;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;

/**
 * Supplies the Fine read from a FineDetailMoneyFragment through the module.
 */
public final class FineProviderFactory implements Factory<Fine> {
  private final FineArgumentReader module;

  private final Provider<FineDetailMoneyFragment> fragmentProvider;

  public FineProviderFactory(FineArgumentReader module, Provider<FineDetailMoneyFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static FineProviderFactory create(FineArgumentReader module, Provider<FineDetailMoneyFragment> fragmentProvider) {
    return new FineProviderFactory(module, fragmentProvider);
  }

  /**
   * Static form used by get(). It adds nothing to module.getFineArgument, so whatever that returns
   * reaches the graph unchanged.
   */
  public static Fine provideItem(FineArgumentReader module, FineDetailMoneyFragment fragment) {
    return module.getFineArgument(fragment);
  }

  /**
   * Nothing is cached: each call reads the fine again from the fragment supplied at that moment.
   */
  @Override
  public Fine get() {
    return provideItem(module, fragmentProvider.get());
  }
}
