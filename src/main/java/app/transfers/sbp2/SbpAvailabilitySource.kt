package app.transfers.sbp2

import ru.quasano.money.settings.sbp.SbpSettingsContract

/**
 * Checks for the SBP block of the settings screen; each returns the next action of the block.
 */
interface SbpAvailabilitySource {

    /**
     * Whether the SBP rows are shown and enabled for the current account; returns
     * [SbpSettingsContract.Action.SbpVisibleAndEnabledChecked].
     */
    suspend fun loadIdentificationState(): SbpSettingsContract.Action

    /**
     * Whether the me2me row is shown; returns [SbpSettingsContract.Action.SbpMe2MeEnabledChecked].
     */
    suspend fun loadSbpAvailability(): SbpSettingsContract.Action
}
