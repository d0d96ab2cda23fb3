/*
 * Reads payment-card data from an IsoDep link by walking the EMV application-selection flow.
 * getResult first selects the PPSE, then the PSE, reads the directory record named by its SFI tag
 * and tries each AID found there. Only if both fail does it try each known scheme AID. Trying an
 * AID means SELECT, then GET PROCESSING OPTIONS, then reading the records the AFL lists until the
 * shared EmvCardInfo accepts one. Every command goes through transceive, so an I/O failure shows
 * up as a null response rather than an exception.
 */
package ru.quasano.money.cardnfcscanner.utils

import android.nfc.tech.IsoDep
import emv.card.ApplicationFileLocator
import emv.card.EmvCardInfo
import emv.card.TLV
import emv.card.TagAndLength
import emv.card.toValueBytes
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import nfc.tlv.HexUtils
import nfc.tlv.TlvParser
import emv.tags.EmvTags
import ru.quasano.money.cardnfcscanner.data.EmvCardScheme
import ru.quasano.money.cardnfcscanner.data.Status
import ru.quasano.money.cardnfcscanner.utils.CommandApduHelper.CommandApduType

class EmvCardReader(private val isoDep: IsoDep) {
    /**
     * There is one accumulator per reader. parseCardData fills it during any attempt, and
     * getResult returns it whether or not an attempt succeeded, so a second getResult call reruns
     * the flow on the same object.
     */
    private val transactionResult: EmvCardInfo

    init {
        transactionResult = EmvCardInfo()
    }

    companion object ResponseChecker {
        private val PPSE_NAME = "2PAY.SYS.DDF01".toByteArray()
        private val PSE_NAME = "1PAY.SYS.DDF01".toByteArray()

        fun isSuccess(lastCommandData: ByteArray?): Boolean {
            return Status.matches(lastCommandData, Status.STATUS_9000)
        }
    }


    fun getResult(): EmvCardInfo {
        if (!selectPaymentApp()) {
            tryKnownSchemes()
        }
        return transactionResult
    }

    private fun selectPaymentApp(): Boolean {
        //Try PPSE, then PSE
        return if (tryPpse()) {
            true
        } else tryPse()
    }

    private fun tryPpse(): Boolean {
        val selectResponse = transceive(CommandApduHelper.buildApduWithData(CommandApduType.SELECT, PPSE_NAME, 0))
        if (ResponseChecker.isSuccess(selectResponse)) {
            //Looking para SFI tag
            val responseSfiData = readSfiRecord(selectResponse)
            if (ResponseChecker.isSuccess(responseSfiData)) {
                // The flag makes the loop return true on the second AID that succeeds, so after a
                // single success it keeps selecting the remaining AIDs. Example: with chunks A, B,
                // C where only A succeeds, B and C are still tried and the result is true.
                var cardDataFound = false
                val al: List<ByteArray> = collectRecordChunks(responseSfiData)
                for (recordData in al) {
                    if (tryAid(recordData)) {
                        if (cardDataFound) return cardDataFound
                        cardDataFound = true
                    }
                }
                return cardDataFound
            }
        }
        return false
    }

    private fun tryPse(): Boolean {
        val selectResponse = transceive(
            CommandApduHelper.buildApduWithData(
                CommandApduType.SELECT, PSE_NAME, 0
            )
        )
        if (ResponseChecker.isSuccess(selectResponse)) {
            //Looking para SFI tag
            val responseSfiData = readSfiRecord(selectResponse)
            if (ResponseChecker.isSuccess(responseSfiData)) {
                //Looking for AID-tag
                val al: List<ByteArray> =
                    collectRecordChunks(responseSfiData)
                for (recordData in al) {
                    // Unlike the PPSE path, the PSE path stops at the first AID that yields card
                    // data.
                    if (tryAid(recordData)) return true
                }
            }
        }
        return false
    }

