/*
 * Dagger Android injector for ShowcaseActivity; the nested Factory builds one per activity
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.ShowcaseActivity;

public interface ShowcaseActivitySubcomponent extends AndroidInjector<ShowcaseActivity> {

    interface Factory extends AndroidInjector.Factory<ShowcaseActivity> {
    }
}
