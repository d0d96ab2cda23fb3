/*
 * Exposes the BuildFlags.DEBUG switch to card recognition code as a library-internal constant.
 */
package card;

import androidx.annotation.RestrictTo;

import cardrecognizer.BuildFlags;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CardRecognizerConstants {
    public static final boolean debugEnabled = BuildFlags.DEBUG;
}
