package accounts;

/**
 * Resource ids that callers read as {@code Drawables.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class Drawables {

    public static final int DEFAULT_FLAG = R.drawable.default_flag;
    public static final int FLAG_BYN = R.drawable.flag_byn;
    public static final int FLAG_CAD = R.drawable.flag_cad;
    public static final int FLAG_CHF = R.drawable.flag_chf;
    public static final int FLAG_CNY = R.drawable.flag_cny;
    public static final int FLAG_CZK = R.drawable.flag_czk;
    public static final int FLAG_EUR = R.drawable.flag_eur;
    public static final int FLAG_GBP = R.drawable.flag_gbp;
    public static final int FLAG_JPY = R.drawable.flag_jpy;
    public static final int FLAG_KZT = R.drawable.flag_kzt;
    public static final int FLAG_PLN = R.drawable.flag_pln;
    public static final int FLAG_RUB = R.drawable.flag_rub;
    public static final int FLAG_SEK = R.drawable.flag_sek;
    public static final int FLAG_TRY = R.drawable.flag_try;
    public static final int FLAG_USD = R.drawable.flag_usd;

    private Drawables() {
    }
}
