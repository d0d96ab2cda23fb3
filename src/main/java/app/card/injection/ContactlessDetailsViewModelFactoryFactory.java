package app.card.injection;

import analytics4.AnalyticsListener;

import contactless.payment.ContactlessApi;

import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory;

public final class ContactlessDetailsViewModelFactoryFactory implements e5.c_2<ContactlessDetailsViewModelFactory> {

    /**
     * Analytics comes before the contactless API, matching createDetailsViewModelFactory.
     */
    public static ContactlessDetailsViewModelFactory provide(ContactlessModule module, AnalyticsListener analytics, ContactlessApi contactlessRepository) {
        return e5.f_2.f(module.createDetailsViewModelFactory(analytics, contactlessRepository));
    }
}
