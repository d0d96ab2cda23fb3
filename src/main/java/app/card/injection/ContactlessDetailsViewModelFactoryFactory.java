package app.card.injection;

import analytics4.AnalyticsListener;

import contactless.payment.ContactlessApi;

import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory;

public final class ContactlessDetailsViewModelFactoryFactory implements dagger.internal.Factory<ContactlessDetailsViewModelFactory> {

    /**
     * Analytics comes before the contactless API, matching createDetailsViewModelFactory.
     */
    public static ContactlessDetailsViewModelFactory provide(ContactlessModule module, AnalyticsListener analytics, ContactlessApi contactlessRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDetailsViewModelFactory(analytics, contactlessRepository));
    }
}
