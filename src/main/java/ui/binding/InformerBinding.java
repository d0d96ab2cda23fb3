/*
 * Builds or attaches the informer view tree and captures six references from it. inflate creates
 * the tree detached, adds it to the parent only on request, and delegates to bind. bind resolves
 * the content, alert, shimmer and state flipper in that order. The shimmer child is not stored as
 * a view; it is wrapped by ShimmerCardBinding.bind, which requires it to be a ShimmerLayout.
 * Either every field is set or an exception is thrown.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView;
import ru.evtatia.sdk.gui.widgetV2.list.ItemDataView;

/**
 * Binds the informer layout; coordinatorLayout is the root itself, and shimmer is a nested binding
 * on an included layout.
 */
public final class InformerBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final ItemDataView contentContainer;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final InformerAlertView errorContainer;

    @NonNull
    public final ShimmerCardBinding shimmer;

    @NonNull
    public final StateFlipViewGroup stateFlip;

    private InformerBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ItemDataView contentContainer,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull InformerAlertView errorContainer,
            @NonNull ShimmerCardBinding shimmer,
            @NonNull StateFlipViewGroup stateFlip
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.errorContainer = errorContainer;
        this.shimmer = shimmer;
        this.stateFlip = stateFlip;
    }

    @NonNull
    public static InformerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated without attaching and added afterwards, so bind always receives
        // the layout's own root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.informer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InformerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it names the missing view
        // in the final exception.
        int id;
        id = ViewIdResources.content;
        ItemDataView contentContainer = ViewBindings.findChildViewById(rootView, id);
        if (contentContainer != null) {
            // The coordinatorLayout is the root, cast early; a root of another type throws
            // ClassCastException, not the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = ViewIdResources.informerAlert;
            InformerAlertView errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer != null) {
                id = ViewIdResources.shimmer;
                ShimmerCardBinding shimmer;
                // The included view is fetched as a plain View first so that the nested binding
                // can validate its type.
                View shimmer_ = ViewBindings.findChildViewById(rootView, id);
                if (shimmer_ != null) {
                    // If the found view is not a ShimmerLayout, the ClassCastException comes from
                    // the nested bind, not from the missing-view path.
                    shimmer = ShimmerCardBinding.bind(shimmer_);
                    id = ViewIdResources.stateFlipper;
                    StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
                    if (stateFlip != null) {
                        // rootView is cast a second time for the root field, so getRoot and
                        // coordinatorLayout return the same object.
                        return new InformerBinding((CoordinatorLayout) rootView, contentContainer, coordinatorLayout, errorContainer, shimmer, stateFlip);
                    }
                }
            }
        }
        // Any failed lookup falls through to here; getResourceName turns the stored integer id
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
}
