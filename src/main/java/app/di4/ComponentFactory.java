/*
 * Supplies a FlagHolder from AnalyticsEntryMethodModule.provideEntryMethodRepository. That method
 * takes no arguments, so get() depends only on the module held since construction.
 */
package app.di4;

import flags.FlagHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFactory implements Factory<FlagHolder> {
  private final AnalyticsEntryMethodModule provider;

  public ComponentFactory(AnalyticsEntryMethodModule provider) {
    this.provider = provider;
  }

  public static ComponentFactory create(AnalyticsEntryMethodModule module) {
    return new ComponentFactory(module);
  }

  public static FlagHolder provideEntryMethodRepository(AnalyticsEntryMethodModule module) {
    // A null result from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(module.provideEntryMethodRepository());
  }

  @Override
  public FlagHolder get() {
    return provideEntryMethodRepository(provider);
  }
}
