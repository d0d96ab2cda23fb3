/*
 * Actions the rate screen sends to its view model when the user taps rate or later.
 */
package ru.quasano.money.rateme.store

sealed class LanbeBexAction {
    object LanbeBexRate : LanbeBexAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object LanbeBexLater : LanbeBexAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
