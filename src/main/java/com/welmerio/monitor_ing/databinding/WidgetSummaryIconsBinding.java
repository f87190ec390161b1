/*
 * Holds typed references to the views of the widget_summary_icons layout, whose root is a
 * GridLayout with four numbered boxes, each made of one ImageView and two TextViews suffixed Title
 * and Value. Both inflate overloads inflate that layout and pass the root to bind, which can also
 * be used directly on an existing root. bind resolves all twelve children by id in a fixed order
 * and either returns a binding with every field set or throws a NullPointerException naming the
 * first id that was not found. The root doubles as the grid field without a lookup.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmerio.monitor_ing.R;

public final class WidgetSummaryIconsBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Same object as rootView, because bind uses the root itself for this field instead of searching
   * for a child.
   */
  @NonNull
  public final GridLayout glStatsIcon;

  @NonNull
  public final ImageView ivBox1;

  @NonNull
  public final ImageView ivBox2;

  @NonNull
  public final ImageView ivBox3;

  @NonNull
  public final ImageView ivBox4;

  @NonNull
  public final TextView tvBox1Title;

  @NonNull
  public final TextView tvBox1Value;

  @NonNull
  public final TextView tvBox2Title;

  @NonNull
  public final TextView tvBox2Value;

  @NonNull
  public final TextView tvBox3Title;

  @NonNull
  public final TextView tvBox3Value;

  @NonNull
  public final TextView tvBox4Title;

  @NonNull
  public final TextView tvBox4Value;

  /**
   * Private so that only bind creates instances, and it does so only after all twelve child
   * lookups succeeded, keeping every field non-null.
   */
  private WidgetSummaryIconsBinding(@NonNull GridLayout rootView, @NonNull GridLayout glStatsIcon,
      @NonNull ImageView ivBox1, @NonNull ImageView ivBox2, @NonNull ImageView ivBox3,
      @NonNull ImageView ivBox4, @NonNull TextView tvBox1Title, @NonNull TextView tvBox1Value,
      @NonNull TextView tvBox2Title, @NonNull TextView tvBox2Value, @NonNull TextView tvBox3Title,
      @NonNull TextView tvBox3Value, @NonNull TextView tvBox4Title, @NonNull TextView tvBox4Value) {
    this.rootView = rootView;
    this.glStatsIcon = glStatsIcon;
    this.ivBox1 = ivBox1;
    this.ivBox2 = ivBox2;
    this.ivBox3 = ivBox3;
    this.ivBox4 = ivBox4;
    this.tvBox1Title = tvBox1Title;
    this.tvBox1Value = tvBox1Value;
    this.tvBox2Title = tvBox2Title;
    this.tvBox2Value = tvBox2Value;
    this.tvBox3Title = tvBox3Title;
    this.tvBox3Value = tvBox3Value;
    this.tvBox4Title = tvBox4Title;
    this.tvBox4Value = tvBox4Value;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSummaryIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSummaryIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, when
    // present, is used only for layout params.
    View root = inflater.inflate(R.layout.widget_summary_icons, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView on the null parent
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSummaryIconsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a GridLayout fails at this cast with a ClassCastException, before any
      // child id is checked.
      GridLayout glStatsIcon = (GridLayout) rootView;

      // The four ImageViews are checked first, then the title and value TextViews box by box, so
      // the order of these blocks decides which id is reported when several are missing.
      id = R.id.ivBox1;
      ImageView ivBox1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox1 == null) {
        break missingId;
      }

      id = R.id.ivBox2;
      ImageView ivBox2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox2 == null) {
        break missingId;
      }

      id = R.id.ivBox3;
      ImageView ivBox3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox3 == null) {
        break missingId;
      }

      id = R.id.ivBox4;
      ImageView ivBox4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBox4 == null) {
        break missingId;
      }

      id = R.id.tvBox1Title;
      TextView tvBox1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1Title == null) {
        break missingId;
      }

      id = R.id.tvBox1Value;
      TextView tvBox1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1Value == null) {
        break missingId;
      }

      id = R.id.tvBox2Title;
      TextView tvBox2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2Title == null) {
        break missingId;
      }

      id = R.id.tvBox2Value;
      TextView tvBox2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2Value == null) {
        break missingId;
      }

      id = R.id.tvBox3Title;
      TextView tvBox3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBox3Title == null) {
        break missingId;
      }

      id = R.id.tvBox3Value;
      TextView tvBox3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox3Value == null) {
        break missingId;
      }

      id = R.id.tvBox4Title;
      TextView tvBox4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBox4Title == null) {
        break missingId;
      }

      id = R.id.tvBox4Value;
      TextView tvBox4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvBox4Value == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root cast repeats the one used for
      // glStatsIcon.
      return new WidgetSummaryIconsBinding((GridLayout) rootView, glStatsIcon, ivBox1, ivBox2,
          ivBox3, ivBox4, tvBox1Title, tvBox1Value, tvBox2Title, tvBox2Value, tvBox3Title,
          tvBox3Value, tvBox4Title, tvBox4Value);
    }
    // id holds the id whose lookup failed, so a layout lacking tvBox3Title produces a message
    // ending in id/tvBox3Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