    /**
     * Turns the AID and AID-extension entries into candidate AIDs in card order. An extension is
     * joined onto the previous candidate and added as a new entry, and the shorter one stays in
     * the list: AID A0 00 followed by extension 01 yields [A0 00] and [A0 00 01]. An extension
     * with nothing before it is kept as a candidate on its own, and null entries are dropped.
     */
    private fun collectRecordChunks(inputData: ByteArray?): List<ByteArray> {
        val al: MutableList<ByteArray> = ArrayList()
        val tlvList: Iterable<TLV?> =
            TlvParser.parseTags(
                inputData,
                EmvTags.aid,
                EmvTags.aidExtension
            )
        for (aidTlv in tlvList) {
            //Is record continuation?
            if (aidTlv != null && aidTlv.tag === EmvTags.aidExtension && al.size > 0) {
                //This is AID continuation, we should add it to the last AID
                val lastAid =
                    ByteArray(al[al.size - 1].size + aidTlv.valueByteFormat.size)
                System.arraycopy(al[al.size - 1], 0, lastAid, 0, al[al.size - 1].size)
                System.arraycopy(
                    aidTlv.valueByteFormat,
                    0,
                    lastAid,
                    al[al.size - 1].size,
                    aidTlv.valueByteFormat.size
                )
                al.add(lastAid)
            } else if (aidTlv != null) {
                al.add(aidTlv.valueByteFormat)
            }
        }

        return al
    }

    /**
     * Scheme AIDs are tried in enum order, and the first one that yields card data ends the
     * search.
     */
    private fun tryKnownSchemes() {
        for (v in EmvCardScheme.values()) {
            if (tryAid(v.aIDByteFormat)) return
        }
    }


    /**
     * Without an SFI tag the response is returned unchanged, so callers then look for AIDs in the
     * SELECT response itself. The third buildApdu argument is sfi shl 3 or 0x04, so SFI 1 gives
     * 0x0C, and the first request asks with length 0.
     */
    private fun readSfiRecord(priorityResponse: ByteArray?): ByteArray? {
        //Looking para SFI tag
        val sfiTagVal = TlvParser.findTagValue(priorityResponse, EmvTags.sfi)
        if (sfiTagVal != null) {
            //Get SFI number
            val sfi: Int = HexUtils.bytesToInt(sfiTagVal)
            //Read SFI record
            val sfiRecord = transceive(
                CommandApduHelper.buildApdu(
                    CommandApduType.READ_RECORD,
                    sfi,
                    sfi shl 3 or 0x04,
                    0
                )
            )
            //Retry with the record length reported by the card
            return if (Status.matches(sfiRecord, Status.STATUS_6C) && sfiRecord != null) {
                // The new length is the last byte of the 6C reply, so 6C 1A asks again with 0x1A,
                // that is 26 bytes.
                return transceive(
                    CommandApduHelper.buildApdu(
                        CommandApduType.READ_RECORD,
                        sfi,
                        sfi shl 3 or 0x04,
                        sfiRecord[sfiRecord.size - 1].toInt()
                    )
                )
            } else sfiRecord
        }
        return priorityResponse
    }

    private fun tryAid(aidData: ByteArray): Boolean {
        val selectResponse = selectAid(aidData)
        return if (ResponseChecker.isSuccess(selectResponse)) {
            processSelectResponse(selectResponse)
        } else false
    }


    private fun selectAid(aid: ByteArray): ByteArray? {
        return transceive(
            CommandApduHelper.buildApduWithData(
                CommandApduType.SELECT, aid, 0
            )
        )
    }

    private fun processSelectResponse(selectResponse: ByteArray?): Boolean {
        // The PDOL value from the SELECT response shapes the GPO data. If that GPO fails, it is
        // sent once more with no PDOL.
        val gpoResponse = getProcessingOptions(TlvParser.findTagValue(selectResponse, EmvTags.pdol))
        return if (ResponseChecker.isSuccess(gpoResponse)) {
            readAppRecords(gpoResponse)
        } else {
            val gpoResponseWithoutPdol = getProcessingOptions(null)
            if (ResponseChecker.isSuccess(gpoResponseWithoutPdol)) {
                readAppRecords(gpoResponseWithoutPdol)
            } else false
        }
    }

