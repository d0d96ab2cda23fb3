/*
 * Binds the prepare_confirmation layout to typed fields, taking its layout and ids from LayoutRes2
 * and IdRes2. inflate inflates the layout without attaching it, adds it to the parent when asked,
 * and then passes the root to bind. bind finds the two required children and builds the binding
 * only when both are present. Otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

import identification.ui.IdRes2;
import identification.ui.LayoutRes2;

/**
 * Holds the views of the screen that prepares the personal data confirmation: a top bar and the
 * confirm button.
 */
public final class PrepareConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PrimaryButtonView confirmButton;

    @NonNull
    public final TopBarDefault topBar;

    private PrepareConfirmationBinding(@NonNull LinearLayout root, @NonNull PrimaryButtonView confirmButton,
            @NonNull TopBarDefault topBar) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrepareConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and inflate returns the
        // layout root, which bind needs.
        View root = inflater.inflate(LayoutRes2.prepare_confirmation, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepareConfirmationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            id = IdRes2.confirm_button;
            PrimaryButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = IdRes2.top_bar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new PrepareConfirmationBinding((LinearLayout) rootView, confirmButton, topBar);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
