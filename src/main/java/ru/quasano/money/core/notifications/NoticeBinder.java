/*
 * Pushes a Notice's content into a NoticeView: icon, message, style-based colors, an optional
 * title and action labels, and finally a focus request. Colors are chosen by the notice style from
 * two static ResourceMap tables, which are filled once in the static initializer and then sealed.
 * The stored Context turns color and action string resource ids into values.
 */
package ru.quasano.money.core.notifications;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import util.ResourceMap;
import resources.ColorResources;

import ru.quasano.money.core.actions.UserAction;

/**
 * Binds a {@link Notice} to its view.
 */
final class NoticeBinder {

    /**
     * Keyed by Notice style constants; the values are color resource ids.
     */
    private static final ResourceMap TEXT_COLOR_RES = new ResourceMap(4);
    private static final ResourceMap ICON_COLOR_RES = new ResourceMap(4);

    static {
        TEXT_COLOR_RES.put(Notice.STYLE_SUCCESS, ColorResources.successText);
        TEXT_COLOR_RES.put(Notice.STYLE_ERROR, ColorResources.errorText);
        TEXT_COLOR_RES.put(Notice.STYLE_WARNING, ColorResources.warningText);
        TEXT_COLOR_RES.seal();

        ICON_COLOR_RES.put(Notice.STYLE_SUCCESS, ColorResources.successIcon);
        // Error and warning share the alert icon color, so those two styles differ only in text
        // color.
        ICON_COLOR_RES.put(Notice.STYLE_ERROR, ColorResources.alertIcon);
        ICON_COLOR_RES.put(Notice.STYLE_WARNING, ColorResources.alertIcon);
        ICON_COLOR_RES.seal();
    }

    @NonNull
    private final Context context;
    @NonNull
    private final NoticeView view;

    NoticeBinder(@NonNull Context context, @NonNull NoticeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * TextUtils.isEmpty is true for both null and empty text, so neither appends anything.
     */
    private static void appendIfNotEmpty(@NonNull SpannableStringBuilder builder, @Nullable CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        builder.append(text);
    }

    @NonNull
    private static CharSequence buildMessage(@NonNull Notice notice) {
        final SpannableStringBuilder content = new SpannableStringBuilder();
        // Only the message goes into the builder; the title reaches the view separately through
        // setTitle.
        appendIfNotEmpty(content, notice.message);
        return content;
    }

    public void bind(@NonNull Notice notice) {
        view.setIcon(notice.iconRes);
        view.setMessage(buildMessage(notice));

        // The text color is passed on as a resource id, while the icon color below is resolved to
        // a ColorInt first.
        final int textAppearanceRes = TEXT_COLOR_RES.get(notice.style);
        view.setTextColorRes(textAppearanceRes);

        int iconColor = ContextCompat.getColor(context, ICON_COLOR_RES.get(notice.style));
        view.setIconColor(iconColor);

        if (notice.title != null) {
            view.setTitle(notice.title);
        }
        // The title reuses the icon color and gets it even when there is no title.
        view.setTitleColor(iconColor);

        // Button labels come from the action's string resource id; a null action leaves that
        // button's text unset.
        if (notice.primaryAction != null) {
            view.setPrimaryActionText(context.getString(notice.primaryAction.resId));
        }

        if (notice.secondaryAction != null) {
            view.setSecondaryActionText(context.getString(notice.secondaryAction.resId));
        }

        // Focus is requested last, once all content has been set.
        view.focusContent();
    }

    /**
     * NotificationFragment implements this view; bind calls these methods in a fixed order that
     * ends with focusContent.
     */
    interface NoticeView {

        void setIcon(@DrawableRes int iconRes);

        void setTextColorRes(@ColorRes int textAppearanceRes);

        void setIconColor(@ColorInt int color);

        void setMessage(@Nullable CharSequence resId);

        void setTitleColor(@ColorInt int color);

        void setTitle(@Nullable CharSequence resId);

        void setPrimaryActionText(@Nullable CharSequence resId);

        void setSecondaryActionText(@Nullable CharSequence resId);

        void focusContent();
    }
}
