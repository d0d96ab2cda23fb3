/*
 * Re-exports layout resource ids from R.layout as constant fields of a holder that cannot be
 * instantiated, so callers read a layout id through LayoutIds. Each field takes the value of one
 * R.layout entry and adds no logic.
 */
package app.chat.di;

/**
 * Layout resource ids of the screens and views that inflate them through this holder.
 */
public final class LayoutIds {

    public static final int activity_chat = R.layout.activity_chat;
    public static final int chat_toolbar_content = R.layout.chat_toolbar_content;
    /**
     * Several fields here use camelCase names for underscored resources (consultantLayout is
     * R.layout.consultant_layout), so a search by resource name has to use the R name, not the
     * field name.
     */
    public static final int consultantLayout = R.layout.consultant_layout;
    public static final int dateHeaderLayout = R.layout.date_header_layout;
    public static final int dateLayout = R.layout.date_layout;
    public static final int fragment_payment_form = R.layout.fragment_payment_form;
    public static final int fragment_photo_view = R.layout.fragment_photo_view;
    public static final int incomingMessage = R.layout.incoming_message;
    public static final int infoMessage = R.layout.info_message;
    public static final int item_confirmation_buttons = R.layout.item_confirmation_buttons;
    public static final int item_consultant_avatar_message = R.layout.item_consultant_avatar_message;
    public static final int item_consultant_last_avatar_message = R.layout.item_consultant_last_avatar_message;
    public static final int item_image_attachment = R.layout.item_image_attachment;
    public static final int item_quick_replies = R.layout.item_quick_replies;
    public static final int item_quick_reply = R.layout.item_quick_reply;
    public static final int list_progress_layout = R.layout.list_progress_layout;
    public static final int loadingDotsLayout = R.layout.loading_dots_layout;
    public static final int outgoingMessage = R.layout.outgoing_message;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int typingIndicatorLayout = R.layout.typing_indicator_layout;
    public static final int view_action_list = R.layout.view_action_list;
    public static final int view_input_images_v4 = R.layout.view_input_images_v4;
    public static final int view_rating_review = R.layout.view_rating_review;

    /**
     * The private constructor keeps this holder from being instantiated; it only carries static
     * ids.
     */
    private LayoutIds() {
    }
}
