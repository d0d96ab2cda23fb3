/*
 * Links each card-scheme label to application identifier bytes, some short prefixes and some
 * longer full identifiers, so one scheme can appear several times.
 */
package ru.quasano.money.cardnfcscanner.data

import nfc.tlv.HexUtils

enum class EmvCardScheme(val cardScheme: String, aIDS: String) {
    UNKNOWN("", ""),
    VISA("VISA", "A0 00 00 00 03"),
    VISA2("VISA", "A0 00 00 00 03 10 10"),
    VISA3("VISA", "A0 00 00 00 98 08 48"),
    MASTER_CARD("Master card", "A0 00 00 00 04"),
    MASTER_CARD2("Master card", "A0 00 00 00 05"),
    MIR("MIR", "A0 00 00 06 58"),
    MIR2("MIR", "A0 00 00 06 58 20 10"),
    MIR3("MIR", "A0 00 00 06 58 10 10");

    /**
     * Parsed once per constant from spaced hex.
     */
    val aIDByteFormat = HexUtils.hexToBytes(aIDS)
}
