/*
 * Loads a typeface from the bundled font asset once and shares it. Double-checked locking on the
 * volatile field creates a single instance even when first calls race. Later calls ignore their
 * context.
 */
package card;

import android.content.Context;
import android.graphics.Typeface;

public final class OcrTypefaceProvider {
    private static volatile Typeface ocrTypeface;

    public static Typeface getOcrTypeface(Context context) {
        if (ocrTypeface == null) {
            synchronized (OcrTypefaceProvider.class) {
                if (ocrTypeface == null) {
                    ocrTypeface = Typeface.createFromAsset(context.getAssets(), "cardrecognizer/fonts/OCRAStd.otf");
                }
            }
        }
        return ocrTypeface;
    }
}
