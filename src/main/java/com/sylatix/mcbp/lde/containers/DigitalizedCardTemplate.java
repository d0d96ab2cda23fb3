package com.sylatix.mcbp.lde.containers;

import com.sylatix.mcbp.remotemanagement.mcbpV1.profile.DcCpMpp;

import cardlayout.CardLayoutDescription;

/**
 * A digitized card as the LDE keeps it: its payment profile and the settings the CMS sent with it.
 */
public class DigitalizedCardTemplate {

    private final String mDigitizedCardId;
    private final DcCpMpp mDcCpMpp;
    private final String mCvm;
    private final boolean mClSupported;
    private final boolean mRpSupported;
    private final int mCvmResetTimeout;
    private final int mDualTapResetTimeout;
    private final int mMaximumPinTry;
    private final CardLayoutDescription mCld;
    private String mCardMetadata;

    /**
     * @param digitizedCardId     id of the card in the wallet
     * @param dcCpMpp             payment profile of the card
     * @param cvm                 cardholder verification method, e.g. "DEVICE_MOBILE_PIN"
     * @param clSupported         whether the card pays contactlessly
     * @param rpSupported         whether the card makes remote payments
     * @param cvmResetTimeout     time out after which the entered verification is reset
     * @param dualTapResetTimeout time out of a dual tap transaction
     * @param maximumPinTry       maximum number of PIN tries
     * @param cld                 card layout description, or null
     * @param cardMetadata        metadata of the card, or null
     */
    public DigitalizedCardTemplate(String digitizedCardId, DcCpMpp dcCpMpp, String cvm, boolean clSupported,
            boolean rpSupported, int cvmResetTimeout, int dualTapResetTimeout, int maximumPinTry,
            CardLayoutDescription cld, String cardMetadata) {
        mDigitizedCardId = digitizedCardId;
        mDcCpMpp = dcCpMpp;
        mCvm = cvm;
        mClSupported = clSupported;
        mRpSupported = rpSupported;
        mCvmResetTimeout = cvmResetTimeout;
        mDualTapResetTimeout = dualTapResetTimeout;
        mMaximumPinTry = maximumPinTry;
        mCld = cld;
        mCardMetadata = cardMetadata;
    }

    public String getDigitizedCardId() {
        return mDigitizedCardId;
    }

    public DcCpMpp getDcCpMpp() {
        return mDcCpMpp;
    }

    public String getCvm() {
        return mCvm;
    }

    public boolean isClSupported() {
        return mClSupported;
    }

    public boolean isRpSupported() {
        return mRpSupported;
    }

    public int getCvmResetTimeout() {
        return mCvmResetTimeout;
    }

    public int getDualTapResetTimeout() {
        return mDualTapResetTimeout;
    }

    public int getMaximumPinTry() {
        return mMaximumPinTry;
    }

    public CardLayoutDescription getCld() {
        return mCld;
    }

    public String getCardMetadata() {
        return mCardMetadata;
    }

    public void setCardMetadata(String cardMetadata) {
        mCardMetadata = cardMetadata;
    }
}
