/*
 * Binds a widget-setup screen layout to typed fields. These are a top bar, an apply button, a
 * content container, an empty-state view, a RecyclerView list, a progress bar and a state-flipping
 * view group. inflate creates the view without attaching it, adds it to the parent if asked, then
 * passes it to bind. bind resolves seven children in a fixed order, nesting each check inside the
 * previous one, and returns a binding only if all seven exist. When one is missing, the chain
 * stops and a NullPointerException reports its ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;

/**
 * View binding for the layout widget_setup_fragment.xml.
 *
 * @see ViewBinding
 */
public final class WidgetSetupBinding implements ViewBinding {

    /**
     * Private; callers reach it through getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Resolved from R.ViewIds.appBar, not from an ID spelled like this field.
     */
    @NonNull
    public final TopBarDefault topBar;

    /**
     * Resolved from R.ViewIds.apply.
     */
    @NonNull
    public final PrimaryButtonView applyButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final EmptyStateLargeView emptyContainer;

    @NonNull
    public final RecyclerView list;

    /**
     * Resolved from R.ViewIds.progress_container and cast to ProgressBar, so the view with that ID
     * must be a ProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Looked up last; a layout lacking it fails only after the other six lookups succeed.
     */
    @NonNull
    public final StateFlipViewGroup stateFlipper;

    private WidgetSetupBinding(@NonNull ConstraintLayout rootView,
                               @NonNull TopBarDefault topBar,
                               @NonNull PrimaryButtonView applyButton,
                               @NonNull LinearLayout contentContainer,
                               @NonNull EmptyStateLargeView emptyContainer,
                               @NonNull RecyclerView list,
                               @NonNull ProgressBar progressBar,
                               @NonNull StateFlipViewGroup stateFlipper) {
        this.root = rootView;
        this.topBar = topBar;
        this.applyButton = applyButton;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.list = list;
        this.progressBar = progressBar;
        this.stateFlipper = stateFlipper;
    }

    /**
     * This method is responsible to bind view to ConstraintLayout.
     *
     * @param rootView passed view
     * @return instance of {@link WidgetSetupBinding}
     */
    @NonNull
    public static WidgetSetupBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a failed lookup, it names the view that was
        // not found.
        int id;
        id = R.ViewIds.appBar;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // if none has the ID; the cast throws ClassCastException when the view has another type.
        TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
            id = R.ViewIds.apply;
            PrimaryButtonView applyButton = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = R.ViewIds.content_container;
                LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentContainer != null) {
                    id = R.ViewIds.empty_container;
                    EmptyStateLargeView emptyContainer = (EmptyStateLargeView) ViewBindings.findChildViewById(rootView, id);
                    if (emptyContainer != null) {
                        id = R.ViewIds.list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = R.ViewIds.progress_container;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                id = R.ViewIds.stateFlipper;
                                StateFlipViewGroup stateFlipper = (StateFlipViewGroup) ViewBindings.findChildViewById(rootView, id);
                                if (stateFlipper != null) {
                                    // Reached only when all seven lookups return non-null; the
                                    // root cast assumes the layout's top view is a
                                    // ConstraintLayout.
                                    return new WidgetSetupBinding((ConstraintLayout) rootView, topBar,
                                            applyButton, contentContainer, emptyContainer, list,
                                            progressBar, stateFlipper);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if list is absent, lookups for appBar, apply, content_container and
        // empty_container succeed, id equals R.ViewIds.list, and the message names that resource;
        // an ID unknown to the resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static WidgetSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false returns the new view itself, while a non-null root still supplies
        // layout params; bind needs this view as its root.
        View view = inflater.inflate(R.layout.widget_setup_fragment, root, false);
        // True requires a non-null root, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
