/*
 * Opens one private SharedPreferences file for transfer mock settings and wraps it in
 * MockSettings. Three activity-only extensions share this opener, so all of them read the same
 * file.
 */
package transfers.mock

import android.content.Context
import ru.quasano.money.transfers.TransferActivity
import ru.quasano.money.transfers.pelvenix.PelveNixActivity
import ru.quasano.money.transfers.sbprecipient.SbpRecipientActivity

private fun openMockPreferences(context: Context): MockSettings {
    val mockPreferences = context.getSharedPreferences(
        "TransfersMockPreferencesStorage",
        Context.MODE_PRIVATE
    )
    return MockSettings(mockPreferences)
}

internal fun TransferActivity.mockPreferencesStorage() = openMockPreferences(this)
internal fun PelveNixActivity.mockPreferencesStorage() = openMockPreferences(this)
internal fun SbpRecipientActivity.mockPreferencesStorage() = openMockPreferences(this)
