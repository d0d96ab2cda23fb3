/*
 * Binds the input-images layout, whose LinearLayout root holds a text field and two image views,
 * either through inflate or from an existing root through bind. Each lookup stores its id before
 * searching, so a failure throws NullPointerException with that id's resource name, and no partial
 * binding is returned.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.di.LayoutIds;
import app.chat.di.ViewIds;

public final class InputImagesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText editText;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  private InputImagesBinding(
      @NonNull LinearLayout rootView,
      @NonNull EditText editText,
      @NonNull ImageView firstImage,
      @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while the view returned stays the layout root
    // that bind needs; attaching happens separately below.
    View root = inflater.inflate(LayoutIds.view_input_images_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputImagesBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId:
    {
      id = ViewIds.input_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // firstImage is found under input_image and secondImage under action_view, so the field
      // names do not follow the ids.
      id = ViewIds.input_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.action_view;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new InputImagesBinding((LinearLayout) rootView, editText, firstImage, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
