/*
 * Events the fragment sends to the view model: a button click, or a finished auth flow.
 */
package ru.quasano.money.auth.controller.email

import android.content.Intent

sealed class EmailRequestEvent {
    internal object Click : EmailRequestEvent() {
        override fun toString(): String = javaClass.simpleName
    }
    internal data class Finish(val data: Intent?) : EmailRequestEvent()
}
