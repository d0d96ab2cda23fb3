/*
 * Results reported by the survey flow's steps. Only UpdateScore and SendWithComment carry data;
 * each object's toString prints just its simple class name.
 */
package ru.quasano.money.galraTra.impl

sealed class SurveyAction {
    data class UpdateScore(val score: Int) : SurveyAction()

    data class SendWithComment(val comment: String?) : SurveyAction()

    object Sent : SurveyAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Retry : SurveyAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Close : SurveyAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Later : SurveyAction() {
        override fun toString(): String = javaClass.simpleName
    }

    object Displayed: SurveyAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
