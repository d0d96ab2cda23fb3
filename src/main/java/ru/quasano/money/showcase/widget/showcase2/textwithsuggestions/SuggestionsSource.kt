package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import api.result.Outcome

/**
 * Источник подсказок
 */
interface SuggestionsSource {
    /**
     * Функция поиска подсказок
     */
    fun findSuggestions(query: String): Outcome<List<SuggestionItem>>
}
