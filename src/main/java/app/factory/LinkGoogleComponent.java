/*
 * Declares a Dagger AndroidInjector for LinkGoogleFragment, together with the nested factory type
 * that creates it.
 */
package app.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.linkGoogle.LinkGoogleFragment;

public interface LinkGoogleComponent extends AndroidInjector<LinkGoogleFragment> {

    interface LinkGoogleSubcomponentBuilder extends AndroidInjector.Factory<LinkGoogleFragment> {

    }
}
