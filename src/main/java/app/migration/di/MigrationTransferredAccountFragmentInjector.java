/*
 * Declares the Dagger Android injector for MigrationTransferredAccountFragment, with a nested
 * Builder acting as its creating factory.
 */
package app.migration.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.migration_account.MigrationTransferredAccountFragment;

public interface MigrationTransferredAccountFragmentInjector extends AndroidInjector<MigrationTransferredAccountFragment> {

    interface Builder extends AndroidInjector.Factory<MigrationTransferredAccountFragment> {
    }
}
