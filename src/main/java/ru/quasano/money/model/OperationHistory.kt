package ru.quasano.money.model

import api.result.ObjectRequest
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import datetime.DateTime
import network.converter.ApiEnvironment
import ru.quasano.money.core.errors.Error

/**
 * Страница истории операций.
 *
 * [nextRecord] is the cursor of the next page, null on the last one; pass it to
 * [OperationHistoryRequest.Builder.startRecord] to load that page.
 */
@JsonAdapter(OperationHistoryResponseDeserializer::class)
data class OperationHistory(
    val error: Error?,
    val nextRecord: String?,
    val operations: List<Operation>
) {

    /**
     * Тип операций, которыми ограничивается запрос истории. [code] is the value sent in the
     * request's "type" parameter.
     */
    enum class FilterType(val code: String) {

        /**
         * Зачисления
         */
        @SerializedName("deposition")
        DEPOSITION("deposition"),

        /**
         * Платежи
         */
        @SerializedName("payment")
        PAYMENT("payment"),

        /**
         * Непринятые входящие переводы
         */
        @SerializedName("incoming-transfers-unaccepted")
        INCOMING_TRANSFER_UNACCEPTED("incoming-transfers-unaccepted"),

        /**
         * Исходящие переводы
         */
        @SerializedName("outgoing-transfers")
        OUTGOING_TRANSFERS("outgoing-transfers")
    }

    /**
     * Запрос истории операций. Parameters left unset are not sent; the response is read as
     * [OperationHistory] through [OperationHistoryResponseDeserializer].
     */
    class OperationHistoryRequest private constructor(builder: Builder) :
        ObjectRequest<OperationHistory>(OperationHistory::class.java) {

        init {
            // Several filter types go as one space-separated parameter.
            putParam("type", builder.filterTypes?.joinToString(" ") { it.code })
            putParam("label", builder.label)
            putDateParam("from", builder.startDate)
            putDateParam("till", builder.endDate)
            putParam("start_record", builder.startRecord)
            putIntParam("records", builder.count)
            putBooleanParam("details", builder.details)
            putParam("category_id", builder.categoryId)
            putBooleanParam("enforce_since_date", builder.enforceSinceDate)
        }

        override fun getUrl(environment: ApiEnvironment): String {
            return environment.moneyApi + "/operation-history"
        }

        /**
         * Builds an [OperationHistoryRequest]; every parameter is optional.
         */
        class Builder {

            internal var filterTypes: Set<FilterType>? = null
                private set
            internal var label: String? = null
                private set
            internal var startDate: DateTime? = null
                private set
            internal var endDate: DateTime? = null
                private set
            internal var startRecord: String? = null
                private set
            internal var count: Int? = null
                private set
            internal var details: Boolean? = null
                private set
            internal var categoryId: String? = null
                private set
            internal var enforceSinceDate: Boolean? = null
                private set

            /**
             * Only operations of these types are returned.
             */
            fun filterTypes(filterTypes: Set<FilterType>?) = apply { this.filterTypes = filterTypes }

            /**
             * Only operations with this payment label are returned.
             */
            fun label(label: String?) = apply { this.label = label }

            /**
             * Only operations made at or after this moment are returned.
             */
            fun startDate(startDate: DateTime?) = apply { this.startDate = startDate }

            /**
             * Only operations made before this moment are returned.
             */
            fun endDate(endDate: DateTime?) = apply { this.endDate = endDate }

            /**
             * The page to load: [OperationHistory.nextRecord] of the previous page, null for the
             * first one.
             */
            fun startRecord(startRecord: String?) = apply { this.startRecord = startRecord }

            /**
             * The number of operations on a page.
             */
            fun count(count: Int?) = apply { this.count = count }

            /**
             * Whether operations come with their details.
             */
            fun details(details: Boolean?) = apply { this.details = details }

            /**
             * Only operations of this spending category are returned.
             */
            fun categoryId(categoryId: String?) = apply { this.categoryId = categoryId }

            /**
             * Whether the server applies its own earliest date to the history.
             */
            fun enforceSinceDate(enforceSinceDate: Boolean?) = apply { this.enforceSinceDate = enforceSinceDate }

            fun build() = OperationHistoryRequest(this)
        }
    }
}
