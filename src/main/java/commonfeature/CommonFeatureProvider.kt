/*
 * Supplies TransferAmountDependencies by reading two coroutine dispatchers, an account provider
 * and an analytics listener from the shared component that CommonFeatureComponentHolder returns.
 */
package commonfeature

import account.AccountProvider
import analytics4.AnalyticsListener
import businesscard.TransferAmountDependencies
import kotlinx.coroutines.CoroutineDispatcher
import ru.quasano.money.di.CommonFeatureComponentHolder

class CommonFeatureProvider {
    /**
     * Because this is a custom getter, every read creates a new implementation, which looks up the
     * component again.
     */
    val dependencies: TransferAmountDependencies
        get() = CommonFeatureDependenciesImpl()

    class CommonFeatureDependenciesImpl : TransferAmountDependencies {

        // The component is captured once per instance. Each property getter below then calls its
        // provider method on every access instead of caching the result.
        private val component = CommonFeatureComponentHolder.getComponent()

        override val ioDispatcher: CoroutineDispatcher
            get() = component.provideIoDispatcher()

        override val mainDispatcher: CoroutineDispatcher
            get() = component.provideDefaultDispatcher()

        override val cardRepository: AccountProvider
            get() = component.provideConfigRepository()

        override val analyticsSender: AnalyticsListener
            get() = component.provideAnalyticsClient()
    }
}
