/*
 * Effects the rate fragment reacts to: dismiss, or call the store navigator and then dismiss.
 */
package ru.quasano.money.rateme.store

sealed class LanbeBexEffect {
    object LanbeBexDismiss : LanbeBexEffect() {
        override fun toString(): String = javaClass.simpleName
    }
    object LanbeBexOpenStore : LanbeBexEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
