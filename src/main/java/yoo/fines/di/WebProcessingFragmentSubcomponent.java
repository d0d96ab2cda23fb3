/*
 * Dagger Android subcomponent that injects WebProcessingFragment. The nested empty Factory builds
 * one for each fragment instance being injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.webprocessing.WebProcessingFragment;

@Subcomponent
public interface WebProcessingFragmentSubcomponent extends AndroidInjector<WebProcessingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebProcessingFragment> {

    }
}
