package ru.quasano.money.cardnfcscanner

import android.nfc.Tag
import android.nfc.tech.IsoDep
import emv.card.CardReadResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.quasano.money.cardnfcscanner.utils.EmvCardReader
import java.io.IOException

/**
 * Reads a discovered tag as an EMV payment card.
 */
object CardReader {

    /**
     * A tag without ISO-DEP is no payment card; a lost link or a card that gives no number is a
     * failed read. The card I/O runs on [ioDispatcher].
     */
    suspend fun readCard(tag: Tag?, ioDispatcher: CoroutineDispatcher): CardReadResult {
        val isoDep = tag?.let { IsoDep.get(it) } ?: return CardReadResult.NoCardFound
        return withContext(ioDispatcher) {
            try {
                isoDep.connect()
                val cardInfo = EmvCardReader(isoDep).getResult()
                if (cardInfo.cardNumber.isEmpty()) {
                    CardReadResult.ReadFailed
                } else {
                    CardReadResult.Success(cardInfo.toCardInfo())
                }
            } catch (e: IOException) {
                CardReadResult.ReadFailed
            } finally {
                runCatching { isoDep.close() }
            }
        }
    }
}
