package com.sylatix.mcbp.lde.containers;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Environment values of the MPA as stored in the LDE.
 */
public class EnvContainer {

    private final Integer mMpaSukThreshold;
    private final ByteArray mMpaFingerPrint;

    public EnvContainer(Integer mpaSukThreshold, ByteArray mpaFingerPrint) {
        mMpaSukThreshold = mpaSukThreshold;
        mMpaFingerPrint = mpaFingerPrint;
    }

    /**
     * @return the number of SUKs left at or below which new keys are requested, or null when the
     * CMS sent none
     */
    public Integer getMpaSukThreshold() {
        return mMpaSukThreshold;
    }

    /**
     * @return the fingerprint of this installation of the MPA, sent to the CMS-D on registration
     */
    public ByteArray getMpaFingerPrint() {
        return mMpaFingerPrint;
    }
}
