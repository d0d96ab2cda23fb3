/*
 * Gson hands deserialization of this type to the deserializer named in the annotation. Being
 * sealed, it can only be subclassed within this package and module.
 */
package barcode.recognize

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.content.deserializers.BarcodeRecognizeSuccessResponseDeserializer

@JsonAdapter(value = BarcodeRecognizeSuccessResponseDeserializer::class)
sealed class BarcodeRecognizeResponse : BarcodeRecognizeSealedBase()
