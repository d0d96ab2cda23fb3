/*
 * Dagger Android injector for EntryPointActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.entryPoint.presentation.EntryPointActivity;

public interface EntryPointActivitySubcomponent extends AndroidInjector<EntryPointActivity> {

    interface Builder extends AndroidInjector.Factory<EntryPointActivity> {
    }
}
