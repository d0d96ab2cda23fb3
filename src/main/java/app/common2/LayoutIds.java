/*
 * Gathers layout resource ids under the names callers use, so screens and list items inflate a
 * layout by reading its field here instead of R. Each field copies one R.layout id when the class
 * loads. The names mix camelCase with the resource's own snake_case spelling, and callers must use
 * them exactly as written. Renaming a field breaks its callers, while renaming the layout resource
 * breaks this class at compile time.
 */
package app.common2;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    /**
     * The values are ints meant for setContentView, LayoutInflater.inflate or an adapter's view
     * creation. They hold no view themselves and need a Context's resources to become one.
     */
    public static final int activityOnAuth = R.layout.activity_on_auth;
    public static final int activity_fines_yandex = R.layout.activity_fines_yandex;
    public static final int activity_with_container = R.layout.activity_with_container;
    public static final int autoPayInfo = R.layout.auto_pay_info;
    public static final int autoPayName = R.layout.auto_pay_name;
    public static final int card_item = R.layout.card_item;
    public static final int documentAdd = R.layout.document_add;
    public static final int fineHistoryMoney = R.layout.fine_history_money;
    public static final int fines_list_item_compact = R.layout.fines_list_item_compact;
    public static final int fines_list_item_date = R.layout.fines_list_item_date;
    public static final int fines_list_item_discount = R.layout.fines_list_item_discount;
    public static final int fines_list_item_informer_alert = R.layout.fines_list_item_informer_alert;
    public static final int fines_list_item_subscribe = R.layout.fines_list_item_subscribe;
    /**
     * fragmentDebug sits in the same holder as the other layouts, so it is compiled into every
     * build that includes this class.
     */
    public static final int fragmentDebug = R.layout.fragment_debug;
    public static final int fragmentFinesListMoney = R.layout.fragment_fines_list_money;
    public static final int fragmentPhotoGallery = R.layout.fragment_photo_gallery;
    public static final int fragmentPhotoViewer = R.layout.fragment_photo_viewer;
    public static final int fragmentSmsValidation = R.layout.fragment_sms_validation;
    public static final int fragment_fine_number = R.layout.fragment_fine_number;
    public static final int fragment_finesdocs = R.layout.fragment_finesdocs;
    public static final int fragment_pay_result = R.layout.fragment_pay_result;
    public static final int fragment_success = R.layout.fragment_success;
    public static final int help = R.layout.help;
    public static final int imageItem = R.layout.image_item;
    public static final int itemDocument = R.layout.item_document;
    public static final int itemInformer = R.layout.item_informer;
    public static final int itemPlaceholderTitle = R.layout.item_placeholder_title;
    public static final int itemTitle = R.layout.item_title;
    public static final int layoutAutoPayDialogs = R.layout.layout_auto_pay_dialogs;
    public static final int layoutFineItem = R.layout.layout_fine_item;
    public static final int layoutIdDocument = R.layout.layout_id_document;
    public static final int layoutIdEmpty = R.layout.layout_id_empty;
    public static final int layoutIdHeader = R.layout.layout_id_header;
    public static final int layoutPlaceholder = R.layout.layout_placeholder;
    public static final int layoutSubscription = R.layout.layout_subscription;
    public static final int layoutUnknown = R.layout.layout_unknown;
    public static final int licenseHelp = R.layout.license_help;
    public static final int paymentsWithoutTokenFragment = R.layout.payments_without_token_fragment;
    public static final int phoneValidationFragment = R.layout.phone_validation_fragment;
    public static final int rulesWebViewFragment = R.layout.rules_web_view_fragment;
    public static final int section_item = R.layout.section_item;
    public static final int separableItem = R.layout.separable_item;
    /**
     * separableItem, separableItemAlt and separableItemExtra are three separate layouts; changing
     * one leaves the other two unchanged.
     */
    public static final int separableItemAlt = R.layout.separable_item_alt;
    public static final int separableItemExtra = R.layout.separable_item_extra;
    public static final int wallet_section_item = R.layout.wallet_section_item;
    public static final int web_payment_layout = R.layout.web_payment_layout;
    /**
     * Fields like this one keep the resource's full prefixed name, so a search for the resource
     * name also finds its field here.
     */
    public static final int yf_fragment_unauth_new_bank_card_money = R.layout.yf_fragment_unauth_new_bank_card_money;
    public static final int yf_stub_fragment_add_documents = R.layout.yf_stub_fragment_add_documents;
    public static final int ym_paymentmethods_activity = R.layout.ym_paymentmethods_activity;

    /**
     * Private so the class serves only as a holder of static ids and is never instantiated.
     */
    private LayoutIds() {
    }
}
