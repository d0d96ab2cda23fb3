/*
 * Processing error with a type and retryAfter, either of which may be null. Only retryAfter has a
 * getter.
 */
package identification.fns

import com.google.gson.annotations.SerializedName
import ru.quasano.money.identification.api.model.fns.PersonifyFnsErrorType

data class PersonifyFnsProcessingRequestError(
    @SerializedName("type") private val type: PersonifyFnsErrorType?,
    @SerializedName("retryAfter") private val retryAfter: Long?,
) {

    fun getRetryAfter(): Long? = retryAfter
}
