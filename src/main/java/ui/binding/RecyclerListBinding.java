/*
 * Binds the recycler-list layout: a LinearLayout root with a refresh layout, three RecyclerViews,
 * a material card, a chip icon, display and headline texts, an action view and an inner
 * LinearLayout. bind resolves ten ids in order, stopping at the first missing one and throwing
 * with its resource name. inflate only inflates, optionally attaches, and delegates to bind. The
 * three lists share the RecyclerView type, so the id each is read from is the only thing that
 * tells them apart.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;

import ru.quasano.money.uicomponents.views.IndieItemVectorPrimaryActionView;
import ru.evtatia.sdk.gui.widget.RefreshLayout;
import ru.evtatia.sdk.gui.widget.chip.ChipIconView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryView;
import ru.evtatia.sdk.gui.widget.text.TextDisplay1View;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipIconView chipIcon;

  /**
   * Read from the firstList id. secondList and thirdList are the same class, so the constructor
   * accepts them in any order, and only the argument positions in bind keep each field tied to its
   * id.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final TextDisplay1View displayText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final IndieItemVectorPrimaryActionView actionView;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final HeadlinePrimaryView headlineView;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RefreshLayout refreshLayout;

  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ChipIconView chipIcon,
      @NonNull RecyclerView firstList, @NonNull MaterialCardView materialCard,
      @NonNull TextDisplay1View displayText, @NonNull RecyclerView secondList,
      @NonNull IndieItemVectorPrimaryActionView actionView, @NonNull LinearLayout contentLinear,
      @NonNull HeadlinePrimaryView headlineView, @NonNull RecyclerView thirdList,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.chipIcon = chipIcon;
    this.firstList = firstList;
    this.materialCard = materialCard;
    this.displayText = displayText;
    this.secondList = secondList;
    this.actionView = actionView;
    this.contentLinear = contentLinear;
    this.headlineView = headlineView;
    this.thirdList = thirdList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root rather than the parent,
    // which bind needs because it casts that view to LinearLayout.
    View root = inflater.inflate(LayoutIds.recyclerListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIdResources.chipIcon;
      ChipIconView chipIcon = ViewBindings.findChildViewById(rootView, id);
      if (chipIcon == null) {
        break missingId;
      }

      id = ViewIdResources.firstList;
      // Each result is checked against null before the next lookup, so later lookups never run
      // once an id is missing. For example, a missing firstList means materialCard through
      // refreshLayout are not searched at all.
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ViewIdResources.materialCard;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = ViewIdResources.displayText;
      TextDisplay1View displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      id = ViewIdResources.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ViewIdResources.actionView;
      IndieItemVectorPrimaryActionView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The field is contentLinear, but it is resolved from listContainer. This differs from the
      // contentContainer id used by the card-details binding.
      id = ViewIdResources.listContainer;
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = ViewIdResources.headlineView;
      HeadlinePrimaryView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = ViewIdResources.thirdList;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = ViewIdResources.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten children are found. A root that is not a
      // LinearLayout therefore still reports a missing child first if one is absent, and
      // ClassCastException appears only when every id resolves.
      return new RecyclerListBinding((LinearLayout) rootView, chipIcon, firstList, materialCard,
          displayText, secondList, actionView, contentLinear, headlineView, thirdList,
          refreshLayout);
    }
    // The numeric id is turned into its resource name so the exception names the child, in the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
