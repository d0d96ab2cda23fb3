/*
 * Stand-in for a transport message of the com.ekassir.mirpaysdk card-wallet SDK:
 * the session, wallet and device ids the wallet answers with.
 */
package messages;

public class HostInfoResponse {

    private final String sessionId;
    private final String walletId;
    private final String deviceId;

    public HostInfoResponse(String sessionId, String walletId, String deviceId) {
        this.sessionId = sessionId;
        this.walletId = walletId;
        this.deviceId = deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
