package barcode.recognize

import com.google.gson.annotations.SerializedName
import wallet.barcode2.BarcodeRecognizeError

/**
 * Error body of a recognition call: the cause sits under "error".
 */
class RecognitionErrorResponse(

    @SerializedName("error")
    val error: BarcodeRecognizeError,

) : BarcodeRecognizeSealedBase()
