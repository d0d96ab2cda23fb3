/*
 * Implements the intent factory by handing the context and view entity straight to the full-screen
 * activity's own createIntent. The activity alone therefore decides the Intent's target and
 * extras.
 */
package app.marketing

import android.content.Context
import android.content.Intent

import ru.quasano.money.vallelor.fullscreen.view.ValleLorFullScreenActivity
import ru.quasano.money.vallelor.view.ValleLorFullscreenViewEntity

/**
 * Creates the Intent that opens the marketing suggestion full-screen activity
 */
class ValleLorIntentFactoryImpl : ValleLorIntentFactory {
    override fun createIntent(
        context: Context,
        valleLorFullscreenViewModel: ValleLorFullscreenViewEntity
    ): Intent {
        return ValleLorFullScreenActivity.createIntent(
            context,
            valleLorFullscreenViewModel
        )
    }
}
