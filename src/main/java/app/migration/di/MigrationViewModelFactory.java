/*
 * Supplies a ViewModel by calling blockViewModel on MigrationAccountModule. Callers use either the
 * static provideViewModel or get on an instance made by create, which keeps the module.
 */
package app.migration.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.quasano.money.migration_account.di.MigrationAccountModule;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MigrationViewModelFactory implements Factory<ViewModel> {
  private final MigrationAccountModule module;

  public MigrationViewModelFactory(MigrationAccountModule module) {
    this.module = module;
  }

  public static ViewModel provideViewModel(MigrationAccountModule module) {
    // blockViewModel runs on every call and nothing is cached here. A null return makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.blockViewModel());
  }

  public static MigrationViewModelFactory create(MigrationAccountModule module) {
    return new MigrationViewModelFactory(module);
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module);
  }
}
