/*
 * Supplies a StateChargesGetResponse.Item by asking FineItemReader to read it from a
 * PhoneValidationFragment obtained from its provider; get() resolves the fragment on every call.
 */
package fines.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.presentation.phonevalidation.money.phone.PhoneValidationFragment;

public final class PhoneValidationItemFactory implements Factory<StateChargesGetResponse.Item> {
  private final FineItemReader module;

  /**
   * Yields the fragment that the item is read from.
   */
  private final Provider<PhoneValidationFragment> fragmentProvider;

  public PhoneValidationItemFactory(FineItemReader module,
                                    Provider<PhoneValidationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PhoneValidationItemFactory create(FineItemReader module,
                                                  Provider<PhoneValidationFragment> fragmentProvider) {
    return new PhoneValidationItemFactory(module, fragmentProvider);
  }

  public static StateChargesGetResponse.Item provideItem(FineItemReader module,
                                                         PhoneValidationFragment fragment) {
    // The reader's result is returned unchecked, so a null item reaches the caller as is, unlike
    // module results wrapped in checkNotNullFromProvides.
    return module.readFineItem(fragment);
  }

  @Override
  public StateChargesGetResponse.Item get() {
    return provideItem(module, fragmentProvider.get());
  }
}
