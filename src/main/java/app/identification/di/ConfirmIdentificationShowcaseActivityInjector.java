/*
 * Declares the Dagger Android injector for ConfirmIdentificationShowcaseActivity, with a nested
 * Builder acting as the factory that creates it.
 */
package app.identification.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.account.identification.presentation.ConfirmIdentificationShowcaseActivity;

public interface ConfirmIdentificationShowcaseActivityInjector extends AndroidInjector<ConfirmIdentificationShowcaseActivity> {
    interface Builder extends AndroidInjector.Factory<ConfirmIdentificationShowcaseActivity> {
    }
}
