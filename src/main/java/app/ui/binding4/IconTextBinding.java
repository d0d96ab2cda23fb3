/*
 * Holds typed references to the label, icon and value-text views of a layout whose root is a
 * LinearLayout. inflate creates the view tree and hands it to bind. bind looks up each child by id
 * and fails on the first one that is absent. Only when all three are found does it build the
 * binding through the private constructor, after which callers read the final fields or getRoot.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

public final class IconTextBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextBodyView label;

  @NonNull public final IconImageRoundView icon;

  @NonNull public final TextBodyView valueText;

  private IconTextBinding(@NonNull LinearLayout rootView, @NonNull TextBodyView label,
      @NonNull IconImageRoundView icon, @NonNull TextBodyView valueText) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still give the new root
    // layout params that suit the parent, while adding is left to the flag below. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(LayoutIds.iconText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // The lookups run label, icon, valueText and stop at the first miss.
    missingId: {
      id = IdResources.label;
      TextBodyView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdResources.icon;
      IconImageRoundView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.valueText;
      TextBodyView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new IconTextBinding((LinearLayout) rootView, label, icon, valueText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
