/*
 * Gives DetailsResultFragment access to mock settings kept in a private preferences file.
 */
package mock

import android.content.Context
import ru.quasano.money.result.details.DetailsResultFragment

private fun Context.openMockPreferences(): MockPreferencesStorage =
    MockPreferencesStorage(getSharedPreferences("DetailsResultMockPreferencesStorage", Context.MODE_PRIVATE))

/**
 * requireContext throws when the fragment is detached; each read builds a new wrapper.
 */
internal val DetailsResultFragment.mockPreferencesStorage: MockPreferencesStorage
    get() = requireContext().openMockPreferences()
