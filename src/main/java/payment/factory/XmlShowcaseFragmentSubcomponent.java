package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.XmlShowcaseFragment;

/**
 * Injects XmlShowcaseFragment members. Builder acts as its AndroidInjector factory.
 */
public interface XmlShowcaseFragmentSubcomponent extends AndroidInjector<XmlShowcaseFragment> {

    interface Builder extends AndroidInjector.Factory<XmlShowcaseFragment> {
    }
}
