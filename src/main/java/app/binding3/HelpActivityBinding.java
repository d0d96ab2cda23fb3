/*
 * Binds the help screen: a chat button, a list and a large top bar under a CoordinatorLayout root.
 * Both inflate overloads end in bind, which resolves the three children in order. It either
 * constructs the instance with all three or throws with the name of the first id it could not
 * find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.TopBarLarge;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * {@link ViewBinding} для {@code activity_help.xml}.
 */
@SuppressWarnings("ALL")
public final class HelpActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field is filled through the id chat.
   */
  @NonNull
  public final PrimaryButtonView chatButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TopBarLarge topBar;

  private HelpActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PrimaryButtonView chatButton, @NonNull RecyclerView list,
      @NonNull TopBarLarge topBar) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.list = list;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout attributes that need a container's layout params are not applied
   * during inflation.
   */
  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.ViewIds.chat;
      PrimaryButtonView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.ViewIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.ViewIds.top_bar;
      TopBarLarge topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, which is only reached
      // after all three lookups succeed.
      return new HelpActivityBinding((CoordinatorLayout) rootView, chatButton, list, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
