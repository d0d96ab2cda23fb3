/*
 * Dagger Android injector for MigrationAccountActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.migrationAccount.MigrationAccountActivity;

public interface MigrationAccountActivitySubcomponent extends AndroidInjector<MigrationAccountActivity> {

    interface Builder extends AndroidInjector.Factory<MigrationAccountActivity> {
    }
}
