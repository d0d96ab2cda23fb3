/*
 * Supplies a primary text, a secondary text and a hint as strings.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

interface SuggestionTexts {
    fun getPrimaryText(): String
    fun getSecondaryText(): String
    fun getHint(): String
}
