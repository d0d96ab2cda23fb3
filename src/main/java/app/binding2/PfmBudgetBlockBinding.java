/*
 * Wraps an inflated pfm_budget_block layout so callers reach its header, budget list and error
 * container as typed fields instead of repeated lookups. inflate() builds the view tree and passes
 * it to bind(), which finds each required child by id. bind() either returns a binding holding all
 * three views or throws, naming the first id it could not find. getRoot() returns the root
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pfm.R;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;

/**
 * Binds the budget block of the spending screen (layout pfm_budget_block): the header with its
 * manage action, the list of budget cards and the error container with its icon, text and retry
 * button.
 */
public final class PfmBudgetBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadlinePrimaryActionView budgetHeader;

  @NonNull
  public final RecyclerView budgetList;

  @NonNull
  public final LinearLayout errorContainer;

  private PfmBudgetBlockBinding(@NonNull LinearLayout rootView,
      @NonNull HeadlinePrimaryActionView budgetHeader, @NonNull RecyclerView budgetList,
      @NonNull LinearLayout errorContainer) {
    this.rootView = rootView;
    this.budgetHeader = budgetHeader;
    this.budgetList = budgetList;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PfmBudgetBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pfm_budget_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PfmBudgetBlockBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with a single
    // break.
    missingId: {
      id = R.id.budget_header;
      HeadlinePrimaryActionView budgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (budgetHeader == null) {
        break missingId;
      }

      id = R.id.budget_list;
      RecyclerView budgetList = ViewBindings.findChildViewById(rootView, id);
      if (budgetList == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new PfmBudgetBlockBinding((LinearLayout) rootView, budgetHeader, budgetList,
          errorContainer);
    }
    // For example, if budget_list is absent, id is R.id.budget_list here and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
