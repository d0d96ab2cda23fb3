package operationslist

/**
 * Receives clicks on transfer rows; only the transfer id is passed on.
 */
interface ItemClickListener {

    /**
     * Click operation [transferId].
     */
    fun onTransferClick(transferId: String)
}
