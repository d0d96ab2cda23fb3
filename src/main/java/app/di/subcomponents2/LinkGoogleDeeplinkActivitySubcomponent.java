/*
 * Dagger Android injector for LinkGoogleDeeplinkActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.linkGoogle.LinkGoogleDeeplinkActivity;

public interface LinkGoogleDeeplinkActivitySubcomponent extends AndroidInjector<LinkGoogleDeeplinkActivity> {

    interface Builder extends AndroidInjector.Factory<LinkGoogleDeeplinkActivity> {
    }
}
