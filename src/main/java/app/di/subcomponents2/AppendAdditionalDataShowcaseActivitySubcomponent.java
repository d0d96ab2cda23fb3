/*
 * Dagger Android injector for AppendAdditionalDataShowcaseActivity; the nested Builder extends
 * AndroidInjector.Factory, so Dagger can create an injector for each activity instance.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.appendAdditionalData.AppendAdditionalDataShowcaseActivity;

public interface AppendAdditionalDataShowcaseActivitySubcomponent extends AndroidInjector<AppendAdditionalDataShowcaseActivity> {

    interface Builder extends AndroidInjector.Factory<AppendAdditionalDataShowcaseActivity> {
    }
}
