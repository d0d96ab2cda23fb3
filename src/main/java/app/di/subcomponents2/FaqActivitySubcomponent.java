/*
 * Dagger Android injector for FaqActivity, created through its nested Builder factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.faq.FaqActivity;

public interface FaqActivitySubcomponent extends AndroidInjector<FaqActivity> {

    interface Builder extends AndroidInjector.Factory<FaqActivity> {
    }
}
