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
public final class SoftMigrationViewModelFactory implements c_2<ViewModel> {
  private final MigrationAccountModule module;

  public SoftMigrationViewModelFactory(MigrationAccountModule module) {
    this.module = module;
  }

  public static SoftMigrationViewModelFactory create(MigrationAccountModule module) {
    return new SoftMigrationViewModelFactory(module);
  }

  // Delegates to createTransferredAccountViewModel on every call.
  public static ViewModel provideViewModel(MigrationAccountModule module) {
    return f_2.f(module.createTransferredAccountViewModel());
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module);
  }
}
