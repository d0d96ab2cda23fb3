/*
 * Holds the auth types offered for a context and the default type, read from a response.
 */
package auth.flow

import auth.model.UserAuthDescription
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.v2.AuthType
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * authTypes is parsed through AdaptiveListDeserializer; both fields default to null when missing.
 */
data class AuthContextGetResult(
    @SerializedName("authTypes")
    @JsonAdapter(AdaptiveListDeserializer::class)
    var authTypes: List<UserAuthDescription>? = null,

    @SerializedName("defaultAuthType")
    var defaultAuthType: AuthType? = null
)
