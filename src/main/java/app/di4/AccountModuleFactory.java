/*
 * Supplies an OperationDetailsNavigator by asking the ShowcaseModule for it on each get() call,
 * and fails fast if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import operations.OperationDetailsNavigator;

public final class AccountModuleFactory implements Factory<OperationDetailsNavigator> {
  private final ShowcaseModule module;

  public AccountModuleFactory(ShowcaseModule module) {
    this.module = module;
  }

  @Override
  public OperationDetailsNavigator get() {
    return provideResultNavigator(module);
  }

  public static AccountModuleFactory create(ShowcaseModule module) {
    return new AccountModuleFactory(module);
  }

  /**
   * Calls the module's provideResultNavigator.
   */
  public static OperationDetailsNavigator provideResultNavigator(ShowcaseModule instance) {
    // Throws NullPointerException when the module returns null, so consumers never receive a null
    // navigator.
    return Preconditions.checkNotNullFromProvides(instance.provideResultNavigator());
  }
}
