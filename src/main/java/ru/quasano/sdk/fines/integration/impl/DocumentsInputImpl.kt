/*
 * Holds a subscription interactor and a config API passed to its constructor, plus an instance
 * repository that is only constructed when the lazy field is first read.
 */
package ru.quasano.sdk.fines.integration.impl

import network.api.di.ConfigApi
import ru.quasano.sdk.fines.data.instance.InstanceRepositoryImpl
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor

internal class DocumentsInputImpl(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val configApi: ConfigApi
) {

    private val instanceIdRepository: Lazy<InstanceRepositoryImpl> = lazy {
        InstanceRepositoryImpl()
    }
}
