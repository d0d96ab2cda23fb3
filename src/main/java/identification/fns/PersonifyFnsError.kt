/*
 * Gson-mapped error with a type and a rule, either of which may be null. Only rule has a getter.
 */
package identification.fns

import com.google.gson.annotations.SerializedName
import ru.quasano.money.identification.api.model.fns.PersonifyFnsErrorRule
import ru.quasano.money.identification.api.model.fns.PersonifyFnsErrorType

internal data class PersonifyFnsError(
    @SerializedName("type") private val type: PersonifyFnsErrorType?,
    @SerializedName("rule") private val rule: PersonifyFnsErrorRule?
) {

    fun getRule(): PersonifyFnsErrorRule? = rule
}
