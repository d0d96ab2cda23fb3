package com.sylatix.mcbp.userinterface;

/**
 * Errors the SDK reports to the wallet through WalletEventListener.showError.
 */
public enum McbpError {
    /** The old PIN sent with a change PIN request was not accepted by the CMS. */
    INVALID_OLD_PIN,
    /** The card profile could not be provisioned. */
    PROVISION_CP_FAILED
}
