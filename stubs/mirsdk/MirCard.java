/*
 * Stand-in for the com.ekassir.mirpaysdk card-wallet SDK (its card type, imported
 * here as mirsdk.MirCard): a card held in the wallet.
 */
package mirsdk;

import androidx.annotation.NonNull;

import com.ekassir.mirpaysdk.data.CardState;

public class MirCard {

    private final String referenceId;
    private final String maskedPan;
    private final String expiryDate;
    private final CardState state;

    public MirCard(@NonNull String referenceId, @NonNull String maskedPan, @NonNull String expiryDate,
                   @NonNull CardState state) {
        this.referenceId = referenceId;
        this.maskedPan = maskedPan;
        this.expiryDate = expiryDate;
        this.state = state;
    }

    @NonNull
    public String getReferenceId() {
        return referenceId;
    }

    @NonNull
    public String getMaskedPan() {
        return maskedPan;
    }

    @NonNull
    public String getExpiryDate() {
        return expiryDate;
    }

    @NonNull
    public CardState getState() {
        return state;
    }
}
