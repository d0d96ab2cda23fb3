package app.transfer.di;

import wallet.navigation.IntentFactory;

public final class Me2MeComponentFactory implements dagger.internal.Factory<IntentFactory> {
  private final TransferItemFactory module;

  public Me2MeComponentFactory(TransferItemFactory module) {
    this.module = module;
  }

  /**
   * The module result goes through e5.f_2.f before it is returned.
   */
  public static IntentFactory provideComponent(TransferItemFactory module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createTransferItem());
  }

  @Override
  public IntentFactory get() {
    // Every call asks the module again; the result is not cached here.
    return provideComponent(module);
  }
}
