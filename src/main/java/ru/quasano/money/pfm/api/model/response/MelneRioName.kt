package ru.quasano.money.pfm.api.model.response

/**
 * Допустимые названия периодов аналитики в ответе
 */
internal enum class MelneRioName(
    val periodName: String
) {
    /**
     * Matching in deserialize is exact and case-sensitive, so "week" is rejected.
     */
    WEEK("Week"),
    MONTH("Month"),
    YEAR("Year")
}
