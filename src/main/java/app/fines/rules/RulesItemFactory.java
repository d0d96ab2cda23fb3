/*
 * Supplies the fine item for the rules screen. get takes the current RulesFragment from its
 * provider and asks the FineItemReader to read the item from it.
 */
package app.fines.rules;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;

/**
 * Supplies the StateChargesGetResponse.Item read from a RulesFragment through the module.
 */
public final class RulesItemFactory implements Factory<StateChargesGetResponse.Item> {
  private final FineItemReader module;

  /**
   * Asked at every get, so the item comes from the fragment the provider gives at that moment.
   */
  private final Provider<RulesFragment> fragmentProvider;

  public RulesItemFactory(FineItemReader module, Provider<RulesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static RulesItemFactory create(FineItemReader module, Provider<RulesFragment> fragmentProvider) {
    return new RulesItemFactory(module, fragmentProvider);
  }

  /**
   * Returns whatever readFineItem gives, with no null check, so a null item passes through to the
   * injection site.
   */
  public static StateChargesGetResponse.Item provideItem(FineItemReader module, RulesFragment fragment) {
    return module.readFineItem(fragment);
  }

  @Override
  public StateChargesGetResponse.Item get() {
    return provideItem(module, fragmentProvider.get());
  }
}
