/*
 * Dagger Android subcomponent that injects RulesFragment. It is built per injection via its
 * Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.rules.money.RulesFragment;

@Subcomponent
public interface RulesFragmentSubcomponent extends AndroidInjector<RulesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RulesFragment> {

    }
}
