/*
 * Declares the dagger.android injector for WalletEnrollmentActivity, with a Builder serving as its
 * AndroidInjector.Factory.
 */
package auth.injection;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.controller.enrollment.WalletEnrollmentActivity;

public interface WalletEnrollmentActivitySubcomponent extends AndroidInjector<WalletEnrollmentActivity> {
    interface Builder extends AndroidInjector.Factory<WalletEnrollmentActivity> {
    }
}
