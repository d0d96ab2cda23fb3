package paymentsui

/**
 * Marks the activity that hosts ContractFragment and takes the events of its contract.
 */
interface OnContractEventListener
