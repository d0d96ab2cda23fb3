package accesscode;

/**
 * Colours of the access code screens that callers read as {@code AccessCodeColors.name}: each field is the R field
 * of the colour it names.
 */
public final class AccessCodeColors {

    public static final int bulletDefault = R.color.pass_code_bulletpass_default;

    private AccessCodeColors() {
    }
}
