/*
 * Binds a layout whose only view is an ItemDoubleImageView, held both as the root and as
 * doubleImageView. bind only null-checks and casts the given view, so it does no resource lookup
 * and raises no missing-id error.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemDoubleImageView;

public final class SoltaNorProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ItemDoubleImageView rootView;

  @NonNull
  public final ItemDoubleImageView doubleImageView;

  private SoltaNorProfileFragmentBinding(@NonNull ItemDoubleImageView rootView,
      @NonNull ItemDoubleImageView doubleImageView) {
    this.rootView = rootView;
    this.doubleImageView = doubleImageView;
  }

  @Override
  @NonNull
  public ItemDoubleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoltaNorProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_push_feed_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoltaNorProfileFragmentBinding bind(@NonNull View rootView) {
    // Run-time guard for the annotated parameter that names it in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. Both fields then refer to this one
    // object.
    ItemDoubleImageView doubleImageView = (ItemDoubleImageView) rootView;

    return new SoltaNorProfileFragmentBinding((ItemDoubleImageView) rootView, doubleImageView);
  }
}
