/*
 * Sets the preference and picasso fields of an InvoiceFragment directly. Each call overwrites the
 * field with the given value and does no null check.
 */
package app.invoice.inject;

import app.checkout.SdkPreferences;

import com.squareup.picasso.Picasso;

import ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment;

public final class InvoiceFragmentInjector {

    public static void injectPreference(InvoiceFragment fragment, SdkPreferences router) {
        fragment.preference = router;
    }

    public static void injectPicasso(InvoiceFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

}
