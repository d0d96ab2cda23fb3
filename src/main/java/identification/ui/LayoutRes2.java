package identification.ui;

/**
 * Layout resources that callers read as {@code LayoutRes2.name}: each field is the R field of the
 * layout named after it.
 */
public final class LayoutRes2 {

    public static final int fragment_confirm_inn = identification.ui.R.layout.fragment_confirm_inn;
    public static final int fragment_identification_fns_success = identification.ui.R.layout.fragment_identification_fns_success;
    public static final int identificationMethodCard = identification.ui.R.layout.identification_method_card;
    public static final int prepare_confirmation = identification.ui.R.layout.prepare_confirmation;
    public static final int privilegeText = identification.ui.R.layout.privilege_text;

    private LayoutRes2() {
    }
}
