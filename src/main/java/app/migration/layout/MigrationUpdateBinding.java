/*
 * Binds the four required children of a ConstraintLayout-rooted layout to typed fields. bind works
 * on an existing view tree, and inflate first inflates the layout and then calls bind. bind looks
 * up each child by ID in a fixed order and throws with the resource name of the first missing one,
 * so a binding object exists only when every field is non-null.
 */
package app.migration.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quasano.money.migration_update.MigrationUpdateLayouts;
import res.ViewIds;

import ru.quasano.money.migration_update.view.MigrationUpdateView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class MigrationUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MigrationUpdateView migrationUpdateView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final PrimaryButtonView payButton;

    private MigrationUpdateBinding(
        @NonNull ConstraintLayout root,
        @NonNull MigrationUpdateView migrationUpdateView,
        @NonNull ProgressBar progressBar,
        @NonNull FrameLayout frameLayout,
        @NonNull PrimaryButtonView payButton
    ) {
        this.root = root;
        this.migrationUpdateView = migrationUpdateView;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MigrationUpdateBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that on failure it still names the view that was
        // not found; for example, if progressBar is missing, id holds ViewIds.progressBar when the
        // exception message is built.
        int id = ViewIds.migrationUpdateView;

        MigrationUpdateView migrationUpdateView = ViewBindings.findChildViewById(view, id);
        if (migrationUpdateView != null) {
            id = ViewIds.progressBar;

            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = ViewIds.frameLayout;

                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = ViewIds.payButton;

                    PrimaryButtonView payButton = ViewBindings.findChildViewById(view, id);
                    if (payButton != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout throws ClassCastException here, only after all four
                        // children were found.
                        return new MigrationUpdateBinding((ConstraintLayout) view,
                            migrationUpdateView,
                            progressBar,
                            frameLayout,
                            payButton);
                    }
                }
            }
        }

        String name = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static MigrationUpdateBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view; addView then runs only when attachToParent is true, and bind always runs on
        // the inflated root.
        View root = inflater.inflate(MigrationUpdateLayouts.migrationUpdateLayout, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
