/*
 * Declares an injector for ShowcaseFragment; its nested Builder creates one per fragment instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.ShowcaseFragment;

public interface ShowcaseFragmentSubcomponent extends AndroidInjector<ShowcaseFragment> {

    interface Builder extends AndroidInjector.Factory<ShowcaseFragment> {
    }
}
