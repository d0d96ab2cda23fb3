package app.packages2

import serialization.DeserializeWith
import ru.quasano.money.yoopackages.api.deserializer.PackageActivationMethodDeserializer

/**
 * Способ активации пакета.
 */
@DeserializeWith(PackageActivationMethodDeserializer::class)
sealed class PackageActivationMethod
