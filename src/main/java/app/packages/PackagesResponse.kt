/*
 * Sealed base for packages responses; Gson decodes each one through PackagesResponseDeserializer.
 */
package app.packages

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.yoopackages.api.deserializer.PackagesResponseDeserializer

@JsonAdapter(PackagesResponseDeserializer::class)
sealed class PackagesResponse
