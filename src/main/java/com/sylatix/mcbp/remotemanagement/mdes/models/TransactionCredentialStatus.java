package com.sylatix.mcbp.remotemanagement.mdes.models;

/**
 * Status of a transaction credential (the single use key of one ATC) as the LDE records it for the
 * CMS-D.
 */
public class TransactionCredentialStatus {

    /**
     * What became of the credential.
     */
    public enum Status {
        /** Taken from the LDE but not used for a completed payment. */
        UNUSED_DISCARDED,
        /** Used for a contactless payment. */
        USED_FOR_CONTACTLESS
    }
}
