/*
 * Runs the activity's NFC adapter in reader mode and turns each discovered card into a
 * CardReadResult for the callback. startListening enables reader mode and registers a receiver
 * that enables it again when the adapter switches on. stopListening undoes both, so the two calls
 * must be paired. requestScan either opens the system NFC settings or shows a promo dialog. The
 * dialog is kept so a tag read can close it before the result goes to the callback.
 */
package ru.quasano.money.cardnfcscanner

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import app.resources4.ImageResourceIds
import app.resources4.StringResourceIds
import emv.card.CardReadResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.evtatia.sdk.gui.dialog.PopupContent
import ru.evtatia.sdk.gui.dialog.PopupDialogFragment

/**
 * Receives the outcome of each card read, success or not.
 */
typealias OnNfcScanResult = (result: CardReadResult) -> Unit

class NfcCardReaderHelper(
    private val activity: Activity?,
    private val fragmentManager: FragmentManager,
    private val lifecycleScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val handleNfcScanResult: OnNfcScanResult,
) : NfcAdapter.ReaderCallback {

    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)
    /**
     * Last promo dialog shown; it is kept so onTagDiscovered can dismiss it, and is never reset to
     * null here.
     */
    private var dialogFragment: PopupDialogFragment? = null
    /**
     * While listening, this brings reader mode back when the user switches NFC on, for example
     * after requestScan opened the settings.
     */
    private val adapterStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action

            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED == action) {
                // A missing extra counts as STATE_OFF, so only an explicit STATE_ON does anything.
                val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
                if (state == NfcAdapter.STATE_ON) {
                    nfcAdapter?.let { it.enableReaderMode() }
                }
            }
        }
    }

    /**
     * Listens for NFC-A and NFC-B only and skips the NDEF check, so cards are read with raw
     * commands; no extras bundle is passed.
     */
    private fun NfcAdapter.enableReaderMode() {
        activity?.let {
            this.enableReaderMode(
                activity,
                this@NfcCardReaderHelper,
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )
        }
    }

    private fun showPromoDialog() {
        val dialogImage = ImageResourceIds.drawableId
        val dialogTitle = activity?.getString(StringResourceIds.nfcPromoTitle)
        val warningMessage = activity?.getString(StringResourceIds.nfcPromoWarning)
        val buttonActionLabel = activity?.getString(StringResourceIds.nfcPromoAction)

        PopupDialogFragment.show(
            fragmentManager,
            PopupContent.PromoContent(
                dialogTitle,
                dialogImage,
                buttonActionLabel,
                null,
                warningMessage
            )
        ).apply {
            // The action button only closes the dialog; scanning itself does not depend on it.
            attachListener(object : PopupDialogFragment.DialogListener() {
                override
                fun onActionClick() {
                    dismiss()
                }
            })
            dialogFragment = this
        }
    }

    private fun openNfcSettings() {
        activity?.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /**
     * With no adapter or NFC turned off, the user is sent to settings instead of being shown the
     * dialog.
     */
    fun requestScan() {
        if (nfcAdapter == null || !nfcAdapter.isEnabled) {
            openNfcSettings()
        } else {
            showPromoDialog()
        }
    }

    fun isNfcAvailable() = nfcAdapter != null

    fun startListening() {
        // Without an adapter nothing is registered, which matches the same null guard in
        // stopListening.
        nfcAdapter?.let {
            it.enableReaderMode()
            activity?.registerReceiver(
                adapterStateReceiver,
                IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
            )
        }
    }

    fun stopListening() {
        nfcAdapter?.let {
            activity?.unregisterReceiver(adapterStateReceiver)
            it.disableReaderMode(activity)
        }
    }

    override fun onTagDiscovered(tag: Tag?) {
        // The NFC framework calls this off the main thread, so the work moves into lifecycleScope
        // before the UI is touched.
        lifecycleScope.launch {
            // Suspends while the card is read on ioDispatcher.
            val scanResult = CardReader.readCard(tag, ioDispatcher)

            // Hiding dialog fragment just in case it's showing
            dialogFragment?.dismiss()
            handleNfcScanResult(scanResult)
        }
    }
}
