/*
 * Declares the navigation operations that wallet code needs: building intents for identification,
 * transfer, operation details and the wallet screen. It also declares a token check and the
 * mapping of a Failure2 to text, so any implementation can be plugged in.
 */
package wallet.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import api.error.Failure2
import ru.quasano.money.core.notifications.Notice
import ru.quasano.money.transfers.repository.TransferParamsBundle

interface IntentFactory {

    /**
     * Callers through this interface may omit citizen (null) and showSberIdentification (false).
     * Implementations inherit these defaults and cannot redeclare them.
     */
    fun createIdentificationMethodsActivityIntent(context: Context, citizen: String? = null, showSberIdentification: Boolean = false): Intent
    fun isValidToken(token: String): Boolean
    fun getErrorMessage(resources: Resources, failure: Failure2): CharSequence
    fun createTransferIntent(context: Context, transferParamsBundle: TransferParamsBundle): Intent
    fun createDetailsIntent(context: Context, transferHistoryId: String, screenName: String): Intent
    fun createWalletActivityIntent(context: Context, notice: Notice? = null): Intent
}
