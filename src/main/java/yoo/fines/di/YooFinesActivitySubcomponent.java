/*
 * Declares the member-injection subcomponent for YooFinesActivity. Dagger generates it and creates
 * it through the Factory for each injected activity.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;

@Subcomponent
public interface YooFinesActivitySubcomponent extends AndroidInjector<YooFinesActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YooFinesActivity> {}
}
