/*
 * Gives typed access to the eleven required children of the activity_transfer_to_card layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout detached, attach it
 * to parent only on request, and hand the root to bind. bind performs every id lookup in a fixed
 * order and throws a NullPointerException naming the first absent id. Two fields are bound to ids
 * whose names differ from the field names: galvaRen to linked_cards and galvaRenTitle to
 * linked_cards_title.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateLargeView;
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;
import ru.evtatia.sdk.gui.widgetV2.informer.InformerAlertView;

public final class TransferToCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EmptyStateLargeView emptyView;

  /**
   * Bound to R.id.linked_cards, so the id to search the layout for is not the field name.
   */
  @NonNull
  public final RecyclerView galvaRen;

  /**
   * Bound to R.id.linked_cards_title.
   */
  @NonNull
  public final TextHeadline1View galvaRenTitle;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final PrimaryButtonView next;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InformerAlertView updatesInformer;

  private TransferToCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout containerLayout,
      @NonNull EmptyStateLargeView emptyView, @NonNull RecyclerView galvaRen,
      @NonNull TextHeadline1View galvaRenTitle, @NonNull FrameLayout messageContainer,
      @NonNull PrimaryButtonView next, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull InformerAlertView updatesInformer) {
    this.rootView = rootView;
    this.container = container;
    this.containerLayout = containerLayout;
    this.emptyView = emptyView;
    this.galvaRen = galvaRen;
    this.galvaRenTitle = galvaRenTitle;
    this.messageContainer = messageContainer;
    this.next = next;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.updatesInformer = updatesInformer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferToCardBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break exits here and skips the return; id then holds the view whose lookup gave null.
    missingId: {
      id = R.id.container;
      // The lookup's generic result is checked against FrameLayout at assignment, so a view with
      // the same id but another type throws ClassCastException instead of the missing-view error.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyStateLargeView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // A missing view here is reported under its id name, ending in id/linked_cards, not as
      // galvaRen.
      id = R.id.linked_cards;
      RecyclerView galvaRen = ViewBindings.findChildViewById(rootView, id);
      if (galvaRen == null) {
        break missingId;
      }

      id = R.id.linked_cards_title;
      TextHeadline1View galvaRenTitle = ViewBindings.findChildViewById(rootView, id);
      if (galvaRenTitle == null) {
        break missingId;
      }

      id = R.id.message_container;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.next;
      PrimaryButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Typed as the AndroidX Toolbar, so a platform android.widget.Toolbar with this id would
      // fail the cast, the two classes being unrelated.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updates_informer;
      InformerAlertView updatesInformer = ViewBindings.findChildViewById(rootView, id);
      if (updatesInformer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all eleven
      // lookups have succeeded.
      return new TransferToCardBinding2((ConstraintLayout) rootView, container, containerLayout,
          emptyView, galvaRen, galvaRenTitle, messageContainer, next, progress, scrollView,
          toolbar, updatesInformer);
    }
    // getResourceName yields the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransferToCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferToCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, not parent, so bind receives the view it casts; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_transfer_to_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