    /**
     * Builds the GPO data as the command-template tag bytes, then one length byte holding the sum
     * of the PDOL entry lengths, then the bytes each entry contributes.
     * ByteArrayOutputStream.write(Int) keeps only the low eight bits, so the sum is sent as a
     * single byte. With an empty entry list the data is just the tag followed by a zero length.
     */
    private fun getProcessingOptions(pdolData: ByteArray?): ByteArray? {
        val tagAndLengthList: List<TagAndLength> = TlvParser.parseTlvList(pdolData)
        val apduData = ByteArrayOutputStream()
        try {
            apduData.write(EmvTags.commandTemplate.tagBytes)
            val sumData: Int = TlvParser.sumLengths(tagAndLengthList)
            apduData.write(sumData)
            for (tl in tagAndLengthList) {
                apduData.write(tl.toValueBytes())
            }
        } catch (e: IOException) {
        }
        return transceive(
            CommandApduHelper.buildApduWithData(
                CommandApduType.GPO,
                apduData.toByteArray(),
                0
            )
        )
    }

    /**
     * Returns true only when parseCardData accepts some response. msdCheck stays false, so every
     * other path ends in false.
     */
    private fun readAppRecords(response: ByteArray?): Boolean {
        //Read AFL
        var aflData = TlvParser.findTagValue(response, EmvTags.responseFormat1)
        val msdCheck = false
        // Without a format 1 template, the whole GPO response is offered to parseCardData first.
        // Only if that fails is the AFL tag looked up on its own.
        if (aflData != null) {
            // Format 1 responses hold the AIP followed by the AFL; dropping the two AIP bytes
            // leaves the AFL used below.
            aflData = aflData.copyOfRange(2, aflData.size)
        } else if (transactionResult.parseCardData(response)) return true else {
            //Extract AFL tag
            aflData = TlvParser.findTagValue(response, EmvTags.afl)
        }
        if (aflData != null) {
            val aflLocators = parseAfl(aflData)
            for (locator in aflLocators) {
                val sfi: Int = locator.sfi
                // Record ranges are inclusive, and a locator whose first record exceeds its last
                // reads nothing.
                for (record in locator.firstRecord..locator.lastRecord) {
                    var apdu: ByteArray? = CommandApduHelper.buildApdu(
                        CommandApduType.READ_RECORD,
                        record,
                        sfi shl 3 or 0x04,
                        0
                    )
                    var recResp = transceive(
                        apdu
                    )
                    if (Status.matches(
                            recResp,
                            Status.STATUS_6C
                        ) && recResp != null
                    ) {
                        val correctRecordLength: Int = recResp.get(recResp.size - 1).toInt()
                        apdu = CommandApduHelper.buildApdu(
                            CommandApduType.READ_RECORD,
                            record,
                            sfi shl 3 or 0x04,
                            correctRecordLength
                        )
                        recResp = transceive(
                            apdu
                        )
                    }
                    // parseCardData runs only on 9000 responses, and the first record it accepts
                    // ends all reading.
                    if (ResponseChecker.isSuccess(recResp) && transactionResult.parseCardData(
                            recResp
                        )
                    ) return true
                }
            }
        }
        return msdCheck
    }

    /**
     * The AFL is a run of four-byte entries: SFI in the top five bits of the first byte, then
     * first record, last record and an offline-data count whose flag is set only when it equals 1.
     * Example: 10 01 03 00 gives SFI 2, records 1 to 3, flag false. Trailing bytes short of a full
     * entry are ignored.
     */
    private fun parseAfl(aflData: ByteArray): List<ApplicationFileLocator> {
        val locators: MutableList<ApplicationFileLocator> = ArrayList()
        val data = ByteArrayInputStream(aflData)
        while (data.available() >= 4) {
            val sfi: Int = data.read() shr 3
            val firstRecord: Int = data.read()
            val lastRecord: Int = data.read()
            val odaRecordsCount: Int = data.read()
            locators.add(
                ApplicationFileLocator(
                    sfi,
                    firstRecord,
                    lastRecord,
                    odaRecordsCount == 1
                )
            )
        }
        return locators
    }

    /**
     * Any IOException from the link, a lost tag included, is swallowed and yields null.
     */
    private fun transceive(command: ByteArray?): ByteArray? {
        var tr: ByteArray? = null
        try {
            tr = isoDep.transceive(command)
        } catch (e: IOException) {
        }
        return tr
    }
}
