package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.auth.jaldaLin.JaldaLinActivity;

/**
 * Dagger Android injector for JaldaLinActivity, created through the nested Builder factory.
 */
public interface JaldaLinActivitySubcomponent extends AndroidInjector<JaldaLinActivity> {

    interface Builder extends AndroidInjector.Factory<JaldaLinActivity> {
    }
}
