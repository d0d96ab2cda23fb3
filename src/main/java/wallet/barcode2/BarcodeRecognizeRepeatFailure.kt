package wallet.barcode2

import api.error.GenericFailure

/**
 * Recognition answered that the scanned code must be requested again; [barcode] is the scanned
 * payload, so the screen can offer to resend the same code.
 */
data class BarcodeRecognizeRepeatFailure(val barcode: String) : GenericFailure()
