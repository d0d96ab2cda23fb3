/*
 * Supplies a MoneyFormatter from AppModule.provideEmptyAnalytics. That method takes no inputs, so
 * the factory holds only the module.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.datetime.format.MoneyFormatter;
import ru.quasano.money.di.AppModule;

public final class SettingsFactory2 implements Factory<MoneyFormatter> {
  private final AppModule module;

  public SettingsFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public MoneyFormatter get() {
    // Runs the module method on every call and rejects a null result with a NullPointerException.
    return provideEmptyAnalytics(module);
  }

  public static SettingsFactory2 create(AppModule module) {
    return new SettingsFactory2(module);
  }

  public static MoneyFormatter provideEmptyAnalytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyAnalytics());
  }
}
