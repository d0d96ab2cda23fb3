/*
 * Member-injection subcomponent for DebugFragment. Dagger generates it and builds it via the empty
 * Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.debug.DebugFragment;

@Subcomponent
public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugFragment> {

    }
}
