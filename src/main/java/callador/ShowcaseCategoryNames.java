/*
 * Maps a numeric showcase category id to a fixed label string, and several ids share one label;
 * for example, -157298 and -524624 both give "InternetTvTelephone".
 */
package callador;

import androidx.annotation.NonNull;

public final class ShowcaseCategoryNames {

    @NonNull
    public static String categoryNameForId(long id) {
        // All twenty ids tested in this chain are distinct, so the order of the branches does not
        // change the result. Sign matters: 523297 matches "Transport", but -523297 does not.
        if (id == -4L) {
            return "QR";
        } else if (id == -8L) {
            return "Favorites";
        } else if (id == -6L) {
            return "Offers";
        } else if (id == -7L) {
            return "Search";
        } else if (id == -5L) {
            return "VelviRen";
        } else if (id == -2L) {
            return "TransferMoney";
        } else if (id == 523297L) {
            return "Transport";
        } else if (id == -524624L
                || id == -157298L
                || id == -157292L
                || id == -524625L
                || id == -178472L
        ) {
            return "InternetTvTelephone";
        } else if (id == 157291L) {
            return "EFOS";
        } else if (id == 527119L) {
            return "ZHKU";
        } else if (id == -157297L
                || id == -524626L
                || id == -522901L
                || id == -522695L) {
            return "Entertainments";
        } else if (id == -3L) {
            return "Fines";
        } else if (id == -12L) {
            return "PrideRel";
        } else {
            return "";
        }
    }

}
