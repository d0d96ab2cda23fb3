/*
 * Dagger-android injector for BonusesFragment; the nested Builder is the AndroidInjector.Factory
 * that creates it.
 */
package zalbeVel.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.zalbeVel.bonuses.presentation.BonusesFragment;

public interface BonusesFragmentSubcomponent extends AndroidInjector<BonusesFragment> {
    public interface Builder extends AndroidInjector.Factory<BonusesFragment> {
    }
}
