/*
 * Declares an injector for ShowcasePaymentsActivity; its nested Builder creates one for each
 * activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.ShowcasePaymentsActivity;

public interface ShowcasePaymentsActivitySubcomponent extends AndroidInjector<ShowcasePaymentsActivity> {

    interface Builder extends AndroidInjector.Factory<ShowcasePaymentsActivity> {
    }
}
