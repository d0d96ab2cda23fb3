/*
 * Defines the inputs for the LandaZa screen as a sealed hierarchy, so a `when` over them can cover
 * every case. Payload-free inputs are singleton objects, and payload inputs are data classes
 * holding a Failure, CardInfo, Intent or Uri.
 */
package evmeno

import android.content.Intent
import android.net.Uri
import api.error.Failure
import ru.quasano.money.cards.landaZa.domain.CardInfo

sealed class LandaZaAction {

    object Initialize : LandaZaAction() {

        /**
         * A plain object would print as ClassName@hash, so each object returns its simple name,
         * such as "Initialize". Data classes get a generated toString that includes their payload.
         */
        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Dismiss : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Retry : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Cancel : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Close : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * FailMessage, RunAddCardIntent and RunUpdateLandaZa carry the same payload types as the
     * same-named LandaZaEffect classes.
     */
    data class FailMessage(
        val failure: Failure
    ) : LandaZaAction()

    object Submit : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Start : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    /**
     * Refresh carries a CardInfo, the type that every LandaZaState variant holds.
     */
    data class Refresh(
        val cardInfo: CardInfo
    ) : LandaZaAction()

    object Resume : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    object Pause : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }

    data class RunAddCardIntent(
        val intent: Intent
    ) : LandaZaAction()

    data class RunUpdateLandaZa(
        val uri: Uri
    ) : LandaZaAction()

    object Done : LandaZaAction() {

        override fun toString(): String {
            return this::class.java.simpleName
        }
    }
}
