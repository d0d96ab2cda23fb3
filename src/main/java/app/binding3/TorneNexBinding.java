/*
 * Binds the catalog-transfer layout, rooted in a LinearLayout, to ten child views: two
 * RecyclerViews, a state flipper, and container, empty-state, error and progress views. bind
 * resolves them in field order against the root's descendants and builds the binding only when all
 * are present, so each public field is non-null for the binding's lifetime. Only the
 * three-argument inflate exists, so callers always pass a parent argument. That argument may be
 * null when attachToParent is false.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class TorneNexBinding implements ViewBinding {
    /**
     * Typed to match getRoot. bind casts rootView to LinearLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView availableContent;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final PrimaryButtonView emptyAction;

    @NonNull
    public final AppCompatImageButton emptyIcon;

    @NonNull
    public final TextBodyView emptyText;

    /**
     * A LinearLayout here, so a view of another class with this id fails the assignment with
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final RecyclerView invoiceContent;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final StateFlipViewGroup stateFlipper;

    private TorneNexBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView availableContent, @NonNull LinearLayout contentContainer,
            @NonNull PrimaryButtonView emptyAction, @NonNull AppCompatImageButton emptyIcon,
            @NonNull TextBodyView emptyText, @NonNull LinearLayout errorContainer,
            @NonNull RecyclerView invoiceContent, @NonNull ProgressBar progress,
            @NonNull FrameLayout progressContainer, @NonNull StateFlipViewGroup stateFlipper) {
        this.root = root;
        this.availableContent = availableContent;
        this.contentContainer = contentContainer;
        this.emptyAction = emptyAction;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.errorContainer = errorContainer;
        this.invoiceContent = invoiceContent;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.stateFlipper = stateFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TorneNexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only with attachToParent false; with true, addView below would
        // be called on null. Inflating without attachment keeps the returned view the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.fragment_catalog_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorneNexBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.available_content;
            // The first null result leaves the block with id still set to that view's id.
            RecyclerView availableContent = ViewBindings.findChildViewById(rootView, id);
            if (availableContent == null) {
                break missingId;
            }

            id = R.ViewIds.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.ViewIds.empty_action;
            PrimaryButtonView emptyAction = ViewBindings.findChildViewById(rootView, id);
            if (emptyAction == null) {
                break missingId;
            }

            id = R.ViewIds.empty_icon;
            AppCompatImageButton emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.ViewIds.empty_text;
            TextBodyView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.ViewIds.error_container;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.ViewIds.invoice_content;
            RecyclerView invoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (invoiceContent == null) {
                break missingId;
            }

            id = R.ViewIds.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.ViewIds.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.ViewIds.state_flipper;
            // Checked last. If a layout lacks both this view and an earlier one, for example
            // empty_icon, only empty_icon is reported.
            StateFlipViewGroup stateFlipper = ViewBindings.findChildViewById(rootView, id);
            if (stateFlipper == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several arguments share
            // a class (two RecyclerViews, two child LinearLayouts), so a swap would still compile.
            return new TorneNexBinding((LinearLayout) rootView, availableContent, contentContainer, emptyAction, emptyIcon, emptyText, errorContainer, invoiceContent, progress, progressContainer, stateFlipper);
        }
        // getResourceName yields the full package:id/entry name, so the message identifies the
        // resource without relying on the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
