/*
 * Checked exception whose message joins the unparsed data and a reason, using "unknown" when the
 * reason is null.
 */
package ru.quasano.money.camera.barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BarcodeParsingException extends Exception {

    public BarcodeParsingException(@NonNull String data, @Nullable String reason) {
        super("unable to parse data: " + data + ", " + "cause: " +
                (reason == null ? "unknown" : reason));
    }
}
