/*
 * Binds the credit-details layout to typed view references: the root CoordinatorLayout plus ten
 * child views, among them a content container, an error view, a file list and several data-value
 * rows. inflate produces the tree unattached, adds it to a parent when asked, and hands it to
 * bind. bind checks the ids one after another in the same order as the fields and gives up at the
 * first absent one. The result cannot change after it is built, because every field is final and
 * set once in the private constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.list.ListItemDataValueView;

public final class CreditDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot with its narrowed type. It is the view that was passed to bind, not a
     * child of it.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ListItemDataValueView creditAmount;

    @NonNull
    public final ListItemDataValueView creditor;

    @NonNull
    public final ListItemDataValueView docNumber;

    /**
     * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View errorContainer;

    @NonNull
    public final RecyclerView filesList;

    @NonNull
    public final ListItemDataValueView gracePeriod;

    @NonNull
    public final ListItemDataValueView rate;

    @NonNull
    public final ListItemDataValueView time;

    @NonNull
    public final TopBarDefault topBar;

    /**
     * Private, so instances come only from bind, which passes every argument only after checking
     * it is non-null.
     */
    private CreditDetailsBinding(@NonNull CoordinatorLayout root,
            @NonNull LinearLayout contentContainer, @NonNull ListItemDataValueView creditAmount,
            @NonNull ListItemDataValueView creditor, @NonNull ListItemDataValueView docNumber,
            @NonNull View errorContainer, @NonNull RecyclerView filesList,
            @NonNull ListItemDataValueView gracePeriod, @NonNull ListItemDataValueView rate,
            @NonNull ListItemDataValueView time, @NonNull TopBarDefault topBar) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.creditAmount = creditAmount;
        this.creditor = creditor;
        this.docNumber = docNumber;
        this.errorContainer = errorContainer;
        this.filesList = filesList;
        this.gracePeriod = gracePeriod;
        this.rate = rate;
        this.time = time;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for a tree that is not placed in a parent at inflation. The root
        // therefore gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attachment keeps the return value the layout's own root. Adding it to
        // the parent afterwards gives the same attachment while bind still receives the right
        // view.
        View root = inflater.inflate(R.layout.activity_credit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditDetailsBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.content_container;
            // Each lookup searches the descendants of rootView. A null result skips all remaining
            // lookups by leaving the labelled block.
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.ViewIds.credit_amount;
            ListItemDataValueView creditAmount = ViewBindings.findChildViewById(rootView, id);
            if (creditAmount == null) {
                break missingId;
            }

            id = R.ViewIds.creditor;
            ListItemDataValueView creditor = ViewBindings.findChildViewById(rootView, id);
            if (creditor == null) {
                break missingId;
            }

            id = R.ViewIds.doc_number;
            ListItemDataValueView docNumber = ViewBindings.findChildViewById(rootView, id);
            if (docNumber == null) {
                break missingId;
            }

            id = R.ViewIds.error_container;
            View errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.ViewIds.files_list;
            RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
            if (filesList == null) {
                break missingId;
            }

            id = R.ViewIds.grace_period;
            ListItemDataValueView gracePeriod = ViewBindings.findChildViewById(rootView, id);
            if (gracePeriod == null) {
                break missingId;
            }

            id = R.ViewIds.rate;
            ListItemDataValueView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.ViewIds.time;
            ListItemDataValueView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.ViewIds.top_bar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView is cast only after all ten lookups succeed, so a missing child is reported
            // before a wrong root class would be.
            return new CreditDetailsBinding((CoordinatorLayout) rootView, contentContainer, creditAmount, creditor, docNumber, errorContainer, filesList, gracePeriod, rate, time, topBar);
        }
        // Example: with everything through files_list present and grace_period absent, id was last
        // set to the grace_period id. The thrown message then names grace_period, and rate, time
        // and top_bar are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
