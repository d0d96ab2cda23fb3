/*
 * Builds an Intent that starts the card-scanning activity and carries a ScanCardRequest made from
 * four flags. The setters chain and must be called before build, because build reads the fields at
 * the moment it runs.
 */
package app.resources.constants;

import android.content.Context;
import android.content.Intent;

import cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity;
import cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest;

public final class CardRecognizerBuilder {
    /**
     * Number, expiry and cardholder name default to true, so a builder with no setters called asks
     * for all three.
     */
    private boolean requireCardNumber = true;
    private boolean requireExpiry = true;
    private boolean enableCardholderName = true;
    /**
     * Manual entry has no setter, so it always keeps this default.
     */
    private boolean enableManualEntry = false;

    private final Context context;

    public CardRecognizerBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        Intent intent = new Intent(context, ScanCardActivity.class);

        // Each build call creates a new Intent and a new request, so setter calls made later do
        // not change Intents already built.
        intent.putExtra("cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST", new ScanCardRequest(
                this.requireCardNumber,
                this.requireExpiry,
                this.enableCardholderName,
                this.enableManualEntry
        ));

        return intent;
    }

    public CardRecognizerBuilder setExpiryRequired(boolean required) {
        this.requireExpiry = required;

        return this;
    }

    public CardRecognizerBuilder setCardholderNameEnabled(boolean enabled) {
        this.enableCardholderName = enabled;

        return this;
    }

    public CardRecognizerBuilder setCardNumberRequired(boolean required) {
        this.requireCardNumber = required;

        return this;
    }
}
