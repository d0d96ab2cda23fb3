/*
 * Binds the fragment_user_profile layout, whose root is a ContentScrollView holding a FrameLayout
 * under content_container and a RecyclerView under profile_menu_list. inflate builds the tree and
 * calls bind, which finds the two children, throws naming the first absent ID, and otherwise
 * returns a binding.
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

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ContentScrollView rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView profileMenuList;

  @NonNull
  public final ContentScrollView scrollView;

  private UserProfileBinding(@NonNull ContentScrollView rootView,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView profileMenuList,
      @NonNull ContentScrollView scrollView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.profileMenuList = profileMenuList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ContentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added to parent by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup so a missing view can be reported by name.
    int id;
    // Only content_container and profile_menu_list are searched, in that order; the root needs no
    // lookup.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.profile_menu_list;
      RecyclerView profileMenuList = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuList == null) {
        break missingId;
      }

      // scrollView is taken from the root by a cast rather than searched, so it and the rootView
      // passed below are one object; a root of another type throws ClassCastException.
      ContentScrollView scrollView = (ContentScrollView) rootView;

      return new UserProfileBinding((ContentScrollView) rootView, contentContainer, profileMenuList,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
