package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.Navigator2;

/**
 * get() is unsupported; use the static method.
 */
public final class Navigator2Factory implements Factory<Navigator2> {
  // Provision goes through the static method only.
  @Override
  public Navigator2 get() {
    throw new UnsupportedOperationException();
  }

  public static Navigator2 provideEntryMethodStorage(JaldaLinModule instance) {
    // Takes no dependencies beyond the module instance itself.
    return Preconditions.checkNotNullFromProvides(instance.provideEntryMethodStorage());
  }
}
