package app.migration.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.migration_account.SoftMigrationAccountFragment;

/**
 * Dagger-android injector for this fragment, built through its Builder.
 */
public interface SoftMigrationAccountFragmentInjector extends AndroidInjector<SoftMigrationAccountFragment> {
    interface Builder extends AndroidInjector.Factory<SoftMigrationAccountFragment> {
    }
}
