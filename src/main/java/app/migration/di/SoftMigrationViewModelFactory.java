/*
 * Supplies the ViewModel returned by MigrationAccountModule.softViewModel. create wraps a module,
 * and get passes that stored module to the static provideViewModel.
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
public final class SoftMigrationViewModelFactory implements Factory<ViewModel> {
  private final MigrationAccountModule module;

  public SoftMigrationViewModelFactory(MigrationAccountModule module) {
    this.module = module;
  }

  public static SoftMigrationViewModelFactory create(MigrationAccountModule module) {
    return new SoftMigrationViewModelFactory(module);
  }

  // Delegates to softViewModel on every call.
  public static ViewModel provideViewModel(MigrationAccountModule module) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(module.softViewModel());
  }

  @Override
  public ViewModel get() {
    // Reuses the module given at construction, so every get reaches the same module instance.
    return provideViewModel(module);
  }
}
