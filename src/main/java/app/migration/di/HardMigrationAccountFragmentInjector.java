/*
 * Declares the Dagger Android injector for HardMigrationAccountFragment, with a nested Builder
 * acting as its creating factory.
 */
package app.migration.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.migration_account.HardMigrationAccountFragment;

public interface HardMigrationAccountFragmentInjector extends AndroidInjector<HardMigrationAccountFragment> {
    interface Builder extends AndroidInjector.Factory<HardMigrationAccountFragment> {
    }
}
