/*
 * Gson model of an error with an optional type and rule. Both default to null, so absent JSON keys
 * leave them null.
 */
package esia

import com.google.gson.annotations.SerializedName
import ru.quasano.money.identification.api.model.esia.PersonifyEsiaErrorRule
import ru.quasano.money.identification.api.model.esia.PersonifyEsiaErrorType

data class PersonifyEsiaError(
    @SerializedName("type") var type: PersonifyEsiaErrorType? = null,
    @SerializedName("rule") var rule: PersonifyEsiaErrorRule? = null
)
