/*
 * One-shot effects the view model emits to the fragment: start auth, or close with a result.
 */
package ru.quasano.money.auth.controller.email

import android.content.Intent

sealed class EmailRequestEffect {
    internal object StartAuth : EmailRequestEffect() {
        override fun toString(): String = javaClass.simpleName
    }

    internal data class CloseScreenWithSuccess(val data: Intent?) : EmailRequestEffect()
}
