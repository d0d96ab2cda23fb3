package com.sylatix.wallet.models;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * The three mobile keys of a key set as sent by the CMS-D, each encrypted with the randomly
 * generated key of the registration.
 */
public class MobileKeys {

    private ByteArray transportKey;
    private ByteArray macKey;
    private ByteArray dataEncryptionKey;

    public ByteArray getTransportKey() {
        return transportKey;
    }

    public void setTransportKey(ByteArray transportKey) {
        this.transportKey = transportKey;
    }

    public ByteArray getMacKey() {
        return macKey;
    }

    public void setMacKey(ByteArray macKey) {
        this.macKey = macKey;
    }

    public ByteArray getDataEncryptionKey() {
        return dataEncryptionKey;
    }

    public void setDataEncryptionKey(ByteArray dataEncryptionKey) {
        this.dataEncryptionKey = dataEncryptionKey;
    }
}
