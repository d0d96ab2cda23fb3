/*
 * Binds a small list layout whose root is a StateFlipViewGroup to a RecyclerView, an empty-state
 * view and a progress bar, and exposes the root itself as flipView. inflate creates the tree and
 * passes the root to bind. bind finds the three children by id, throws naming the first one
 * missing, and otherwise builds the binding, whose root and flipView are the same object.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import transfer.ui.TransferScreenViewIds;
import transfer.ui.ListScreenLayouts;

public final class StateListBinding implements ViewBinding {
    @NonNull
    private final StateFlipViewGroup rootView;

    @NonNull
    public final EmptyStateLargeView emptyState;

    @NonNull
    public final StateFlipViewGroup flipView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private StateListBinding(@NonNull StateFlipViewGroup rootView,
            @NonNull RecyclerView recyclerView, @NonNull EmptyStateLargeView emptyState,
            @NonNull ProgressBar progressBar, @NonNull StateFlipViewGroup flipView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.flipView = flipView;
    }

    @Override
    @NonNull
    public StateFlipViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static StateListBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id for the error message.
        int id;
        // A break leaves this labeled block with id holding the id whose lookup failed, skipping
        // the return and reaching the throw.
        missingId: {
            id = TransferScreenViewIds.o;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = TransferScreenViewIds.u;
            EmptyStateLargeView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = TransferScreenViewIds.F;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cannot be found with findChildViewById, which searches only its
            // descendants, so it is cast here. A root of another type throws ClassCastException
            // after the three lookups succeed.
            StateFlipViewGroup flipView = (StateFlipViewGroup) rootView;

            return new StateListBinding((StateFlipViewGroup) rootView, recyclerView, emptyState,
                    progressBar, flipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view handed to bind is the layout's own root; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(ListScreenLayouts.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
