/*
 * Defines every input the identification flow can receive: lifecycle signals, user intents, and
 * results handed back from other screens. Inputs without a payload are singleton objects. Inputs
 * with a payload are data classes, so two actions with equal payloads compare equal.
 */
package ru.quasano.money.zaltaFen.identification

import api.error.Failure2
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import ru.quasano.money.showcase.legacy.Showcase
import zaltafen.auth.ZaltaFenIdentificationParams
import zaltafen.model.ZaltaFenResultModel

sealed class ZaltaFenIdentificationAction {

    data class Init(val identificationInRegistrationProcess: Boolean) : ZaltaFenIdentificationAction()

    data class Created(val zaltaFenParams: ZaltaFenIdentificationParams) : ZaltaFenIdentificationAction()

    data class HandleZaltaFenResult(val result: ZaltaFenResultModel) : ZaltaFenIdentificationAction()

    data class HandleConfirmationResult(val resultCode: Int) : ZaltaFenIdentificationAction()

    /**
     * Because of the default, NeedSupport() asks for support without finishing identification.
     */
    data class NeedSupport(val finishIdentification: Boolean = false) : ZaltaFenIdentificationAction()

    data class FillingAdditionalDataShowcase(val showcase: Showcase) : ZaltaFenIdentificationAction()

    /**
     * The map is nullable, so a handler has to treat a missing result apart from an empty map.
     */
    data class AppendAdditionalData(val data: Map<String, String>?) : ZaltaFenIdentificationAction()

    /**
     * Nullable for the same reason as AppendAdditionalData: the result may be absent.
     */
    data class AppendAddress(val data: AppendAddressActivityResult?) : ZaltaFenIdentificationAction()

    /**
     * Each object overrides toString with javaClass.toString(), which gives "class" followed by
     * the binary name, for example ZaltaFenIdentificationAction$Retry. Without it, logs would show
     * the default name plus identity hash. Data classes get a generated toString, so they need no
     * override.
     */
    object Retry : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    data class Aborted(val failure: Failure2) : ZaltaFenIdentificationAction()

    object Start : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Load : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Stop : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Pause : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Resume : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Dismiss : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Finish : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Back : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Submit : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Skip : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Close : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }

    object Cancel : ZaltaFenIdentificationAction() {
        override fun toString(): String = javaClass.toString()
    }
}
