/*
 * Survey outcomes; Dismissed prints only its simple class name.
 */
package ru.quasano.money.galraTra.impl

sealed class SurveyOutcome {
    object Dismissed : SurveyOutcome() {
        override fun toString(): String = javaClass.simpleName
    }
}
