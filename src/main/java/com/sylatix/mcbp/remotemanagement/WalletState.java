package com.sylatix.mcbp.remotemanagement;

/**
 * Registration state of the wallet with the CMS, kept in the LDE.
 */
public enum WalletState {
    NOT_REGISTERED,
    REGISTER
}
