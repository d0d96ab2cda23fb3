/*
 * Binds three required children of a CoordinatorLayout-rooted layout to typed fields. inflate
 * inflates the layout and then delegates to bind. bind resolves the children by ID in a fixed
 * order and throws on the first absent one, so every public field is non-null once the object is
 * constructed.
 */
package app.migration.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.migration_update.MigrationUpdateLayouts;
import res.ViewIds;

import ru.quasano.money.migration_update.view.MigrationUpdateView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class MigrationUpdateBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final MigrationUpdateView migrationUpdateView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PrimaryButtonView payButton;

    private MigrationUpdateBinding2(
        @NonNull CoordinatorLayout root,
        @NonNull MigrationUpdateView migrationUpdateView,
        @NonNull ProgressBar progressBar,
        @NonNull PrimaryButtonView payButton
    ) {
        this.root = root;
        this.migrationUpdateView = migrationUpdateView;
        this.progressBar = progressBar;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static MigrationUpdateBinding2 bind(@NonNull View view) {
        // Each lookup first updates id, so the exception message names the child whose lookup
        // failed; with payButton missing, the message carries the resource name of
        // ViewIds.payButton.
        int id = ViewIds.migrationUpdateView;

        MigrationUpdateView migrationUpdateView = ViewBindings.findChildViewById(view, id);
        if (migrationUpdateView != null) {
            id = ViewIds.progressBar;

            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ViewIds.payButton;

                PrimaryButtonView payButton = ViewBindings.findChildViewById(view, id);
                if (payButton != null) {
                    // Unchecked cast: a root that is not a CoordinatorLayout throws
                    // ClassCastException, only after all three children were found.
                    return new MigrationUpdateBinding2((CoordinatorLayout) view,
                        migrationUpdateView,
                        progressBar,
                        payButton);
                }
            }
        }

        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static MigrationUpdateBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach set to false keeps the parent's layout params on root without
        // adding it; the manual addView follows only when attachToParent is true.
        View root = inflater.inflate(MigrationUpdateLayouts.migrationUpdateLayout2, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
