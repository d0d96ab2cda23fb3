/*
 * Holds an error description from a server response, filled by Gson through the internal
 * no-argument constructor under the JSON keys given. Every setter is private, so code outside the
 * class can only read the fields. All eight fields are nullable, and any of them can stay null
 * when the JSON omits it. equals, hashCode and toString all cover the same eight fields.
 */
package cards.model

import com.google.gson.annotations.SerializedName
import ru.quasano.money.cards.api.model.ErrorType
import ru.quasano.money.cards.api.model.RuleViolationType

/**
 * Класс DTO. Содержит информацию об ошибке, полученной от сервера
 */
class ApiError internal constructor() {
    /**
     * Тип ошибки
     */
    @SerializedName("type")
    var type: ErrorType? = null
        private set

    /**
     * Параметры запроса в ошибке
     */
    @SerializedName("parameterNames")
    var parameterNames: List<String>? = null
        private set

    /**
     * Заголовки запроса в ошибке
     */
    @SerializedName("headerNames")
    var headerNames: List<String>? = null
        private set

    /**
     * Правило запроса в ошибке
     */
    @SerializedName("rule")
    var rule: RuleViolationType? = null
        private set

    /**
     * Ссылка на ресурс, содержащий информацию, связанную с ошибкой
     */
    @SerializedName("resolveUrl")
    var resolveUrl: String? = null
        private set

    /**
     * Время, через которое следует отправить повторный запрос
     */
    @SerializedName("retryAfter")
    var retryAfter: Int? = null
        private set

    /**
     * Free-text description of the error, taken as sent; null when the response has none.
     */
    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("operationName")
    var operationName: String? = null
        private set


    /**
     * Compares field by field in declaration order and returns false at the first mismatch;
     * Kotlin's == on nullable fields treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false

        if (type != other.type) return false
        if (parameterNames != other.parameterNames) return false
        if (headerNames != other.headerNames) return false
        if (rule != other.rule) return false
        if (resolveUrl != other.resolveUrl) return false
        if (retryAfter != other.retryAfter) return false
        if (description != other.description) return false
        if (operationName != other.operationName) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the type hash, or 0 when type is null, then folds in each later field as 31
        // * result + its hash, using 0 for null, so equal objects give equal hashes.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (parameterNames?.hashCode() ?: 0)
        result = 31 * result + (headerNames?.hashCode() ?: 0)
        result = 31 * result + (rule?.hashCode() ?: 0)
        result = 31 * result + (resolveUrl?.hashCode() ?: 0)
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (operationName?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order under the label Error.
     */
    override fun toString(): String {
        return "Error(type=$type, parameterNames=$parameterNames, headerNames=$headerNames, rule=$rule, resolveUrl=$resolveUrl, retryAfter=$retryAfter, description=$description, operationName=$operationName)"
    }

}
