/*
 * Dagger Android subcomponent that injects MigrationFragment. The empty Factory builds it for each
 * fragment instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationFragment;

@Subcomponent
public interface MigrationFragmentSubcomponent extends AndroidInjector<MigrationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MigrationFragment> {
    }
}
