/*
 * Stand-in for a transport message of the com.ekassir.mirpaysdk card-wallet SDK:
 * the reference a request names.
 */
package messages;

public class ReferenceRequest {

    private final String referenceId;

    public ReferenceRequest(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
