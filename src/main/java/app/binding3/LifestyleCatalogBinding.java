/*
 * Binds the fragment_catalog_lifestyle layout, whose root is a ContentScrollView, to a FrameLayout
 * and a RecyclerView found beneath it. inflate builds the tree and calls bind, which returns a
 * binding only if both children are found and otherwise throws naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.ContentScrollView;

public final class LifestyleCatalogBinding implements ViewBinding {
  @NonNull
  private final ContentScrollView rootView;

  /**
   * Found under ID loyalty_cards_launcher, not under an ID matching the field name.
   */
  @NonNull
  public final FrameLayout prideRelLauncher;

  @NonNull
  public final RecyclerView recycler;

  private LifestyleCatalogBinding(@NonNull ContentScrollView rootView,
      @NonNull FrameLayout prideRelLauncher, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.prideRelLauncher = prideRelLauncher;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ContentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_lifestyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifestyleCatalogBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // loyalty_cards_launcher is looked up before recycler; id always holds the ID of the last
    // lookup tried, which is the one reported on a break.
    missingId: {
      id = R.id.loyalty_cards_launcher;
      FrameLayout prideRelLauncher = ViewBindings.findChildViewById(rootView, id);
      if (prideRelLauncher == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ContentScrollView.
      return new LifestyleCatalogBinding((ContentScrollView) rootView, prideRelLauncher,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
