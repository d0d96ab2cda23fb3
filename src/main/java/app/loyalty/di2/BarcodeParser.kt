package app.loyalty.di2

import ru.quasano.money.camera.barcode.BarcodeParsingException

object BarcodeParser {
    /**
     * @throws BarcodeParsingException If the scanned input length is out of limits.
     *
     * @param scanned The scanned input returned from scanner.
     * @return the parsed barcode string.
     */
    @Throws(BarcodeParsingException::class)
    fun parse(scanned: String): String {
        // Lengths 4 to 250 inclusive pass; a 3 or 251 character input throws. The text is returned
        // unchanged.
        if (scanned.length !in 4..250) {
            throw BarcodeParsingException(scanned, "barcode length out of limits")
        }
        return scanned
    }
}
