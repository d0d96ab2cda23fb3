package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import org.json.JSONObject

/**
 * Converts between server suggestion data, displayed values and search queries.
 */
interface SuggestionFormatter {
    /**
     * Формирует значение параметра для отображения
     *
     * @param value Значение, полученное при обработке данных с сервера
     */
    fun formatValue(value: String): String

    /**
     * Принимает данные по подсказке для формирования хранимого значения
     */
    fun formatData(data: JSONObject): String

    /**
     * Строит поисковый запрос со списком полей
     *
     * @param params Поля, которые нужно вписать в запрос
     * @return Сформированный запрос
     */
    fun buildQuery(params: Map<String, String>): String
}
