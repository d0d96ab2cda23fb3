/*
 * Supplies an ExchangeNavigator whose private implementation handles the lock check, fingerprint
 * confirmation, and opening the exchange result and all-accounts screens. A new NavigatorImpl is
 * made per injection. Its one piece of state, the confirmation controller, is set by
 * showDetailsDialog and used by close, so close on an instance that never showed the dialog does
 * nothing.
 */
package app.di4

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.ExchangeNavigator
import app.common.base.FingerprintView
import dagger.Module
import dagger.Provides
import ru.quasano.money.allAccounts.AllAccountsActivity
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.renreMex.model.CurrencyExchangeDetailsEntity
import ru.quasano.money.result.details.DetailsResultActivity
import ru.quasano.money.result.details.model.OperationIds
import ru.quasano.money.utils.secure.ConfirmationController
import ru.quasano.money.utils.secure.Credentials

@Module
internal class NavigationModule {

    @Provides
    fun provideNavigator(): ExchangeNavigator {
        return NavigatorImpl()
    }

    private class NavigatorImpl : ExchangeNavigator {

        /**
         * Null until showDetailsDialog runs; each later call replaces it with whatever getOrCreate
         * returns for that FragmentManager and listener.
         */
        private var confirmationController: ConfirmationController? = null

        /**
         * Asks Credentials.shouldLock afresh on each call.
         */
        override fun isAvailable(): Boolean {
            return Credentials.shouldLock()
        }

        override fun showDetailsDialog(fragmentManager: FragmentManager, listener: FingerprintView) {
            confirmationController = ConfirmationController.getOrCreate(fragmentManager, listener)
        }

        /**
         * The entity's operationId goes into OperationIds as the currency exchange id, and the
         * referrer tag is a fixed string.
         */
        override fun openExchangeDetails(activity: Activity, detailsEntity: CurrencyExchangeDetailsEntity) {
            activity.startActivity(
                DetailsResultActivity.createCurrencyExchangeSuccessIntent(
                    activity,
                    OperationIds(currencyExchangeId = detailsEntity.operationId),
                    detailsEntity,
                    ReferrerInfo("anyCurrency.Exchange")
                )
            )
        }

        override fun createIntent(context: Context): Intent {
            return AllAccountsActivity.createIntent(context)
        }

        /**
         * When no controller has been set yet, the call is skipped.
         */
        override fun close() {
            confirmationController?.resumeAuthentication()
        }
    }
}
