/*
 * Relays fingerprint settings callbacks to the wallet fragment's start store. All four callbacks,
 * including the failure and the prompt to add a fingerprint, send the same TransferAction.Refresh
 * through walletStartStore.i, so none of them is handled differently.
 */
package ru.quasano.money.view.fragments.main

import ru.quasano.money.fingerprint.FingerprintSettingsController
import obrivik.TransferAction

internal class FingerprintStatusListener(
    private val fragment: WalletFragment
) : FingerprintSettingsController.StatusListener {

    override fun onAuthAdded() {
        fragment.walletStartStore.i(TransferAction.Refresh)
    }

    override fun onAuthRemoved() {
        fragment.walletStartStore.i(TransferAction.Refresh)
    }

    override fun promptToAddFingerprint() {
        fragment.walletStartStore.i(TransferAction.Refresh)
    }

    override fun onFailedToAddAuth() {
        fragment.walletStartStore.i(TransferAction.Refresh)
    }
}
