/*
 * Dagger Android injector for WalletActivity, created through the nested Builder, its
 * AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.WalletActivity;

public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {

    interface Builder extends AndroidInjector.Factory<WalletActivity> {
    }
}
