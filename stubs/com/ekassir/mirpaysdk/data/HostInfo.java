/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK: the wallet's and the
 * device's ids as the wallet reports them.
 */
package com.ekassir.mirpaysdk.data;

import androidx.annotation.NonNull;

public class HostInfo {

    private final String walletId;
    private final String deviceId;

    public HostInfo(@NonNull String walletId, @NonNull String deviceId) {
        this.walletId = walletId;
        this.deviceId = deviceId;
    }

    @NonNull
    public String getWalletId() {
        return walletId;
    }

    @NonNull
    public String getDeviceId() {
        return deviceId;
    }
}
