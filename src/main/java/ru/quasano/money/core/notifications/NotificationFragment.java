package ru.quasano.money.core.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.actions2.UserActionDispatcher;
import app.events.ButtonIds;
import app.events.LayoutResources;

import ru.quasano.money.core.actions.UserAction;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * Notification view fragment.
 */
public final class NotificationFragment extends Fragment implements NoticeBinder.NoticeView {

    /**
     * A string identifier for this fragment.
     */
    public static final String TAG = NotificationFragment.class.getName();

    /**
     * The key is prefixed with the class name so it cannot clash with other argument keys.
     */
    private static final String ARG_NOTICE = NotificationFragment.class.getName() + ".KEY_NOTICE";

    private View rootView;
    private Notice notice;
    private FlatButtonView secondaryButton;
    private PrimaryButtonView primaryButton;
    private LinearLayout container;

    @Nullable
    private UserActionDispatcher actionHandler;

    @Nullable
    private View.OnClickListener closeListener;

    /**
     * Method initializes notification and return its instance.
     *
     * @param args   The arguments for notification
     * @return A {@link NotificationFragment instance}.
     */
    @NonNull
    private static NotificationFragment withArguments(@NonNull Bundle args) {
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method initializes notification with notice model and return instance.
     *
     * @param notice The model for notification.
     * @return A {@link NotificationFragment instance}.
     */
    @NonNull
    public static NotificationFragment newInstance(@NonNull Notice notice) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_NOTICE, notice);
        return withArguments(args);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResources.notificationFragment, container, false);

        // The notice is read back on every view creation, so it is there again after the fragment
        // is recreated.
        notice = requireArguments().getParcelable(NotificationFragment.ARG_NOTICE);

        primaryButton = rootView.findViewById(ButtonIds.primaryButton);
        secondaryButton = rootView.findViewById(ButtonIds.secondaryButton);
        this.container = rootView.findViewById(ButtonIds.contentContainer);

        // Buttons stay hidden unless an action handler is set; a handler set later is bound
        // through setActionHandler.
        bindActions();

        NoticeBinder binder = new NoticeBinder(rootView.getContext(), this);
        binder.bind(this.notice);

        return rootView;
    }

    /**
     * Sets listener for close action button.
     *
     * @param listener The {@link View.OnClickListener} is listener for action .
     */
    public void setCloseListener(@NonNull View.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Sets action handler for notification.
     *
     * @param handler The {@link UserActionDispatcher} is event dispatcher for view.
     */
    public void setActionHandler(@NonNull UserActionDispatcher handler) {
        this.actionHandler = handler;
        // Only rebinds once the view exists, because bindActions needs rootView and notice from
        // onCreateView.
        if (getView() != null) {
            bindActions();
        }
    }

    /**
     * onCloseClick handle click on close button and invoke close or finish action.
     *
     * @param button The {@link View} button that invoking close or finish action.
     * @param v      The clicked {@link View} view.
     */
    private void onCloseClick(View button, View v) {
        // With no close listener, closing finishes the whole host activity.
        if (closeListener != null) {
            closeListener.onClick(button);
        } else {
            final Activity activity = getActivity();

            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * onPrimaryClick handle click on primary action button.
     *
     * @param v The clicked {@link View} view.
     */
    private void onPrimaryClick(View v) {
        // Only reachable after bindActions has checked that actionHandler exists and can handle
        // this action.
        actionHandler.handleWithBundle(notice.primaryAction, null);
    }

    /**
     * Method handle click on secondary action button.
     *
     * @param action The action for handling the click on the action button.
     * @param v      The clicked {@link View} view.
     */
    private void onSecondaryClick(UserAction action, View v) {
        actionHandler.handleWithBundle(action, null);
    }

    /**
     * Binding listeners to actions for any of the buttons actions.
     */
    private void bindActions() {
        // The close button is only shown for cancelable notices, whether or not an action handler
        // is set.
        if (notice.isCancelable()) {
            final View button = rootView.findViewById(ButtonIds.closeButton);
            button.setOnClickListener(v -> onCloseClick(button, v));
            button.setVisibility(View.VISIBLE);
        }

        if (actionHandler == null) {
            return;
        }

        // An action the handler cannot handle keeps its button hidden, even though NoticeBinder
        // still sets its text.
        if (notice.primaryAction != null && actionHandler.canHandle(notice.primaryAction)) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setOnClickListener(this::onPrimaryClick);
        }
        if (notice.secondaryAction != null && actionHandler.canHandle(notice.secondaryAction)) {
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(v -> onSecondaryClick(notice.secondaryAction, v));
        }
    }

    @Override
    public void setIcon(@DrawableRes int iconRes) {
        final ImageView icon = rootView.findViewById(ButtonIds.icon);
        icon.setImageResource(iconRes);
        // Resource id 0 means no icon and hides the image.
        icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);

        final View logo = rootView.findViewById(ButtonIds.logo);
        logo.setVisibility(notice.isCompact() ? View.VISIBLE : View.GONE);

        final View iconContainer = rootView.findViewById(ButtonIds.iconContainer);
        // The container is still needed in compact mode, to hold the logo when there is no icon.
        if (iconRes == 0 && !notice.isCompact()) {
            iconContainer.setVisibility(View.GONE);
        } else {
            iconContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTextColorRes(@ColorRes int colorRes) {
    }

    @Override
    public void setIconColor(@ColorInt int color) {
    }

    /**
     * Shows notice.message directly and ignores the built text passed in.
     */
    @Override
    public void setMessage(@Nullable CharSequence message) {
        ((TextView) rootView.findViewById(ButtonIds.messageText)).setText(notice.message);
    }

    @Override
    public void setTitleColor(@ColorInt int color) {

    }

    /**
     * Only called when the notice has a title; the title view is hidden until then.
     */
    @Override
    public void setTitle(@Nullable CharSequence title) {
        final TextView titleView = rootView.findViewById(ButtonIds.titleText);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(notice.title);
    }

    @Override
    public void focusContent() {
        container.requestFocus();
    }

    @Override
    public void setPrimaryActionText(@Nullable CharSequence text) {
        primaryButton.setText(text);
    }

    @Override
    public void setSecondaryActionText(@Nullable CharSequence text) {
        secondaryButton.setText(text);
    }
}
