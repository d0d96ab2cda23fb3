/*
 * Binds the top-bar screen layout: a ConstraintLayout root holding a default top bar, a recycler
 * list, a primary button, a frame container and two caption texts. bind reads six ids in order and
 * throws a NullPointerException naming the first absent one. Otherwise it casts the root and
 * passes every view to the private constructor. inflate builds the tree from the layout resource
 * and ends in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class TopBarScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the captionText id, not from an id matching the field name. allAccountsOpenedView
   * likewise comes from secondCaptionText.
   */
  @NonNull
  public final TextCaption1View serviceCostView;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final PrimaryButtonView primaryButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextCaption1View allAccountsOpenedView;

  @NonNull
  public final TopBarDefault topBar;

  private TopBarScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextCaption1View serviceCostView, @NonNull RecyclerView recyclerList,
      @NonNull PrimaryButtonView primaryButton, @NonNull FrameLayout frameContainer,
      @NonNull TextCaption1View allAccountsOpenedView, @NonNull TopBarDefault topBar) {
    this.rootView = rootView;
    this.serviceCostView = serviceCostView;
    this.recyclerList = recyclerList;
    this.primaryButton = primaryButton;
    this.frameContainer = frameContainer;
    this.allAccountsOpenedView = allAccountsOpenedView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.topBarScreen, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // serviceCostView and allAccountsOpenedView are both TextCaption1View, so swapping their ids
      // would still type-check but bind the wrong views.
      id = ViewIdResources.captionText;
      TextCaption1View serviceCostView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCostView == null) {
        break missingId;
      }

      id = ViewIdResources.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIdResources.primaryButton;
      PrimaryButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIdResources.frameContainer;
      // A FrameLayout subclass carrying this id also passes, since the typed assignment only
      // requires FrameLayout or a subclass.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIdResources.secondCaptionText;
      TextCaption1View allAccountsOpenedView = ViewBindings.findChildViewById(rootView, id);
      if (allAccountsOpenedView == null) {
        break missingId;
      }

      id = ViewIdResources.topBar;
      // The topBar id is read as TopBarDefault here and in the action-list binding, but as
      // TopBarLarge in the item-list binding. The type expected depends on which layout was
      // inflated.
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new TopBarScreenBinding((ConstraintLayout) rootView, serviceCostView, recyclerList,
          primaryButton, frameContainer, allAccountsOpenedView, topBar);
    }
    // Reached only through a break, so id still holds the value assigned just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
