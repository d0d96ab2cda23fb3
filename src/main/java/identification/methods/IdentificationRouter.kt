/*
 * Declares what the identification flow asks of its host: sending analytics events, receiving
 * loaded account info and status, closing, opening a URL for an account, and building an Intent,
 * which may be null.
 */
package identification.methods

import android.content.Intent
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.account.models.AccountStatus
import ru.quasano.money.analytics.events.AnalyticsEvent

interface IdentificationRouter {
    fun reportEvent(event: AnalyticsEvent)

    fun onAccountInfoLoaded(accountInfo: AccountInfo, accountStatus: AccountStatus)

    fun close()

    fun openUrl(url: String, accountUid: Long)

    fun createIntent(): Intent?
}
