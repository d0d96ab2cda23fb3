/*
 * Dagger Android injector for LinkGoogleActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.linkGoogle.LinkGoogleActivity;

public interface LinkGoogleActivitySubcomponent extends AndroidInjector<LinkGoogleActivity> {

    interface Builder extends AndroidInjector.Factory<LinkGoogleActivity> {
    }
}
