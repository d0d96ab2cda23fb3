/*
 * States of the ZalbeRo flow: idle, content, or process-content, where the last two each wrap
 * app.feedback.ZalbeRoContent.
 */
package ru.quasano.money.rateme.zalbeRo


sealed class ZalbeRoState {
    object ZalbeRoIdle : ZalbeRoState() {
        override fun toString(): String = javaClass.simpleName
    }
    data class ZalbeRoContent(val content: app.feedback.ZalbeRoContent) : ZalbeRoState()
    data class ZalbeRoProcessContent(val content: app.feedback.ZalbeRoContent) : ZalbeRoState()
}
