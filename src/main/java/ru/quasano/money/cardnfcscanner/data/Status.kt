package ru.quasano.money.cardnfcscanner.data

import nfc.tlv.HexUtils

/**
 * 6C Exact Length
 * 9000 Command successfully executed (OK)
 */
enum class Status(statusName: String, val description: String) {
    STATUS_6C("6C", "Exact Length"),
    STATUS_9000("9000", "Command successfully executed (OK)");

    val statusByteFormat = HexUtils.hexToBytes(statusName)

    companion object {
        private fun findStatus(statusByteFormat: ByteArray?): Status? {
            // A response shorter than two bytes holds no status word and yields null.
            if (statusByteFormat != null && statusByteFormat.size >= 2) {
                for (status in values()) {
                    // single-byte status: only the first of the two trailing bytes is compared
                    if (status.statusByteFormat.size == 1 && statusByteFormat[statusByteFormat.size - 2] == status.statusByteFormat[0]
                        // two-byte status: both trailing bytes are compared
                        || statusByteFormat[statusByteFormat.size - 2] == status.statusByteFormat[0]
                        && statusByteFormat[statusByteFormat.size - 1] == status.statusByteFormat[1]
                    ) {
                        // The first matching constant in declaration order wins.
                        return status
                    }
                }
            }
            return null
        }

        fun matches(statusByteFormat: ByteArray?, status: Status): Boolean {
            // A null or unmatched response gives null and so never equals a status.
            return findStatus(statusByteFormat) == status
        }
    }
}
