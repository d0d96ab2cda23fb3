/*
 * Maps camel-case names to view ids: each name is the resource name with its underscores dropped
 * and the letter after each one raised, so zero_history_fines_title_icon2 becomes
 * zeroHistoryFinesTitleIcon2.
 */
package res;

/**
 * Resource ids that callers read as {@code CommonIdRes.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class CommonIdRes {

    /**
     * Android gives one id value per name across all layouts, so the view that buttonNext or
     * content finds depends on the root the lookup starts from.
     */
    public static final int buttonNext = R.id.button_next;
    public static final int content = R.id.content;
    public static final int contentHeader = R.id.content_header;
    public static final int dummyBottomBackground = R.id.dummy_bottom_background;
    public static final int inputFine = R.id.input_fine;
    public static final int inputFineScan = R.id.input_fine_scan;
    public static final int nextFine = R.id.next_fine;
    public static final int topBar = R.id.top_bar;
    public static final int tvInputFine = R.id.tv_input_fine;
    public static final int tvInputPaymentInformation = R.id.tv_input_payment_information;
    /**
     * The zeroHistoryFines ids below differ by a single character in places (TitleIcon,
     * TitleIcon2, TitleIcons; TitleText2, TitleText2s), so a slip picks another view without any
     * compile error.
     */
    public static final int zeroHistoryFinesContainer = R.id.zero_history_fines_container;
    public static final int zeroHistoryFinesSubtitle = R.id.zero_history_fines_subtitle;
    public static final int zeroHistoryFinesTitle = R.id.zero_history_fines_title;
    public static final int zeroHistoryFinesTitleIcon = R.id.zero_history_fines_title_icon;
    public static final int zeroHistoryFinesTitleIcon2 = R.id.zero_history_fines_title_icon2;
    public static final int zeroHistoryFinesTitleIcons = R.id.zero_history_fines_title_icons;
    public static final int zeroHistoryFinesTitleText2 = R.id.zero_history_fines_title_text2;
    public static final int zeroHistoryFinesTitleText2s = R.id.zero_history_fines_title_text2s;
    public static final int zeroHistoryFinesTitleTextsStub = R.id.zero_history_fines_title_texts_stub;

    private CommonIdRes() {
    }
}
