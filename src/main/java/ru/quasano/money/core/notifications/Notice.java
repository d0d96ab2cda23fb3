package ru.quasano.money.core.notifications;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.quasano.money.core.actions.UserAction;

/**
 * Model for information notification for user.
 *
 */
public final class Notice implements Parcelable {

    /**
     * Success notice style.
     */
    public static final int STYLE_SUCCESS = 0;

    /**
     * Error notice style.
     */
    public static final int STYLE_ERROR = 1;

    /**
     * Warning notice style.
     */
    public static final int STYLE_WARNING = 2;

    /**
     * Flags are bits and may be combined, for example FLAG_CANCELABLE | FLAG_COMPACT gives 3.
     */
    @IntDef(flag = true, value = {
            FLAG_CANCELABLE,
            FLAG_COMPACT
    })
    @Retention(RetentionPolicy.SOURCE)
    private @interface Flag {
    }

    /**
     * Show close button.
     */
    public static final int FLAG_CANCELABLE = 1;
    /**
     * Compact layout.
     */
    public static final int FLAG_COMPACT = 1 << 1;

    /**
     * Styles are plain values and not bits, so only one applies at a time.
     */
    @IntDef({
            STYLE_SUCCESS,
            STYLE_ERROR,
            STYLE_WARNING
    })
    @Retention(RetentionPolicy.SOURCE)
    private @interface NoticeStyle {
    }

    @Nullable
    public final CharSequence title;
    @NonNull
    public final CharSequence message;
    @DrawableRes
    public final int iconRes;
    /**
     * Bit set of FLAG_CANCELABLE and FLAG_COMPACT; 0 means neither.
     */
    public final int flags;
    /**
     * Defaults to STYLE_SUCCESS when the builder never sets a style.
     */
    public final int style;

    /**
     * Primary action button metadata {@link UserAction}.
     *
     * @hide
     */
    @Nullable
    public final UserAction primaryAction;
    /**
     * Secondary action button metadata {@link UserAction}.
     *
     * @hide
     */
    @Nullable
    public final UserAction secondaryAction;

    /**
     * A missing message is the only thing that stops a build; every other field may stay null or
     * zero.
     */
    Notice(@NonNull Builder builder) {
        message = builder.message;
        if (message == null) {
            throw new NullPointerException("message is null");
        }
        title = builder.title;

        this.primaryAction = builder.primaryAction;
        this.secondaryAction = builder.secondaryAction;

        this.iconRes = builder.icon;
        this.flags = builder.flags;
        this.style = builder.style;
    }

    /**
     * Creates builder for {@link Notice} model.
     *
     * @return The {@link Builder} instance.
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates warning style {@link Notice}.
     *
     * @param message The text of warning.
     * @return A model with warning style.
     */
    @NonNull
    public static Notice createWarning(@NonNull CharSequence message) {
        // Warning notices differ from plain ones only in style; no flags, icon or actions are set.
        return Notice.builder().setMessage(message).setStyle(Notice.STYLE_WARNING).build();
    }

    /**
     * Creates plain style {@link Notice}.
     *
     * @param message The text of notice.
     * @return A model with plain style.
     */
    @NonNull
    public static Notice createPlain(@NonNull CharSequence message) {
        // No style is set here, so a plain notice keeps the builder default STYLE_SUCCESS.
        return Notice.builder().setMessage(message).build();
    }

    /**
     * Creates error style {@link Notice}.
     *
     * @param message The text of error.
     * @return A model with error style.
     */
    @NonNull
    public static Notice createError(@NonNull CharSequence message) {
        return Notice.builder().setMessage(message).setStyle(Notice.STYLE_ERROR).build();
    }

    private boolean hasFlag(@Flag int flag) {
        // Every bit of the given flag must be set, not just one of them.
        return (flags & flag) == flag;
    }

    /**
     * Whether {@link Notice} is cancelable.
     *
     * @return {@code true} if notification is cancelable.
     */
    public boolean isCancelable() {
        return hasFlag(FLAG_CANCELABLE);
    }

