package com.sylatix.mcbp.remotemanagement.mdes;

/**
 * Outcome of a mobile PIN change request, reported to the wallet through
 * {@link com.sylatix.mcbp.listeners.WalletEventListener#changePinStatusReceived(ChangePinStatus)}.
 */
public final class ChangePinStatus {

    private final String mDigitizedCardId;
    private final boolean mSuccess;
    private final String mMessage;

    /**
     * @param digitizedCardId card whose PIN change was requested
     * @param success         whether the PIN was changed
     * @param message         the message of the CMS, may be null
     */
    public ChangePinStatus(String digitizedCardId, boolean success, String message) {
        mDigitizedCardId = digitizedCardId;
        mSuccess = success;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "ChangePinStatus{" +
                "digitizedCardId='" + mDigitizedCardId + '\'' +
                ", success=" + mSuccess +
                ", message='" + mMessage + '\'' +
                '}';
    }
}
