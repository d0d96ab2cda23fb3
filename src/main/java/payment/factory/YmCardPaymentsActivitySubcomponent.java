package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.card.order.view.YmCardPaymentsActivity;

/**
 * Injects YmCardPaymentsActivity members. Builder acts as its AndroidInjector factory.
 */
public interface YmCardPaymentsActivitySubcomponent extends AndroidInjector<YmCardPaymentsActivity> {

    interface Builder extends AndroidInjector.Factory<YmCardPaymentsActivity> {
    }
}
