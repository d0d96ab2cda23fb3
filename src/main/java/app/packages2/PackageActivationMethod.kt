package app.packages2

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.yoopackages.api.deserializer.PackageActivationMethodDeserializer

/**
 * Способ активации пакета.
 */
@JsonAdapter(PackageActivationMethodDeserializer::class)
sealed class PackageActivationMethod
