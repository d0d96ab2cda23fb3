/*
 * Effects of the ZalbeRo flow: close, or hand over a Failure to show.
 */
package ru.quasano.money.rateme.zalbeRo

import api.error.Failure

sealed class ZalbeRoEffect {
    object ZalbeRoClose: ZalbeRoEffect() {
        override fun toString(): String = javaClass.simpleName
    }
    data class ZalbeRoFailedMessage(val failure: Failure) : ZalbeRoEffect()
}
