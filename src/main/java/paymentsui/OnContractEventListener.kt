package paymentsui

/**
 * Marks the activity that hosts ContractFragment and takes the events of its contract; the
 * fragment refuses to hand events to any other host.
 */
interface OnContractEventListener
