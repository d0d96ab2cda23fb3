/*
 * Binds the payment button layout: a content frame, top bar, primary button, divider, list,
 * progress bar, footer and screen title under a CoordinatorLayout root. inflate creates the view
 * from LayoutIds.paymentButton and passes it to bind, which resolves the eight children in a fixed
 * order. If all are present a binding with final, non-null fields is built; otherwise a
 * NullPointerException names the first missing ID.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.events.ButtonIds;

import ids.LayoutIds;
import ids.ViewIds;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;

public final class PaymentButtonBinding implements ViewBinding {

    /**
     * The rootView given to bind, cast to CoordinatorLayout and returned by getRoot.
     */
    @NonNull private final CoordinatorLayout root;

    @NonNull public final FrameLayout contentFrame;
    @NonNull public final TopBarDefault topBar;
    @NonNull public final PrimaryButtonView button;
    @NonNull public final View divider;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final FrameLayout footer;
    @NonNull public final TextTitle1View title;

    private PaymentButtonBinding(@NonNull CoordinatorLayout root,
                                 @NonNull FrameLayout contentFrame,
                                 @NonNull TopBarDefault topBar,
                                 @NonNull PrimaryButtonView button,
                                 @NonNull View divider,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull FrameLayout footer,
                                 @NonNull TextTitle1View title) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.topBar = topBar;
        this.button = button;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.footer = footer;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation because attach is false;
        // attachToParent true then adds the view explicitly and requires a non-null parent.
        View root = inflater.inflate(LayoutIds.paymentButton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentButtonBinding bind(@NonNull View rootView) {
        int id;
        // Any lookup returning null breaks out of this block, skipping every later lookup and the
        // return, and continues at the error path below.
        missingId: {
            // ViewIds.contentFrame is checked first; because each id is assigned before its
            // search, a failure anywhere leaves id pointing at that exact lookup.
            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = ViewIds.appBar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = ViewIds.primaryButton;
            PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = ButtonIds.emptyView;
            // Kept as a plain View, so any view type carrying ButtonIds.emptyView satisfies this
            // lookup.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ViewIds.recyclerView;
            // A view with this ID that is not a RecyclerView raises ClassCastException here
            // instead of the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = ButtonIds.footer;
            FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = ViewIds.screenTitle;
            TextTitle1View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight views were found; a rootView that is not a
            // CoordinatorLayout makes the cast throw ClassCastException.
            return new PaymentButtonBinding((CoordinatorLayout) rootView,
                    contentFrame,
                    topBar,
                    button,
                    divider,
                    recyclerView,
                    progressBar,
                    footer,
                    title);
        }
        // For example, if the button and title are both missing, the lookup stops at
        // ViewIds.primaryButton and only that resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
