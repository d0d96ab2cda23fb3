package transfer.state

/**
 * This has no fields, so every instance carries no data.
 */
class TransferExtras
