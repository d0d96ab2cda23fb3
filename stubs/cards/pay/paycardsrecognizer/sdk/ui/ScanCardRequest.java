/*
 * Stand-in for the card-recognizer SDK (package cards.pay.paycardsrecognizer.sdk): the
 * options of a scan, passed to ScanCardActivity as an intent extra.
 */
package cards.pay.paycardsrecognizer.sdk.ui;

import java.io.Serializable;

public class ScanCardRequest implements Serializable {

    private final boolean cardNumberRequired;
    private final boolean expiryRequired;
    private final boolean cardholderNameEnabled;
    private final boolean manualEntryEnabled;

    public ScanCardRequest(boolean cardNumberRequired, boolean expiryRequired, boolean cardholderNameEnabled,
                           boolean manualEntryEnabled) {
        this.cardNumberRequired = cardNumberRequired;
        this.expiryRequired = expiryRequired;
        this.cardholderNameEnabled = cardholderNameEnabled;
        this.manualEntryEnabled = manualEntryEnabled;
    }
}
