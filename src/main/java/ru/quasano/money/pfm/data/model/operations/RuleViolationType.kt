/*
 * Names the rules that a split of a history record can break, as reported by the server; Gson
 * picks each constant by its annotated string.
 */
package ru.quasano.money.pfm.data.model.operations

import com.google.gson.annotations.SerializedName

internal enum class RuleViolationType {

    @SerializedName("HistoryRecordMustExist")
    HISTORY_RECORD_MUST_EXIST,

    @SerializedName("SplitCategoryCurrencyMustMatchHistoryRecord")
    SPLIT_CATEGORY_CURRENCY_MUST_MATCH_HISTORY_RECORD,

    @SerializedName("SplitSumMustBePositive")
    SPLIT_SUM_MUST_BE_POSITIVE,

    @SerializedName("SplitSumsMustMatchHistoryRecordSum")
    SPLIT_SUMS_MUST_MATCH_HISTORY_RECORD_SUM,

    @SerializedName("SplitSpendingCategoriesMustBeUnique")
    SPLIT_SPENDING_CATEGORIES_MUST_BE_UNIQUE,

    /**
     * Gson matches this constant on the string ending in OperationSum, so the constant name and
     * the wire value differ.
     */
    @SerializedName("SplitCategorySumMustBeEqualToOperationSum")
    SPLIT_CATEGORY_SUM_MUST_BE_EQUAL_TO_HISTORY_RECORD_SUM,

    @SerializedName("SplitRequiredFieldMustBeFilled")
    SPLIT_REQUIRED_FIELD_MUST_BE_FIELD
}
