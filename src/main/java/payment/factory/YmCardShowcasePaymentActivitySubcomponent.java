package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.card.order.view.YmCardShowcasePaymentActivity;

/**
 * Injects YmCardShowcasePaymentActivity members. Builder acts as its AndroidInjector factory.
 */
public interface YmCardShowcasePaymentActivitySubcomponent extends AndroidInjector<YmCardShowcasePaymentActivity> {

    interface Builder extends AndroidInjector.Factory<YmCardShowcasePaymentActivity> {
    }
}
