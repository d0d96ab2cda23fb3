/*
 * Obtains a Navigator from JaldaLinModule.provideEntryMethodStorage, which takes no inputs, and
 * rejects a null result with a NullPointerException; get() throws UnsupportedOperationException.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.Navigator;

public final class Navigator2Factory implements Factory<Navigator> {
  // Provision goes through the static method only.
  @Override
  public Navigator get() {
    throw new UnsupportedOperationException();
  }

  public static Navigator provideEntryMethodStorage(JaldaLinModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntryMethodStorage());
  }
}
