package res;

/**
 * Resource ids that callers read as {@code CardDrawableRes.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class CardDrawableRes {

    public static final int googlePayLogo = R.drawable.google_pay_logo;

    private CardDrawableRes() {
    }
}
