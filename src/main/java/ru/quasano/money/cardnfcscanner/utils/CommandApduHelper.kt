package ru.quasano.money.cardnfcscanner.utils

/**
 * Builds the ISO 7816-4 command APDUs of an EMV card read.
 */
object CommandApduHelper {

    /**
     * Class, instruction and the fixed parameter bytes of each command.
     */
    enum class CommandApduType(val cla: Int, val ins: Int, val p1: Int, val p2: Int) {
        SELECT(0x00, 0xA4, 0x04, 0x00),
        READ_RECORD(0x00, 0xB2, 0x00, 0x00),
        GPO(0x80, 0xA8, 0x00, 0x00)
    }

    /**
     * A command without data: CLA INS P1 P2 Le.
     */
    fun buildApdu(type: CommandApduType, p1: Int, p2: Int, le: Int): ByteArray =
        byteArrayOf(type.cla.toByte(), type.ins.toByte(), p1.toByte(), p2.toByte(), le.toByte())

    /**
     * A command with data: CLA INS P1 P2 Lc DATA Le, with the type's own P1 and P2.
     */
    fun buildApduWithData(type: CommandApduType, data: ByteArray, le: Int): ByteArray =
        byteArrayOf(type.cla.toByte(), type.ins.toByte(), type.p1.toByte(), type.p2.toByte(), data.size.toByte()) +
            data + le.toByte()
}
