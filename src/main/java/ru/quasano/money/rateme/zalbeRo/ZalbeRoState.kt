package ru.quasano.money.rateme.zalbeRo

import content.ZalbeRoContent

/**
 * Content and ProcessContent hold the same content, letting a send in progress be told apart from
 * editable content.
 */
sealed class ZalbeRoState {
    object ZalbeRoIdle : ZalbeRoState() {
        override fun toString(): String = javaClass.simpleName
    }
    data class Content(val content: ZalbeRoContent) : ZalbeRoState()
    data class ProcessContent(val content: ZalbeRoContent) : ZalbeRoState()
}
