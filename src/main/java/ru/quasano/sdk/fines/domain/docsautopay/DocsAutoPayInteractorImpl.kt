/*
 * Serves subscriptions as a SubscriptionsSource: it drops those that already have auto-payment
 * enabled and groups the rest by type.
 */
package ru.quasano.sdk.fines.domain.docsautopay

import fines.factories.SubscriptionsSource
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import rx.Observable

class DocsAutoPayInteractorImpl(private val interactor: SubscriptionInteractor) : SubscriptionsSource {

    override fun getSubscriptions(): Observable<Map<Subscription.Type, List<Subscription>>> {
        // groupBy keeps each group's items in stream order, and toSortedMap sorts keys by their
        // natural order; an empty list yields an empty map.
        return interactor.subscriptions
                .map { subscriptions: List<Subscription> ->
                    subscriptions.filter { subscription -> !subscription.autoPaymentEnabled }
                }
                .map { documents ->
                    //region группируем по типам документов, предвариельно создав мапу, где ключи расположены в порядке перечисления
                    documents
                            .groupBy { document -> document.type }.toSortedMap()
                    //endregion
                }
    }

}
