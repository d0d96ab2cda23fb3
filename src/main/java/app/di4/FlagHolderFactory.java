package app.di4;

import flags.FlagHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FlagHolder from provideEntryMethodRepository; each get() calls the module again.
 */
public final class FlagHolderFactory implements Factory<FlagHolder> {
  private final AnalyticsEntryMethodModule provider;

  public FlagHolderFactory(AnalyticsEntryMethodModule provider) {
    this.provider = provider;
  }

  public static FlagHolderFactory create(AnalyticsEntryMethodModule module) {
    return new FlagHolderFactory(module);
  }

  /**
   * A null FlagHolder from the module throws NullPointerException here.
   */
  public static FlagHolder provideEntryMethodRepository(AnalyticsEntryMethodModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEntryMethodRepository());
  }

  @Override
  public FlagHolder get() {
    return provideEntryMethodRepository(provider);
  }
}
