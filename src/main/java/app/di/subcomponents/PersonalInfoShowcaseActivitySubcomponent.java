/*
 * Dagger Android injector for PersonalInfoShowcaseActivity; its nested Builder, an
 * AndroidInjector.Factory, creates the injector per instance.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.personalinfo.PersonalInfoShowcaseActivity;

public interface PersonalInfoShowcaseActivitySubcomponent extends AndroidInjector<PersonalInfoShowcaseActivity> {

    interface Builder extends AndroidInjector.Factory<PersonalInfoShowcaseActivity> {

    }

}
