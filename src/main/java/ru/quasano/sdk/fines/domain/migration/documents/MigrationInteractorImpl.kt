/*
 * Migrates document selections into subscriptions and records in preferences that the migration
 * has happened. subscribe removes the subscriptions of unselected documents, adds the selected
 * ones, then removes loaded subscriptions, strictly in that order; checkSubscribed reports false
 * once the flag is set.
 */
package ru.quasano.sdk.fines.domain.migration.documents

import documents.DocumentItem
import documents.Document
import app.checkout.SdkPreferences
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Completable
import rx.Notification
import rx.Single
import fines.subscriptions.SubscriptionRepository

internal class MigrationInteractorImpl(
    private val interactor: SubscriptionInteractor,
    private val preferences: SdkPreferences
) : SubscriptionRepository {

    override fun subscribe(data: List<DocumentItem>): Completable {
        return Completable.defer {
            // Only Document items are considered; other DocumentItem kinds are left out of both
            // lists.
            val selectedSubscriptions = data.asSequence()
                .filterIsInstance<Document>()
                .filter { it.selected }
                .map { it.subscription }
                .toList()

            val unSelectedSubscriptions = data.asSequence()
                .filterIsInstance<Document>()
                .filter { it.selected.not() }
                .map { it.subscription }
                .toList()

            interactor.removeSubscriptions(unSelectedSubscriptions)
                .andThen(interactor.addSubscriptions(selectedSubscriptions))
                .andThen(interactor.removeLoadedSubscriptions())
                .doOnEach(::markMigrationDone)
        }
    }

    override fun checkSubscribed(data: List<DocumentItem>): Single<Boolean> {
        return Single.defer {
            if (preferences.isMoneyMigrationDone) {
                return@defer Single.just(false)
            }
            interactor.subscriptions
                .take(1)
                .map { subscriptions -> (data.size + subscriptions.size) > 20 }
                .toSingle()
        }
    }

    override fun getSubscriptions(): Single<List<Subscription>> {
        // Only the first emitted list is used.
        return interactor.subscriptions.take(1).toSingle()
    }

    private fun markMigrationDone(@Suppress("UNUSED_PARAMETER") ignored: Notification<*>) {
        preferences.isMoneyMigrationDone = true
    }
}
