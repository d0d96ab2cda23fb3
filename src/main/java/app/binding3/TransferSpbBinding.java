/*
 * Gives typed access to the children of the activity_transfer_spb layout, so callers can fill and
 * toggle them without their own lookups. Both inflate overloads create the layout detached from
 * any parent, optionally attach it, and pass its root to bind. bind resolves ten children by id in
 * a fixed order and throws a NullPointerException naming the first absent id, so no instance is
 * built from an incomplete layout. getRoot returns the root passed to bind, cast to
 * ConstraintLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.you.money.R;

import ru.quasano.money.core.view.SbpBrandingView;
import ru.quasano.money.widget.ScreenHeaderView;
import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class TransferSpbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final CoordinatorLayout contactsContainer;

  @NonNull
  public final TextInputView destination;

  @NonNull
  public final AppBarLayout header;

  @NonNull
  public final PrimaryButtonView next;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SbpBrandingView sbpBranding;

  @NonNull
  public final ScreenHeaderView title;

  @NonNull
  public final TopBarDefault topBar;

  /**
   * Declared as plain View, so its lookup accepts any view type bound to this id.
   */
  @NonNull
  public final View viewPermissionDenied;

  private TransferSpbBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contacts,
      @NonNull CoordinatorLayout contactsContainer, @NonNull TextInputView destination,
      @NonNull AppBarLayout header, @NonNull PrimaryButtonView next,
      @NonNull ProgressBar progressBar, @NonNull SbpBrandingView sbpBranding,
      @NonNull ScreenHeaderView title, @NonNull TopBarDefault topBar,
      @NonNull View viewPermissionDenied) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.contactsContainer = contactsContainer;
    this.destination = destination;
    this.header = header;
    this.next = next;
    this.progressBar = progressBar;
    this.sbpBranding = sbpBranding;
    this.title = title;
    this.topBar = topBar;
    this.viewPermissionDenied = viewPermissionDenied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSpbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor; execution falls through to the throw with
    // id set to the lookup that came back null.
    missingId: {
      id = R.id.contacts;
      // The result is cast to RecyclerView at assignment, so a view of another type with this id
      // throws ClassCastException, not the missing-view message.
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_container;
      CoordinatorLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.destination;
      TextInputView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.header;
      AppBarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.next;
      PrimaryButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sbp_branding;
      SbpBrandingView sbpBranding = ViewBindings.findChildViewById(rootView, id);
      if (sbpBranding == null) {
        break missingId;
      }

      id = R.id.title;
      ScreenHeaderView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_permission_denied;
      View viewPermissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (viewPermissionDenied == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all ten
      // lookups have succeeded.
      return new TransferSpbBinding((ConstraintLayout) rootView, contacts, contactsContainer,
          destination, header, next, progressBar, sbpBranding, title, topBar, viewPermissionDenied);
    }
    // For a layout lacking top_bar, the message reads "Missing required view with ID: " followed
    // by the package-qualified name ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransferSpbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSpbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, the view bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_transfer_spb, parent, false);
    // A true flag with a null parent fails on addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
