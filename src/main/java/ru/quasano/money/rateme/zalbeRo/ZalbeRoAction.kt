/*
 * Inputs for the ZalbeRo flow: tag and feedback text updates, submit, cancel and retry, plus a
 * failed send that carries its Failure. The data classes compare by value, and the objects print
 * only their simple class name.
 */
package ru.quasano.money.rateme.zalbeRo

import api.error.Failure

sealed class ZalbeRoAction {
    data class UpdateTags(val tags: List<String>) : ZalbeRoAction()
    data class UpdateFeedback(val feedback: String): ZalbeRoAction()

    object ZalbeRoSubmit: ZalbeRoAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ZalbeRoCancel : ZalbeRoAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object ZalbeRoRetry : ZalbeRoAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class SendFeedbackFailed(val failure: Failure) : ZalbeRoAction()
}
