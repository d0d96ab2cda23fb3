/*
 * Declares the Dagger Android injector for OptionsFragment, plus a Builder that creates it from a
 * fragment instance.
 */
package app.injection.topup;

import dagger.android.AndroidInjector;

import ru.quasano.money.topUpWidget.options.presentation.OptionsFragment;

public interface OptionsSubcomponent extends AndroidInjector<OptionsFragment> {

    public interface Builder extends AndroidInjector.Factory<OptionsFragment> {}
}
