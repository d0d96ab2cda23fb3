package com.sylatix.mcbp.card.mpplite;

import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Utils;

/**
 * The single use key of one transaction: its UMD and MD session keys, ATC and IDN.
 */
public final class TransactionCredentials {

    private final ByteArray mUmdSessionKey;
    private final ByteArray mMdSessionKey;
    private final ByteArray mAtc;
    private final ByteArray mIdn;

    /**
     * @param umdSessionKey the UMD session key, unlocked by the cardholder validation
     * @param mdSessionKey  the MD session key
     * @param atc           the application transaction counter the keys belong to, two bytes
     * @param idn           the ICC dynamic number
     */
    public TransactionCredentials(final ByteArray umdSessionKey, final ByteArray mdSessionKey, final ByteArray atc,
            final ByteArray idn) {
        mUmdSessionKey = umdSessionKey;
        mMdSessionKey = mdSessionKey;
        mAtc = atc;
        mIdn = idn;
    }

    /**
     * @return a copy holding its own copies of the values, which can be wiped without touching these
     */
    public TransactionCredentials getClone() {
        return new TransactionCredentials(copy(mUmdSessionKey), copy(mMdSessionKey), copy(mAtc), copy(mIdn));
    }

    ByteArray getUmdSessionKey() {
        return mUmdSessionKey;
    }

    ByteArray getMdSessionKey() {
        return mMdSessionKey;
    }

    ByteArray getAtc() {
        return mAtc;
    }

    /**
     * Overwrites the keys, the ATC and the IDN with zeros.
     */
    void wipe() {
        Utils.clearByteArray(mUmdSessionKey);
        Utils.clearByteArray(mMdSessionKey);
        Utils.clearByteArray(mAtc);
        Utils.clearByteArray(mIdn);
    }

    private static ByteArray copy(final ByteArray value) {
        return value == null ? null : ByteArray.n(value);
    }
}
