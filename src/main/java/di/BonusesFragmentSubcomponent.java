/*
 * Dagger Android injector for BonusesFragment; Factory produces one per fragment instance given.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.bonuses.presentation.BonusesFragment;

public interface BonusesFragmentSubcomponent extends AndroidInjector<BonusesFragment> {

    interface Factory extends AndroidInjector.Factory<BonusesFragment> {
    }
}
