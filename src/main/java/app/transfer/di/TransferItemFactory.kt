/*
 * Creates a new DefaultIntentFactory as the IntentFactory on each call.
 */
package app.transfer.di

import wallet.navigation.IntentFactory

class TransferItemFactory {

    fun createTransferItem(): IntentFactory = wallet.navigation.DefaultIntentFactory()
}
