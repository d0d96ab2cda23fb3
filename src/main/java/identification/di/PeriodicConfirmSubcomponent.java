/*
 * Declares a Dagger Android injector for PeriodicConfirmIdentificationShowcaseActivity; the nested
 * Builder extends AndroidInjector.Factory for that activity type, so it creates the injector.
 */
package identification.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.account.periodicIdentification.confirm.presentation.PeriodicConfirmIdentificationShowcaseActivity;

public interface PeriodicConfirmSubcomponent extends AndroidInjector<PeriodicConfirmIdentificationShowcaseActivity> {

  interface Builder extends AndroidInjector.Factory<PeriodicConfirmIdentificationShowcaseActivity> {}
}
