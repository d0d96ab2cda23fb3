/*
 * Supplies a CardFeatureNavigator from the held CommonCardsModule on every get(); there are no
 * other inputs, so the factory has no providers.
 */
package app.cards.injection;

import app.cards.navigation.CardFeatureNavigator;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideDefaultDependencyFactory implements dagger.internal.Factory<CardFeatureNavigator> {
  private final CommonCardsModule module;

  public CommonCardsModule_ProvideDefaultDependencyFactory(CommonCardsModule module) {
    this.module = module;
  }

  @Override
  public CardFeatureNavigator get() {
    return proxyProvideDefaultDependency(module);
  }

  /**
   * A null result of provideDefaultDependency throws.
   */
  public static CardFeatureNavigator proxyProvideDefaultDependency(CommonCardsModule instance) {
    // The module method called is providerCardFragments; its result is still checked for null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providerCardFragments());
  }
}
