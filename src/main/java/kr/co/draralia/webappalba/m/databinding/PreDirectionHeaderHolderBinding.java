/*
 * Binds the views of the pre-direction header layout: two parallel blocks, home and my place, each
 * with its own container, set-address area, two image views and a name and location text. inflate
 * builds R.layout.pre_direction_header_holder and hands the root to bind. bind fetches thirteen
 * children by id and uses the FrameLayout root as placeContainer. The constructor is private and
 * called only from bind, so a binding exists only when all thirteen children were found.
 */
package kr.co.draralia.webappalba.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.draralia.webappalba.m.R;

public final class PreDirectionHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFavHome;

  @NonNull
  public final ConstraintLayout clFavMyPlace;

  @NonNull
  public final ConstraintLayout clHomeSetAddress;

  @NonNull
  public final ConstraintLayout clMyplaceSetAddress;

  /**
   * favHomeBtnIcn and ivFavHome are two separate ImageViews in the home block; the my-place block
   * has a matching pair.
   */
  @NonNull
  public final ImageView favHomeBtnIcn;

  @NonNull
  public final ImageView favMyPlaceBtnIcn;

  @NonNull
  public final ImageView ivFavHome;

  @NonNull
  public final ImageView ivFavMyPlace;

  @NonNull
  public final LinearLayout myPlaceContainer;

  /**
   * This is not a child but the root itself, so placeContainer and getRoot are the same object.
   */
  @NonNull
  public final FrameLayout placeContainer;

  @NonNull
  public final TextView tvFavHome;

  @NonNull
  public final TextView tvFavHomeLoc;

  @NonNull
  public final TextView tvFavMyPlace;

  @NonNull
  public final TextView tvFavMyPlaceLoc;

  /**
   * The constructor is private, so instances come only from bind after every view has been
   * checked.
   */
  private PreDirectionHeaderHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFavHome, @NonNull ConstraintLayout clFavMyPlace,
      @NonNull ConstraintLayout clHomeSetAddress, @NonNull ConstraintLayout clMyplaceSetAddress,
      @NonNull ImageView favHomeBtnIcn, @NonNull ImageView favMyPlaceBtnIcn,
      @NonNull ImageView ivFavHome, @NonNull ImageView ivFavMyPlace,
      @NonNull LinearLayout myPlaceContainer, @NonNull FrameLayout placeContainer,
      @NonNull TextView tvFavHome, @NonNull TextView tvFavHomeLoc, @NonNull TextView tvFavMyPlace,
      @NonNull TextView tvFavMyPlaceLoc) {
    this.rootView = rootView;
    this.clFavHome = clFavHome;
    this.clFavMyPlace = clFavMyPlace;
    this.clHomeSetAddress = clHomeSetAddress;
    this.clMyplaceSetAddress = clMyplaceSetAddress;
    this.favHomeBtnIcn = favHomeBtnIcn;
    this.favMyPlaceBtnIcn = favMyPlaceBtnIcn;
    this.ivFavHome = ivFavHome;
    this.ivFavMyPlace = ivFavMyPlace;
    this.myPlaceContainer = myPlaceContainer;
    this.placeContainer = placeContainer;
    this.tvFavHome = tvFavHome;
    this.tvFavHomeLoc = tvFavHomeLoc;
    this.tvFavMyPlace = tvFavMyPlace;
    this.tvFavMyPlaceLoc = tvFavMyPlaceLoc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreDirectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreDirectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned View is the layout root. When the flag is set
    // the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.pre_direction_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreDirectionHeaderHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // For each kind of view, the home id is looked up before its my-place counterpart. When both
      // are missing, the home id is the one reported.
      id = R.id.cl_fav_home;
      ConstraintLayout clFavHome = ViewBindings.findChildViewById(rootView, id);
      if (clFavHome == null) {
        break missingId;
      }

      id = R.id.cl_fav_my_place;
      ConstraintLayout clFavMyPlace = ViewBindings.findChildViewById(rootView, id);
      if (clFavMyPlace == null) {
        break missingId;
      }

      id = R.id.cl_home_set_address;
      ConstraintLayout clHomeSetAddress = ViewBindings.findChildViewById(rootView, id);
      if (clHomeSetAddress == null) {
        break missingId;
      }

      id = R.id.cl_myplace_set_address;
      ConstraintLayout clMyplaceSetAddress = ViewBindings.findChildViewById(rootView, id);
      if (clMyplaceSetAddress == null) {
        break missingId;
      }

      id = R.id.fav_home_btn_icn;
      ImageView favHomeBtnIcn = ViewBindings.findChildViewById(rootView, id);
      if (favHomeBtnIcn == null) {
        break missingId;
      }

      id = R.id.fav_my_place_btn_icn;
      ImageView favMyPlaceBtnIcn = ViewBindings.findChildViewById(rootView, id);
      if (favMyPlaceBtnIcn == null) {
        break missingId;
      }

      id = R.id.iv_fav_home;
      ImageView ivFavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivFavHome == null) {
        break missingId;
      }

      id = R.id.iv_fav_my_place;
      ImageView ivFavMyPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivFavMyPlace == null) {
        break missingId;
      }

      id = R.id.my_place_container;
      LinearLayout myPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (myPlaceContainer == null) {
        break missingId;
      }

      // The root is cast at this point in the sequence, between the container lookup and the text
      // lookups. A root that is not a FrameLayout throws a ClassCastException before the last four
      // texts are checked.
      FrameLayout placeContainer = (FrameLayout) rootView;

      id = R.id.tv_fav_home;
      TextView tvFavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFavHome == null) {
        break missingId;
      }

      id = R.id.tv_fav_home_loc;
      TextView tvFavHomeLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvFavHomeLoc == null) {
        break missingId;
      }

      id = R.id.tv_fav_my_place;
      TextView tvFavMyPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvFavMyPlace == null) {
        break missingId;
      }

      id = R.id.tv_fav_my_place_loc;
      TextView tvFavMyPlaceLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvFavMyPlaceLoc == null) {
        break missingId;
      }

      return new PreDirectionHeaderHolderBinding((FrameLayout) rootView, clFavHome, clFavMyPlace,
          clHomeSetAddress, clMyplaceSetAddress, favHomeBtnIcn, favMyPlaceBtnIcn, ivFavHome,
          ivFavMyPlace, myPlaceContainer, placeContainer, tvFavHome, tvFavHomeLoc, tvFavMyPlace,
          tvFavMyPlaceLoc);
    }
    // The id left in place decides the message. For example, if only tv_fav_home_loc is missing,
    // the ten earlier lookups and the cast succeed and the message names tv_fav_home_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
