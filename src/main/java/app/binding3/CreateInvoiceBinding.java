/*
 * Holds typed references to the views of the invoice-creation layout, all built from one inflated
 * view tree. Either inflate method inflates the layout and passes the root to bind. Bind looks up
 * six child views by id in a fixed order and builds the binding only when every one is found. The
 * first missing view stops the lookups and is reported by its resource name. Callers then reach
 * the views through the public final fields and reach the whole tree through getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class CreateInvoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the passed view to
     * CoordinatorLayout, so a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextInputView amount;

    @NonNull
    public final TopBarDefault appBar;

    @NonNull
    public final PrimaryButtonView create;

    @NonNull
    public final TextCaption1View description;

    @NonNull
    public final TextInputView target;

    @NonNull
    public final TextCaption1View termsAndConditions;

    private CreateInvoiceBinding(@NonNull CoordinatorLayout root, @NonNull TextInputView amount,
            @NonNull TopBarDefault appBar, @NonNull PrimaryButtonView create,
            @NonNull TextCaption1View description, @NonNull TextInputView target,
            @NonNull TextCaption1View termsAndConditions) {
        this.root = root;
        this.amount = amount;
        this.appBar = appBar;
        this.create = create;
        this.description = description;
        this.target = target;
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflater has no container from which to build layout
        // params for the root. Its layout attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent rather than the layout root that bind needs. A non-null parent still lets the
        // root's layout params be generated. When attachToParent is true the parent must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_create_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateInvoiceBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.amount;
            // findChildViewById returns the view already cast to the variable's type. A view with
            // the right id but another class therefore fails here with ClassCastException, not
            // with the missing-view error.
            TextInputView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.ViewIds.app_bar;
            TopBarDefault appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.ViewIds.create;
            PrimaryButtonView create = ViewBindings.findChildViewById(rootView, id);
            if (create == null) {
                break missingId;
            }

            id = R.ViewIds.description;
            TextCaption1View description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.ViewIds.target;
            TextInputView target = ViewBindings.findChildViewById(rootView, id);
            if (target == null) {
                break missingId;
            }

            id = R.ViewIds.terms_and_conditions;
            TextCaption1View termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, which is what the @NonNull
            // fields rely on.
            return new CreateInvoiceBinding((CoordinatorLayout) rootView, amount, appBar, create, description, target, termsAndConditions);
        }
        // Example: if amount is found but app_bar is not, id still holds the app_bar id. The
        // message then ends in that view's full resource name, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
