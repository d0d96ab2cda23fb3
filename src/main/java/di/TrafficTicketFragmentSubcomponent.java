/*
 * Dagger Android injector for TrafficTicketFragment; the nested Factory creates one for each
 * fragment instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.TrafficTicketFragment;

public interface TrafficTicketFragmentSubcomponent extends AndroidInjector<TrafficTicketFragment> {

    interface Factory extends AndroidInjector.Factory<TrafficTicketFragment> {
    }
}
