/*
 * Gives the string resources of the identification screens fixed names in Java. Each constant is
 * copied from R.string of this package when the class initializes, and the class only serves
 * static reads. The bare R resolves to the generated identification.ui.R of the same package,
 * since no field here is named R.
 */
package identification.ui;

/**
 * Resource ids that callers read as {@code IdentificationTitles.name} (strings of the identification
 * screens): each field is the R field of the resource named after it.
 */
public final class IdentificationTitles {

    /**
     * Resource names are identification_ followed by the field name in snake case, so altTitle
     * reads identification_alt_title and cancel_action reads identification_cancel_action.
     */
    public static final int altTitle = R.string.identification_alt_title;
    public static final int anonymousStatusDescription = R.string.identification_anonymous_status_description;
    public static final int cancel_action = R.string.identification_cancel_action;
    public static final int cancel_subtitle = R.string.identification_cancel_subtitle;
    public static final int cancel_title = R.string.identification_cancel_title;
    public static final int check_russian_pass_title = R.string.identification_check_russian_pass_title;
    public static final int citizenshipFilterTitle = R.string.identification_citizenship_filter_title;
    public static final int confirm_inn_title = R.string.identification_confirm_inn_title;
    public static final int countryFilterTitle = R.string.identification_country_filter_title;
    public static final int currentStatusNote = R.string.identification_current_status_note;
    public static final int disabledPrivilegePrefix = R.string.identification_disabled_privilege_prefix;
    public static final int enabledPrivilegePrefix = R.string.identification_enabled_privilege_prefix;
    public static final int esiaTitle = R.string.identification_esia_title;
    public static final int fnsTitle = R.string.identification_fns_title;
    /**
     * A name that already begins with identification_ gets the prefix only once.
     * identification_methods_title reads identification_methods_title, and
     * identification_success_notice_message works the same way.
     */
    public static final int identification_methods_title = R.string.identification_methods_title;
    public static final int identification_success_notice_message = R.string.identification_success_notice_message;
    public static final int identifiedMessage = R.string.identification_identified_message;
    public static final int identifiedStatusDescription = R.string.identification_identified_status_description;
    /**
     * Snake-case fields such as informer_message_inn keep their name and only gain the prefix.
     */
    public static final int informer_message_inn = R.string.identification_informer_message_inn;
    public static final int input_second_document_title = R.string.identification_input_second_document_title;
    public static final int namedStatusDescription = R.string.identification_named_status_description;
    public static final int otherCitizenshipTitle = R.string.identification_other_citizenship_title;
    public static final int start_action = R.string.identification_start_action;
    public static final int start_subtitle = R.string.identification_start_subtitle;
    public static final int start_title = R.string.identification_start_title;
    public static final int statusCurrent = R.string.identification_status_current;
    public static final int statusDescriptionPrefix = R.string.identification_status_description_prefix;
    public static final int statusIdentifiedAvailable = R.string.identification_status_identified_available;
    public static final int statusInProgressNote = R.string.identification_status_in_progress_note;
    public static final int statusNamedAvailable = R.string.identification_status_named_available;
    /**
     * title alone reads identification_title, which is the bare prefix plus the field name.
     */
    public static final int title = R.string.identification_title;
    public static final int toolbar_title = R.string.identification_toolbar_title;

    /**
     * Private and the only constructor; together with final, this stops the class from being
     * instantiated from outside or extended.
     */
    private IdentificationTitles() {
    }
}
