/*
 * Wraps R.layout.fragment_tab_basic, whose root is a ScrollView, in an object holding non-null
 * references to eight child views. inflate builds the tree and passes it to bind. bind looks up
 * each id in declaration order and throws a NullPointerException naming the first one missing;
 * otherwise it calls the private constructor. The binding stores nothing but these final
 * references.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.welmerio.monitor_ing.R;

public final class FragmentTabBasicBinding implements ViewBinding {
  /**
   * Root kept private and typed as ScrollView; getRoot is the only way out.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView btnRemoveImage;

  @NonNull
  public final MaterialCardView cardUploadImage;

  @NonNull
  public final TextInputEditText etAliasId;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etProductId;

  @NonNull
  public final TextInputEditText etProductName;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutUploadPlaceholder;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private FragmentTabBasicBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView btnRemoveImage, @NonNull MaterialCardView cardUploadImage,
      @NonNull TextInputEditText etAliasId, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etProductId, @NonNull TextInputEditText etProductName,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout layoutUploadPlaceholder) {
    this.rootView = rootView;
    this.btnRemoveImage = btnRemoveImage;
    this.cardUploadImage = cardUploadImage;
    this.etAliasId = etAliasId;
    this.etDescription = etDescription;
    this.etProductId = etProductId;
    this.etProductName = etProductName;
    this.ivProductImage = ivProductImage;
    this.layoutUploadPlaceholder = layoutUploadPlaceholder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams, so they
    // take effect only once the caller adds the view with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so the method always
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tab_basic, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBasicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each path that finds all views returns inside this block, so the lines after it run only
    // after a break. id then names the first absent view: for example, layoutUploadPlaceholder
    // when the seven lookups before it succeed.
    missingId: {
      id = R.id.btnRemoveImage;
      MaterialCardView btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.cardUploadImage;
      MaterialCardView cardUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadImage == null) {
        break missingId;
      }

      id = R.id.etAliasId;
      TextInputEditText etAliasId = ViewBindings.findChildViewById(rootView, id);
      if (etAliasId == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etProductId;
      TextInputEditText etProductId = ViewBindings.findChildViewById(rootView, id);
      if (etProductId == null) {
        break missingId;
      }

      id = R.id.etProductName;
      TextInputEditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layoutUploadPlaceholder;
      LinearLayout layoutUploadPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadPlaceholder == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind was handed a root of any other type,
      // even when all eight children exist.
      return new FragmentTabBasicBinding((ScrollView) rootView, btnRemoveImage, cardUploadImage,
          etAliasId, etDescription, etProductId, etProductName, ivProductImage,
          layoutUploadPlaceholder);
    }
    // Turns the failing id into its resource name, such as one ending in id/etProductName, so the
    // message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
