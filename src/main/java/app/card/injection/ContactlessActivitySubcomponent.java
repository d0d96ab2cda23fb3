/*
 * Declares the injector contract for ContactlessActivity, with a nested factory type that builds
 * such injectors.
 */
package app.card.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.card.contactless.ContactlessActivity;

public interface ContactlessActivitySubcomponent extends AndroidInjector<ContactlessActivity> {
    interface ContactlessActivitySubcomponentBuilder extends AndroidInjector.Factory<ContactlessActivity> {
    }
}
