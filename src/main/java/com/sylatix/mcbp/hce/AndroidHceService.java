package com.sylatix.mcbp.hce;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

/**
 * Host card emulation service: passes the command APDUs of the terminal to
 * {@link #processApdu(byte[])} and the end of the link to {@link #processOnDeactivated()}.
 */
public abstract class AndroidHceService extends HostApduService {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public final byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        return processApdu(commandApdu);
    }

    @Override
    public final void onDeactivated(int reason) {
        processOnDeactivated();
    }

    /**
     * Prepares the service for a transaction: called when the service is created.
     */
    protected abstract void init();

    /**
     * @param commandApdu the command APDU of the terminal
     * @return the response APDU
     */
    protected abstract byte[] processApdu(byte[] commandApdu);

    /**
     * The link with the terminal has been lost or deactivated.
     */
    protected abstract void processOnDeactivated();
}
