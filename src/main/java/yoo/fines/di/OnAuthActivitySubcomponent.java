/*
 * Subcomponent that injects OnAuthActivity. It is built through the empty Factory when that
 * activity is injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.activities.OnAuthActivity;

@Subcomponent
public interface OnAuthActivitySubcomponent extends AndroidInjector<OnAuthActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnAuthActivity> {

    }
}
