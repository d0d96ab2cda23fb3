/*
 * Binds the email request dialog layout, whose LinearLayout root carries a primary confirm button
 * and a secondary decline button. inflate builds the tree and defers to bind, which resolves both
 * buttons in order and returns the binding only when each is present.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;

public final class EmailAdditionalRequestDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PrimaryButtonView confirm;

    @NonNull
    public final SecondaryButtonView decline;

    private EmailAdditionalRequestDialogBinding(@NonNull LinearLayout root,
            @NonNull PrimaryButtonView confirm, @NonNull SecondaryButtonView decline) {
        this.root = root;
        this.confirm = confirm;
        this.decline = decline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmailAdditionalRequestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, if given, only shapes the root's layout
        // params, and adding the root is left to the branch below.
        View root = inflater.inflate(R.layout.dialog_email_additional_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailAdditionalRequestDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run confirm then decline; if confirm exists and decline does not, the break
            // leaves id at R.id.decline and the thrown message carries that resource name.
            id = R.id.confirm;
            PrimaryButtonView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.decline;
            SecondaryButtonView decline = ViewBindings.findChildViewById(rootView, id);
            if (decline == null) {
                break missingId;
            }

            return new EmailAdditionalRequestDialogBinding((LinearLayout) rootView, confirm, decline);
        }
        // getResourceName maps the numeric id to its full resource name for the message, and an
        // exception is thrown rather than returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
