/*
 * List item that shows a title, an optional action label with a trailing icon, a badge and a
 * progress bar. It is built through Builder, which resolves string resources to text at
 * build-setup time. Binding first runs the base class setup for row clicks, then casts the holder
 * to MessageViewHolder and pushes each field into its views. A tap on the action label reaches the
 * OnActionClickListener with this item. The flags are read only during binding, so after
 * setShowAction the item must be bound again for the change to appear.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.events.ButtonIds;
import app.events.LayoutResources;

public final class MessageItem extends ClickableItem {

    @Nullable
    private final String title;
    @Nullable
    private final String actionText;
    @Nullable
    private final OnActionClickListener listener;
    @DrawableRes
    private final int actionIconRes;
    private final boolean showBadge;
    /**
     * This field is separate from the private base class field of the same name. It is applied on
     * every bind, and a value of 0 clears the row background.
     */
    @DrawableRes
    private final int backgroundRes;

    private boolean showAction;
    private boolean enabled = true;
    private boolean progressVisible;

    private MessageItem(@NonNull Builder builder) {
        this.title = builder.title;
        this.actionText = builder.actionText;
        this.listener = builder.listener;
        this.showBadge = builder.showBadge;
        this.showAction = builder.showAction;
        this.actionIconRes = builder.actionIconRes;
        this.backgroundRes = builder.backgroundRes;
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    /**
     * This serves only the action label. It is separate from the private base class method of the
     * same name, ignores the view, and does nothing without a listener.
     */
    private void dispatchClick(View view) {
        OnActionClickListener listener = this.listener;
        if (listener != null) {
            listener.onActionClick(this);
        }
    }

    @Override
    public int getViewType() {
        // The holder passed to bind must be a MessageViewHolder for this type, or the cast below
        // throws ClassCastException.
        return 22;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder h) {
        // Runs first, so this item's own background set below replaces any background applied by
        // the base class.
        super.bindViewHolder(h);
        MessageViewHolder holder = (MessageViewHolder) h;
        holder.titleView.setText(title);
        holder.actionView.setText(actionText);
        // Reset on every bind so a recycled label points to this item rather than a previous one.
        holder.actionView.setOnClickListener(v -> dispatchClick(v));
        holder.actionView.setVisibility(showAction ? View.VISIBLE : View.GONE);
        holder.badgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        // Resource id 0 means no drawable in that slot, so only the end icon is set and the other
        // three are cleared.
        holder.actionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, actionIconRes, 0);
        holder.progressView.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
        holder.itemView.setBackgroundResource(this.backgroundRes);
        holder.itemView.setEnabled(enabled);
    }

    public static final class MessageViewHolder extends ItemViewHolder {

        private final TextView titleView;
        private final TextView actionView;
        private final View badgeView;
        private final ProgressBar progressView;

        /**
         * Child views are looked up once at creation, so binding does not repeat findViewById. The
         * parent only supplies layout parameters, because the view is not attached to it.
         */
        public MessageViewHolder(@NonNull LayoutInflater inf, @NonNull ViewGroup parent) {
            super(inf, parent, LayoutResources.messageItem);
            this.titleView = itemView.findViewById(ButtonIds.title);
            this.actionView = itemView.findViewById(ButtonIds.action);
            this.badgeView = itemView.findViewById(ButtonIds.badge);
            this.progressView = itemView.findViewById(ButtonIds.progress);
        }
    }

    public interface OnActionClickListener {

        void onActionClick(@NonNull MessageItem item);
    }

    public static class Builder {

        @Nullable
        private String title;
        @Nullable
        private String actionText;
        @Nullable
        private OnActionClickListener listener;
        @DrawableRes
        private int actionIconRes;
        @DrawableRes
        private int backgroundRes;
        boolean showAction;
        private boolean showBadge;

        /**
         * Each call creates a new item from the builder's current values, so one builder can
         * produce several items.
         */
        @NonNull
        public MessageItem build() {
            return new MessageItem(this);
        }

        @NonNull
        public Builder setActionText(@NonNull Context context, @StringRes int actionTextId) {
            // The string is resolved now and stored; the built item keeps this text and needs no
            // Context later.
            this.actionText = context.getResources().getString(actionTextId);
            return this;
        }

        @NonNull
        public Builder setListener(@Nullable OnActionClickListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder setShowAction(boolean showAction) {
            this.showAction = showAction;
            return this;
        }

        @NonNull
        public Builder setTitle(@NonNull Context context, @StringRes int titleId) {
            this.title = context.getResources().getString(titleId);
            return this;
        }
    }
}
