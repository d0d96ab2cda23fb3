/*
 * Names string resources of package ids as int constants, each read from R.string of this package
 * when the class initializes. The class holds nothing else and only serves static reads.
 */
package ids;

/**
 * Resource ids that callers read as {@code CategoryStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CategoryStrings {

    /**
     * EMPTY_CATEGORY_MESSAGE is the only upper-case field, and its resource is still lower case:
     * empty_category_message.
     */
    public static final int EMPTY_CATEGORY_MESSAGE = R.string.empty_category_message;
    /**
     * Snake-case fields, such as the cashback_ and ch11_ ones, carry the resource name unchanged.
     */
    public static final int cashback_change_dialog_cancel = R.string.cashback_change_dialog_cancel;
    public static final int cashback_change_dialog_message = R.string.cashback_change_dialog_message;
    public static final int cashback_change_dialog_ok = R.string.cashback_change_dialog_ok;
    public static final int cashback_change_dialog_title = R.string.cashback_change_dialog_title;
    public static final int cashback_enabling_action = R.string.cashback_enabling_action;
    public static final int cashback_program_more_action = R.string.cashback_program_more_action;
    public static final int cashback_select_dialog_title = R.string.cashback_select_dialog_title;
    public static final int cashbacks_launcher_partner_error = R.string.cashbacks_launcher_partner_error;
    /**
     * camelCase fields map to the snake-case name, so categoryListTitle reads category_list_title.
     */
    public static final int categoryListTitle = R.string.category_list_title;
    public static final int ch11_cashback_program_title = R.string.ch11_cashback_program_title;
    public static final int ch11_enable_cashback_title = R.string.ch11_enable_cashback_title;
    public static final int ch11_no = R.string.ch11_no;
    public static final int ch11_yes = R.string.ch11_yes;
    /**
     * changeProgramSuccess and changeSuccessMessage are two separate resources:
     * change_program_success and change_success_message.
     */
    public static final int changeProgramSuccess = R.string.change_program_success;
    public static final int changeSuccessMessage = R.string.change_success_message;
    public static final int chooseCategoriesSuccess = R.string.choose_categories_success;
    public static final int emptyDescription = R.string.empty_description;
    public static final int emptyTitle = R.string.empty_title;
    public static final int loyaltyNoticeErrorMessage = R.string.loyalty_notice_error_message;
    public static final int noticeErrorMessage = R.string.notice_error_message;
    public static final int partnerCashbacksTitle = R.string.partner_cashbacks_title;
    public static final int selectProgramSuccessMessage = R.string.select_program_success_message;
    public static final int selectedProgramTag = R.string.selected_program_tag;

    /**
     * Private and the only constructor, so no instance is made.
     */
    private CategoryStrings() {
    }
}
