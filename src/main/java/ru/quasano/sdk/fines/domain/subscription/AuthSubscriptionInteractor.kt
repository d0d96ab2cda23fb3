/*
 * Manages subscriptions through NordeLorApi: each network call first fetches the
 * instanceRepository string and the uuid together, then passes both to the matching API method.
 * Adds and removes also update a count kept in SdkPreferences under YooFinesSDK.packageName.
 * Replace runs remove before add, and HTTP failures while adding are wrapped in
 * AddSubscriptionError.
 */
package ru.quasano.sdk.fines.domain.subscription

import app.checkout.SdkPreferences
import app.nordelor.NordeLorApi
import async.strings.AsyncStringSupplier
import retrofit2.HttpException
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.domain.subscription.model.AddSubscriptionError
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable
import rx.Single
import string.source.StringSource

internal class AuthSubscriptionInteractor(
        private val repository: NordeLorApi,
        private val uuidRepository: StringSource,
        private val instanceRepository: AsyncStringSupplier,
        private val preference: SdkPreferences,
        private val hostAppName: String) : SubscriptionRepository {

    override fun loadSubscriptions(): Single<List<Subscription>> {
        return Single.zip(instanceRepository.fetchString(), uuidRepository.getValue()) { s, s2 -> Pair(s, s2) }
                .flatMap { pair -> repository.fetchSubscriptions(pair.first, pair.second) }
    }

    override fun addSubscription(subscription: Subscription): Completable {
        return addSubscriptions(listOf(subscription))
    }

    override fun addSubscriptions(subscriptions: List<Subscription>): Completable {
        return Single.zip(instanceRepository.fetchString(), uuidRepository.getValue()) { s, s2 -> Pair(s, s2) }
                .flatMapCompletable { pair ->
                    if (preference.hasSubscriptions(YooFinesSDK.packageName)) {
                        repository.updateSubscriptions(pair.first, pair.second, subscriptions)
                                .doOnCompleted { syncSubscriptionsCountForUser() }
                    } else {
                        repository.updateSubscriptionsForUser(pair.first, pair.second, subscriptions)
                                .doOnCompleted { syncSubscriptionsCountForUser() }
                    } }
                .onErrorResumeNext {
                    if(it is HttpException) {
                        Completable.error(AddSubscriptionError(it))
                    } else {
                        Completable.error(it)
                    }
                }
    }

    /**
     * removeSubscription swallows its own errors, so the add always runs, even after a failed
     * removal.
     */
    override fun replaceSubscription(oldSubscription: Subscription, newSubscription: Subscription): Completable {
       return removeSubscription(oldSubscription)
               .andThen(addSubscription(newSubscription)
                       .onErrorResumeNext {
                           if(it is HttpException) {
                               Completable.error(AddSubscriptionError(it))
                           } else {
                               Completable.error(it)
                           }
                       })
    }

    override fun removeSubscriptions(subscriptions: List<Subscription>): Completable {
        // An empty list completes at once without touching the network or the count.
        if (subscriptions.isEmpty()) return Completable.complete()
        // Each subscription gets its own removeSubscription Completable; merge runs them
        // concurrently, and because each one swallows its errors, the merged result completes.
        return Single.just<List<Subscription>>(subscriptions)
                .toObservable()
                .flatMapIterable { it }
                .map { subscription -> removeSubscription(subscription) }
                .let{ Completable.merge(it) }
    }

    override fun removeSubscription(subscription: Subscription): Completable {
        return Single.zip(instanceRepository.fetchString(), uuidRepository.getValue()) { s, s2 -> Pair(s, s2) }
                .flatMapCompletable { pair ->
                    repository.subscribe(pair.first, pair.second, subscription).doOnCompleted { syncSubscriptionsCount() }
                }
                .onErrorComplete()
    }

    /**
     * Lowers the stored count by one for each successful removal, so a stored 3 becomes 2.
     */
    private fun syncSubscriptionsCount() {
        preference.setSubscriptionsCount(YooFinesSDK.packageName,
                preference.getSubscriptionsCount(YooFinesSDK.packageName) - 1)
    }

    /**
     * Writes back the value it just read, so the stored count stays the same.
     */
    private fun syncSubscriptionsCountForUser(){
        preference.setSubscriptionsCount(YooFinesSDK.packageName,
                preference.getSubscriptionsCount(YooFinesSDK.packageName))
    }
}
