/*
 * Stand-in for a transport message of the com.ekassir.mirpaysdk card-wallet SDK:
 * the bank and the version of the client that asks.
 */
package messages;

public class ClientInfoRequest {

    private final String bankId;
    private final int versionMajor;
    private final int versionMinor;

    public ClientInfoRequest(String bankId, int versionMajor, int versionMinor) {
        this.bankId = bankId;
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
    }

    public String getBankId() {
        return bankId;
    }

    public int getVersionMajor() {
        return versionMajor;
    }

    public int getVersionMinor() {
        return versionMinor;
    }
}
