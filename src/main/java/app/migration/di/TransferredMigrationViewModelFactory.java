package app.migration.di;

import androidx.lifecycle.ViewModel;

import e5.c_2;
import e5.f_2;

import ru.quasano.money.migration_account.di.MigrationAccountModule;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TransferredMigrationViewModelFactory implements c_2<ViewModel> {
  private final MigrationAccountModule module;

  public TransferredMigrationViewModelFactory(MigrationAccountModule module) {
    this.module = module;
  }

  public static TransferredMigrationViewModelFactory create(MigrationAccountModule module) {
    return new TransferredMigrationViewModelFactory(module);
  }

  // Delegates to createSoftMigrationViewModel on every call.
  public static ViewModel provideViewModel(MigrationAccountModule module) {
    return f_2.f(module.createSoftMigrationViewModel());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module);
  }
}
