package app.transfers.sbp2

import account.AccountProvider
import api.result.Outcome
import ru.quasano.money.settings.sbp.SbpSettingsContract
import ru.quasano.money.transfers.api.model.RecipientAvailabilityType
import ru.quasano.money.transfers.api.model.RecipientType
import transfer.options.TransferApiRepository

/**
 * Availability of the SBP block of the settings screen. The SBP rows are shown once the remote config has loaded
 * ([applicationConfig], as it was when this checker was made) and are enabled for an identified account; the me2me
 * row is shown when the transfer options list SBP recipients as available.
 */
class SbpAvailabilityChecker(
    private val accountProvider: AccountProvider,
    private val applicationConfig: Boolean,
    private val transferApiRepository: TransferApiRepository
) : SbpAvailabilitySource {

    override suspend fun loadIdentificationState(): SbpSettingsContract.Action =
        SbpSettingsContract.Action.SbpVisibleAndEnabledChecked(
            isSbpVisible = applicationConfig,
            isSbpEnabled = accountProvider.account?.accountInfo?.isIdentified ?: false
        )

    /**
     * A failed request of the transfer options hides the me2me row.
     */
    override suspend fun loadSbpAvailability(): SbpSettingsContract.Action {
        val isSbpMe2MeEnabled = when (val options = transferApiRepository.recipientTypeOptions()) {
            is Outcome.Success -> options.value.any {
                it.type == RecipientType.SBP && it.availability == RecipientAvailabilityType.AVAILABLE
            }
            is Outcome.Failure -> false
        }
        return SbpSettingsContract.Action.SbpMe2MeEnabledChecked(isSbpMe2MeEnabled)
    }
}
