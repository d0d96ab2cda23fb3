/*
 * Lists the navigation commands the identification flow can emit, and keeps them internal to the
 * module. Commands without data are singleton objects with a class-name toString, while commands
 * with a payload are data classes. Several names match ZaltaFenIdentificationAction, but this is a
 * separate type that adds destinations such as Exit, Continue and the Open commands.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.showcase.legacy.Showcase
import zaltafen.auth.ZaltaFenIdentificationParams

internal sealed class ZaltaFenIdentificationNavigation {

    object Retry : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    /**
     * Carries the same ZaltaFenIdentificationParams type as the Created action.
     */
    data class OpenSbol(val zaltaFenParams: ZaltaFenIdentificationParams) : ZaltaFenIdentificationNavigation()

    /**
     * Unlike NeedSupport, finishIdentification has no default here, so every sender must set it
     * explicitly.
     */
    data class OpenSupport(val finishIdentification: Boolean) : ZaltaFenIdentificationNavigation()

    /**
     * Carries the same Showcase type as FillingAdditionalDataShowcase.
     */
    data class OpenAdditionalDataShowcase(val showcase: Showcase) : ZaltaFenIdentificationNavigation()

    object Dismiss : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Exit : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Back : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Continue : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Skip : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Close : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Start : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Load : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Resume : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Submit : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Cancel : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }

    object Finish : ZaltaFenIdentificationNavigation() {
        override fun toString(): String = javaClass.toString()
    }
}
