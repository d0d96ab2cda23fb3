package barcode.recognize

import g3.b_2
import ru.quasano.money.wallet.model.content.deserializers.BarcodeRecognizeSuccessResponseDeserializer

/**
 * Deserialization of every subtype goes through the deserializer named here, which picks the
 * concrete class.
 */
@b_2(value = BarcodeRecognizeSuccessResponseDeserializer::class)
sealed class BarcodeRecognizeResponse : BarcodeRecognizeSealedBase()