    /**
     * Whether {@link Notice} is compact.
     *
     * @return {@code true} if notification is compact.
     */
    public boolean isCompact() {
        return hasFlag(FLAG_COMPACT);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here must match the order of reads in the Parcel constructor; changing
     * one without the other corrupts every field after the change.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        TextUtils.writeToParcel(this.title, dest, flags);
        TextUtils.writeToParcel(this.message, dest, flags);
        // Actions travel through Java serialization, so UserAction must stay Serializable.
        dest.writeSerializable(this.primaryAction);
        dest.writeSerializable(this.secondaryAction);
        dest.writeInt(this.iconRes);
        dest.writeInt(this.flags);
        dest.writeInt(this.style);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. The null check on message from the
     * builder constructor is not repeated here.
     */
    Notice(@NonNull Parcel in) {
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.primaryAction = (UserAction) in.readSerializable();
        this.secondaryAction = (UserAction) in.readSerializable();
        this.iconRes = in.readInt();
        this.flags = in.readInt();
        this.style = in.readInt();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    /**
     * The builder for {@link Notice} class.
     */
    public static final class Builder {
        @Nullable
        CharSequence title;
        @Nullable
        CharSequence message;

        /**
         * Primary action button metadata {@link UserAction}
         */
        @Nullable
        UserAction primaryAction;

        /**
         * Secondary action button metadata {@link UserAction}.
         */
        @Nullable
        UserAction secondaryAction;

        @DrawableRes
        int icon;
        int flags;
        /**
         * STYLE_SUCCESS is the default when setStyle is never called.
         */
        @NoticeStyle
        int style = STYLE_SUCCESS;

        /**
         * Constructs {@link Notice} instance.
         *
         * @return {@link Notice}.
         */
        @NonNull
        public Notice build() {
            return new Notice(this);
        }

        private Builder() {
        }

        /**
         * Sets primary action button.
         *
         * @param primaryAction The button to init command for action.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setPrimaryAction(@Nullable UserAction primaryAction) {
            this.primaryAction = primaryAction;
            return this;
        }

        /**
         * Sets flags for notification view.
         *
         * @param flags The set of the {@link #FLAG_CANCELABLE}, {@link #FLAG_COMPACT}.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setFlags(@Flag int flags) {
            // Replaces any earlier flags rather than adding to them.
            this.flags = flags;
            return this;
        }

        /**
         * Sets icon resource for notification view.
         *
         * @param icon The drawable resource.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setIcon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Sets message resource for notification view.
         *
         * @param context The {@link Context} for getting string resource.
         * @param resId   The string resource.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setMessageRes(@NonNull Context context, @StringRes int resId) {
            // The string is resolved at once, so the notice keeps the text even if the Context is
            // gone later.
            this.message = context.getString(resId);
            return this;
        }

        /**
         * Sets message for notification view.
         *
         * @param message The notification message.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setMessage(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Sets secondary action button.
         *
         * @param secondaryAction The button to init command for action.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setSecondaryAction(@Nullable UserAction secondaryAction) {
            this.secondaryAction = secondaryAction;
            return this;
        }

        /**
         * Sets title resource for notification view.
         *
         * @param context The {@link Context} for getting string resource.
         * @param resId   The string resource.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setTitleRes(@NonNull Context context, @StringRes int resId) {
            // Resolved at once, like setMessageRes.
            this.title = context.getString(resId);
            return this;
        }

        /**
         * Sets title for notification view.
         *
         * @param title The notification title.
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Sets style for notification view.
         *
         * @param style The {@link #STYLE_ERROR}, {@link #STYLE_WARNING}, {@link #STYLE_SUCCESS}
         * @return The {@link Builder} instance.
         */
        @NonNull
        public Builder setStyle(@NoticeStyle int style) {
            this.style = style;
            return this;
        }
    }
}
