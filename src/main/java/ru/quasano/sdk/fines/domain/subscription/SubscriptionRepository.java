/*
 * Declares the asynchronous load, add, remove and replace operations that SubscriptionInteractor
 * runs against whichever repository it selects; RemoteSubscriptionRepository implements it, and
 * authInteractor is also used through it.
 */
package ru.quasano.sdk.fines.domain.subscription;

import androidx.annotation.NonNull;

import java.util.List;

import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.Completable;
import rx.Single;

/**
 * Package-private, so only types in this package can implement or refer to it.
 */
interface SubscriptionRepository {

    @NonNull
    Single<List<Subscription>> loadSubscriptions();

    @NonNull
    Completable addSubscription(@NonNull Subscription subscription);

    @NonNull
    Completable addSubscriptions(@NonNull List<Subscription> subscriptions);

    @NonNull
    Completable removeSubscription(@NonNull Subscription subscription);

    @NonNull
    Completable removeSubscriptions(@NonNull List<Subscription> subscriptions);

    @NonNull
    Completable replaceSubscription(@NonNull Subscription oldSubscription, @NonNull Subscription newSubscription);
}
