/*
 * Re-exports view ids from R.id as constant fields of a holder that cannot be instantiated, so
 * views are found through ViewIds. Each field copies one R.id entry, and two fields can name the
 * same id.
 */
package app.chat.di;

/**
 * Resource ids that callers read as {@code ViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class ViewIds {

    public static final int action_view = R.id.action_view;
    public static final int avatar = R.id.avatar;
    public static final int cancel = R.id.cancel;
    public static final int container = R.id.container;
    public static final int edit_text = R.id.edit_text;
    public static final int error = R.id.error;
    public static final int first_image = R.id.first_image;
    public static final int image = R.id.image;
    public static final int input_fragment = R.id.input_fragment;
    public static final int input_image = R.id.input_image;
    public static final int input_text = R.id.input_text;
    public static final int list = R.id.list;
    public static final int message = R.id.message;
    /**
     * The field is camelCase while the id resource is message_text_id, so look up the R name when
     * searching layouts.
     */
    public static final int messageTextId = R.id.message_text_id;
    public static final int name = R.id.name;
    public static final int negative = R.id.negative;
    public static final int photo_view = R.id.photo_view;
    public static final int positive = R.id.positive;
    public static final int primary_button = R.id.primary_button;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_loading = R.id.progress_loading;
    public static final int progress_sending = R.id.progress_sending;
    public static final int quick_replies_container = R.id.quick_replies_container;
    /**
     * ratingBar and rating_bar both hold R.id.rating_bar. They are equal values, so either name
     * finds the same view, and renaming that id in a layout affects both.
     */
    public static final int ratingBar = R.id.rating_bar;
    public static final int rating_bar = R.id.rating_bar;
    public static final int recycler_view = R.id.recycler_view;
    public static final int second_image = R.id.second_image;
    public static final int secondary_button = R.id.secondary_button;
    public static final int spinner = R.id.spinner;
    public static final int subtitle_view = R.id.subtitle_view;
    public static final int title_view = R.id.title_view;
    public static final int top_bar = R.id.top_bar;

    /**
     * The private constructor keeps this holder from being instantiated; it only carries static
     * ids.
     */
    private ViewIds() {
    }
}
