package app.di4;

import e5.c_2;
import e5.f_2;

import operations.OperationDetailsNavigator;

/**
 * Supplies an OperationDetailsNavigator from the showcase module, with no providers needed.
 */
public final class AccountModuleFactory implements c_2<OperationDetailsNavigator> {
  private final ShowcaseModule module;

  public AccountModuleFactory(ShowcaseModule module) {
    this.module = module;
  }

  @Override
  public OperationDetailsNavigator get() {
    return provideAccountApi(module);
  }

  public static AccountModuleFactory create(ShowcaseModule module) {
    return new AccountModuleFactory(module);
  }

  /**
   * Calls provideResultNavigator despite the method's own name.
   */
  public static OperationDetailsNavigator provideAccountApi(ShowcaseModule instance) {
    return f_2.f(instance.provideResultNavigator());
  }
}
