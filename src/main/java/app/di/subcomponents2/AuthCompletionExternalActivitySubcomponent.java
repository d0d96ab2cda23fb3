/*
 * Dagger Android injector for AuthCompletionExternalActivity, created through the nested Builder,
 * which is an AndroidInjector.Factory for that activity.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.auth.external.AuthCompletionExternalActivity;

public interface AuthCompletionExternalActivitySubcomponent extends AndroidInjector<AuthCompletionExternalActivity> {

    interface Builder extends AndroidInjector.Factory<AuthCompletionExternalActivity> {
    }
}
