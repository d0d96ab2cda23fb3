/*
 * Abstracts building the Intent that shows a full-screen marketing suggestion for a given view
 * entity.
 */
package app.marketing

import android.content.Context
import android.content.Intent

import ru.quasano.money.vallelor.view.ValleLorFullscreenViewEntity

interface ValleLorIntentFactory {
    fun createIntent(
        context: Context,
        valleLorFullscreenViewModel: ValleLorFullscreenViewEntity
    ): Intent
}
