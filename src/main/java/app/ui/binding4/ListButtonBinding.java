/*
 * Binds an already inflated ConstraintLayout that holds a RecyclerView and a PrimaryButtonView.
 * There is no inflate method, so callers supply the root view themselves. bind looks up the list
 * first and the button second, and throws with the name of the first id that is missing.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class ListButtonBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final PrimaryButtonView primaryButton;

  private ListButtonBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull PrimaryButtonView primaryButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently searched, so the break path can report which of the two
    // views was not found.
    missingId: {
      id = IdResources.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdResources.primaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ListButtonBinding((ConstraintLayout) rootView, recyclerView, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
