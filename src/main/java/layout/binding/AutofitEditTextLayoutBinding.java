/*
 * Binds the autofit amount layout to typed fields. inflate builds the view tree from its layout
 * resource and hands the root to bind, which looks up the button and the input field by id and
 * stores them with the root for callers to use directly.
 */
package layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;
import ru.evtatia.sdk.gui.widget.AutofitEditText;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * Holds the views of a LinearLayout with an autofit amount field and a primary button below it.
 */
public final class AutofitEditTextLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PrimaryButtonView button;

    @NonNull
    public final AutofitEditText inputField;

    private AutofitEditTextLayoutBinding(@NonNull LinearLayout root, @NonNull PrimaryButtonView button,
            @NonNull AutofitEditText inputField) {
        this.root = root;
        this.button = button;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AutofitEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, so it takes its layout params from parent, and it is
        // added to parent only when attachToParent is true; parent must then be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.autofit_edit_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutofitEditTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found
        missingId: {
            // id is set before each lookup, so on a break the exception names the missing view;
            // the button is checked first, so when both views are absent only the button is
            // reported.
            id = R.id.button;
            PrimaryButtonView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.input_field;
            AutofitEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails here with a
            // ClassCastException.
            return new AutofitEditTextLayoutBinding((LinearLayout) rootView, button, inputField);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
