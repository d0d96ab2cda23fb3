/*
 * Holds typed references to the views of the budget_period layout, which has a ConstraintLayout
 * root and six required children. inflate creates the view tree without attaching it, adds it to
 * the parent when asked, and hands it to bind. bind resolves every child by id and builds the
 * holder, throwing on the first child it cannot find. All fields are final and point into the one
 * tree returned by getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import ru.quasano.money.pfm.periodBudgets.view.BudgetItemValueView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.informer.InformerDefaultView;

public final class BudgetPeriodBinding implements ViewBinding {
    @NonNull
    public final PrimaryButtonView actionButton;

    @NonNull
    public final InformerDefaultView informer;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final BudgetItemValueView primaryItem;

    @NonNull
    public final BudgetItemValueView secondaryItem;

    @NonNull
    public final BudgetItemValueView tertiaryItem;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which passes in only views it has already found
     * under root.
     */
    private BudgetPeriodBinding(@NonNull ConstraintLayout root, @NonNull BudgetItemValueView primaryItem, @NonNull LinearLayout itemsContainer, @NonNull BudgetItemValueView secondaryItem, @NonNull BudgetItemValueView tertiaryItem, @NonNull InformerDefaultView informer, @NonNull PrimaryButtonView actionButton) {
        this.root = root;
        this.primaryItem = primaryItem;
        this.itemsContainer = itemsContainer;
        this.secondaryItem = secondaryItem;
        this.tertiaryItem = tertiaryItem;
        this.informer = informer;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BudgetPeriodBinding bind(@NonNull View rootView) {
        int id = IdRes2.primary_item;
        BudgetItemValueView primaryItem = ViewBindings.findChildViewById(rootView, id);
        if (primaryItem != null) {
            id = IdRes2.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer != null) {
                id = IdRes2.secondary_item;
                BudgetItemValueView secondaryItem = ViewBindings.findChildViewById(rootView, id);
                if (secondaryItem != null) {
                    id = IdRes2.tertiary_item;
                    BudgetItemValueView tertiaryItem = ViewBindings.findChildViewById(rootView, id);
                    if (tertiaryItem != null) {
                        id = IdRes2.informer;
                        InformerDefaultView informer = ViewBindings.findChildViewById(rootView, id);
                        if (informer != null) {
                            id = IdRes2.action_button;
                            PrimaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                // The root is cast rather than searched for, so a root of another
                                // type throws ClassCastException here even when every child was
                                // found.
                                return new BudgetPeriodBinding((ConstraintLayout) rootView, primaryItem, itemsContainer, secondaryItem, tertiaryItem, informer, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, because the one successful path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BudgetPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while still returning the layout's own root, which bind needs for its cast. The
        // view is then added below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes2.budget_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
