/*
 * Supplies the ViewModel returned by MigrationAccountModule.transferredAccountViewModel. create
 * wraps a module, and get hands that stored module to the static provideViewModel.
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
public final class TransferredMigrationViewModelFactory implements Factory<ViewModel> {
  private final MigrationAccountModule module;

  public TransferredMigrationViewModelFactory(MigrationAccountModule module) {
    this.module = module;
  }

  public static TransferredMigrationViewModelFactory create(MigrationAccountModule module) {
    return new TransferredMigrationViewModelFactory(module);
  }

  // Delegates to transferredAccountViewModel on every call.
  public static ViewModel provideViewModel(MigrationAccountModule module) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.transferredAccountViewModel());
  }

  @Override
  public ViewModel get() {
    // Uses the module captured at construction, so every get reaches the same module object.
    return provideViewModel(module);
  }
}
