/*
 * Dagger factory yielding an IntentFactory by calling createTransferItem, which takes no
 * arguments, on its TransferItemFactory module.
 */
package app.transfer.di;

import wallet.navigation.IntentFactory;

public final class Me2MeComponentFactory implements dagger.internal.Factory<IntentFactory> {
  private final TransferItemFactory module;

  public Me2MeComponentFactory(TransferItemFactory module) {
    this.module = module;
  }

  /**
   * A null module result throws.
   */
  public static IntentFactory createTransferItem(TransferItemFactory module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createTransferItem());
  }

  @Override
  public IntentFactory get() {
    // Calls the module on every get; this factory caches nothing.
    return createTransferItem(module);
  }
}
