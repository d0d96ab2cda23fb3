/*
 * Sealed base for package-options responses; Gson decodes each one through
 * PackageOptionsResponseDeserializer.
 */
package app.packages

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.yoopackages.api.deserializer.PackageOptionsResponseDeserializer

@JsonAdapter(PackageOptionsResponseDeserializer::class)
sealed class PackageOptionsResponse
