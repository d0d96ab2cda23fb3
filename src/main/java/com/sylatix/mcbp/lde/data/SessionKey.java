package com.sylatix.mcbp.lde.data;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * A single use key (SUK) of a digitized card as the LDE keeps it: the keys of one transaction and
 * the ATC and ICC dynamic number they belong to.
 */
public class SessionKey {

    private final String mId;
    private final ByteArray mAtc;
    private final ByteArray mIdn;
    private final ByteArray mSessionKeyUmd;
    private final ByteArray mSessionKeyMd;

    /**
     * @param id            id of the key, unique for the card
     * @param atc           application transaction counter of the key (2 bytes)
     * @param idn           ICC dynamic number of the key
     * @param sessionKeyUmd key for the user and device verified (UMD) cryptogram
     * @param sessionKeyMd  key for the device verified (MD) cryptogram
     */
    public SessionKey(String id, ByteArray atc, ByteArray idn, ByteArray sessionKeyUmd, ByteArray sessionKeyMd) {
        mId = id;
        mAtc = atc;
        mIdn = idn;
        mSessionKeyUmd = sessionKeyUmd;
        mSessionKeyMd = sessionKeyMd;
    }

    public String getId() {
        return mId;
    }

    public ByteArray getAtc() {
        return mAtc;
    }

    public ByteArray getIdn() {
        return mIdn;
    }

    public ByteArray getSessionKeyUmd() {
        return mSessionKeyUmd;
    }

    public ByteArray getSessionKeyMd() {
        return mSessionKeyMd;
    }
}
