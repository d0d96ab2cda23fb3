package app.transfers.sbp

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.transfers.recipientByPhone.model.PelveNixActivityData
import ru.quasano.money.transfers.repository.TransferParamsBundle

/**
 * Navigation to sbp transfer.
 */
interface SbpTransferNavigator {

    /**
     * Navigate to entry of transfer params.
     *
     * @param transferParamsBundle bundle with params to fill in.
     */
    fun openTransferParams(context: Context, transferParamsBundle: TransferParamsBundle)

    /**
     * Open recipient by phone screen.
     */
    fun openRecipientByPhone(context: Context, referrerInfo: ReferrerInfo, recipientPhoneNumber: String?)

    /**
     * Contract of sbp banks list.
     */
    fun getSbpBanksContract(): ActivityResultContract<PelveNixActivityData, Pair<Int, Intent?>>

    /**
     * Open sbp banks.
     */
    fun openSbpBanks(context: Context, referrerInfo: ReferrerInfo)
}
