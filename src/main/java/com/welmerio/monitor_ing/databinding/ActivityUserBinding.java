/*
 * Binds the user-list screen, whose root is a ConstraintLayout, to typed fields for its app bar,
 * card container, extended action button, included not-found section, progress bar, list,
 * swipe-refresh container, toolbar and title text. Both inflate paths end in bind, which looks up
 * each required view in order and throws on the first one that is absent. Two fields differ from
 * plain lookups: main is the root view itself, and notFound is a nested binding that
 * DataNotFoundBinding.bind builds from the view found under R.id.not_found.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welmerio.monitor_ing.R;

/**
 * getRoot and main return the same ConstraintLayout, since bind gives both fields the cast root.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardListContainer;

  @NonNull
  public final ExtendedFloatingActionButton fabAddProduct;

  /**
   * Same object as rootView; bind takes it from the root and does not search for it.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding rather than a View; the included layout's own views are reached through it.
   */
  @NonNull
  public final DataNotFoundBinding notFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvProductTitle;

  private ActivityUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardListContainer,
      @NonNull ExtendedFloatingActionButton fabAddProduct, @NonNull ConstraintLayout main,
      @NonNull DataNotFoundBinding notFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvUsers, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardListContainer = cardListContainer;
    this.fabAddProduct = fabAddProduct;
    this.main = main;
    this.notFound = notFound;
    this.progressBar = progressBar;
    this.rvUsers = rvUsers;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated layout and not the parent; with attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardListContainer;
      MaterialCardView cardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardListContainer == null) {
        break missingId;
      }

      id = R.id.fabAddProduct;
      ExtendedFloatingActionButton fabAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProduct == null) {
        break missingId;
      }

      // No lookup for main: the root is cast directly, which throws ClassCastException for a root
      // that is not a ConstraintLayout, so a wrong root type is reported here only if the three
      // lookups above already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The included section is found by the include's id and is required like any other view.
      id = R.id.not_found;
      View notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }
      // The found view is wrapped before the remaining lookups run; any exception from this call
      // propagates directly and does not go through the missingId handling below.
      DataNotFoundBinding binding_notFound = DataNotFoundBinding.bind(notFound);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root is cast again here, so main and rootView end up as the same reference.
      return new ActivityUserBinding((ConstraintLayout) rootView, appBarLayout,
          cardListContainer, fabAddProduct, main, binding_notFound, progressBar, rvUsers,
          swipeRefresh, toolbar, tvProductTitle);
    }
    // id holds the last lookup tried, for example R.id.swipeRefresh when every view before it was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
