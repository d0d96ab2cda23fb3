/*
 * Loads, adds, removes and replaces subscriptions through a remote api, implementing
 * SubscriptionRepository. Each operation first zips two asynchronous string lookups into a Pair,
 * the cache value first and the local store value second, and passes them as the first two api
 * arguments. A failure in either lookup fails the operation, except for removals, which swallow
 * every error. Adds turn an HttpException into AddSubscriptionError. Successful deletes lower the
 * per-package subscription count kept in SdkPreferences.
 */
package ru.quasano.sdk.fines.domain.subscription;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.SdkPreferences;

import async.strings.AsyncStringSupplier;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import string.source.StringSource;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.domain.subscription.model.AddSubscriptionError;
import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.Completable;
import rx.Single;

public final class RemoteSubscriptionRepository implements SubscriptionRepository {

    /**
     * Receives the zipped lookup pair plus the subscription data on every call made by this
     * repository.
     */
    @NonNull
    private final subscriptions.SubscriptionRepository api;
    @NonNull
    private final StringSource localStore;
    @NonNull
    private final AsyncStringSupplier cache;
    @NonNull
    private final SdkPreferences preferences;
    @NonNull
    private final String apiKey;

    public RemoteSubscriptionRepository(@NonNull subscriptions.SubscriptionRepository api,
                                        @NonNull StringSource localStore,
                                        @NonNull AsyncStringSupplier cache,
                                        @NonNull SdkPreferences preferences,
                                        @NonNull String apiKey) {
        this.api = api;
        this.localStore = localStore;
        this.cache = cache;
        this.preferences = preferences;
        this.apiKey = apiKey;
    }

    @NonNull
    @Override
    public Single<List<Subscription>> loadSubscriptions() {
        // Both lookups start on subscription, and the api call waits until both have emitted.
        return Single.zip(cache.fetchString(), localStore.getValue(), Pair::new)
                .flatMap(authPair -> fetchSubscriptions(authPair));
    }

    private Single<List<Subscription>> fetchSubscriptions(@NonNull final Pair<String, String> authPair) {
        return api.getSubscriptions(authPair.first, authPair.second);
    }

    @NonNull
    @Override
    public Completable addSubscription(@NonNull Subscription subscription) {
        final List<Subscription> subscriptions = new ArrayList<>(1);
        subscriptions.add(subscription);
        return addSubscriptions(subscriptions);
    }

    @NonNull
    @Override
    public Completable addSubscriptions(final @Nullable List<Subscription> subscriptions) {
        // A null list is passed to the api as it is; errors from the lookups or the api go to
        // handleError, which wraps an HttpException and re-emits anything else unchanged.
        return Single.zip(cache.fetchString(), localStore.getValue(), Pair::new)
                .flatMapCompletable(pair -> addSubscriptionsRemote(subscriptions, pair))
                .onErrorResumeNext(this::handleError);
    }

    private Completable handleError(final Throwable e) {
        return mapAddError(e);
    }

    private Completable addSubscriptionsRemote(final @Nullable List<Subscription> subscriptions,
                                               final Pair<String, String> authPair) {
        final String appToken = authPair.first;
        final String username = authPair.second;

        // The choice rests only on the stored per-package flag, not on the list, so an empty or
        // null list still leads to a remote call.
        if (preferences.hasSubscriptions(YooFinesSDK.packageName)) {
            return api.updateSubscriptions(appToken, username, subscriptions)
                    .doOnCompleted(this::saveCountAfterAdd);
        } else {
            return api.replaceSubscriptions(appToken, username, subscriptions)
                    .doOnCompleted(this::saveCountAfterAddAll);
        }
    }

    @NonNull
    @Override
    public Completable replaceSubscription(@NonNull Subscription oldSubscription, @NonNull Subscription newSubscription) {
        // removeSubscription completes on any error, so the add step always runs even when the old
        // entry was not deleted; an HttpException reaching this wrapper becomes
        // AddSubscriptionError, and other errors pass through.
        return removeSubscription(oldSubscription).andThen(addSubscription(newSubscription)
                .onErrorResumeNext(RemoteSubscriptionRepository::wrapAddError));
    }

    @NonNull
    @Override
    public Completable removeSubscriptions(@NonNull List<Subscription> subscriptions) {
        // An empty list completes at once without any lookup or api call.
        if (subscriptions.isEmpty()) {
            return Completable.complete();
        } else {
            // Each element becomes its own removeSubscription, so each deletion fetches its own
            // lookup pair, and merge subscribes to all of them together; because each inner
            // Completable completes on error, the merged result completes once every deletion has
            // finished.
            return Completable.merge(Single.just(subscriptions)
                    .toObservable()
                    .flatMapIterable(RemoteSubscriptionRepository::asIterable)
                    .map(this::removeOne));
        }
    }

    private Completable removeOne(Subscription subscription) {
        return removeSubscription(subscription);
    }

    private static Iterable<Subscription> asIterable(@NonNull List<Subscription> subscriptions) {
        return subscriptions;
    }

    @NonNull
    @Override
    public Completable removeSubscription(final @NonNull Subscription subscription) {
        return Single.zip(cache.fetchString(), localStore.getValue(), Pair::new)
                .flatMapCompletable(pair -> removeSubscriptionRemote(subscription, pair))
                .onErrorComplete();
    }

    private Completable removeSubscriptionRemote(final @NonNull Subscription subscription,
                                                 final Pair<String, String> authPair) {
        return api.deleteSubscription(authPair.first, authPair.second, subscription)
                .doOnCompleted(this::decrementCount);
    }

    private void decrementCount() {
        // Each successful deletion lowers the stored count by one: a stored 3 followed by two
        // successful deletions leaves 1.
        preferences.setSubscriptionsCount(YooFinesSDK.packageName, preferences.getSubscriptionsCount(YooFinesSDK.packageName) - 1);
    }

    private void saveCountAfterAdd() {
        preferences.setSubscriptionsCount(YooFinesSDK.packageName, preferences.getSubscriptionsCount(YooFinesSDK.packageName));
    }

    private void saveCountAfterAddAll() {
        preferences.setSubscriptionsCount(YooFinesSDK.packageName, preferences.getSubscriptionsCount(YooFinesSDK.packageName));
    }

    /**
     * Only HttpException is wrapped, with the original kept as the argument of
     * AddSubscriptionError.
     */
    private static Completable wrapAddError(final Throwable e) {
        if (e instanceof HttpException) {
            return Completable.error(new AddSubscriptionError(e));
        }
        return Completable.error(e);
    }

    private Completable mapAddError(final Throwable e) {
        if (e instanceof HttpException) {
            return Completable.error(new AddSubscriptionError(e));
        } else {
            return Completable.error(e);
        }
    }
}
