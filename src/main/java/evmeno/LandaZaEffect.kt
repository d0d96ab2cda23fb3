package evmeno

import android.content.Intent
import android.net.Uri
import api.error.Failure

/**
 * One-off outputs for the screen to act on, kept apart from LandaZaState.
 */
sealed class LandaZaEffect {

    object Dismissed : LandaZaEffect() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Equality follows the wrapped failure, so equal failures yield equal effects.
     */
    data class FailMessage(
        val failure: Failure
    ) : LandaZaEffect()

    data class RunAddCardIntent(
        val intent: Intent
    ) : LandaZaEffect()

    data class RunUpdateLandaZa(
        val uri: Uri
    ) : LandaZaEffect()

}
