/*
 * Wraps the view tree of the activity_receivesecondvehi_blueobd layout in one object with a typed
 * field for each required child view, so callers can reach them without repeated id lookups. There
 * are two ways in: inflate builds the tree from the layout and passes its root to bind, or bind
 * can be called on a tree that already exists. bind looks up each child by id in a fixed order,
 * and the first one it cannot find stops the lookup with a NullPointerException that names that
 * id. The empty-view and navigation children are wrapped in their own nested bindings.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

/**
 * The constructor is private, so the only way to get an instance is through bind, either directly
 * or through inflate, and every field is final once it is built.
 */
public final class ActivityReceivesecondvehiBlueobdBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts whatever root it is given to
   * LinearLayout, so a layout whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListCar;

  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListCheckObd;

  @NonNull
  public final RelativeLayout buttonBlueObdReceiveCarListSelPtlShop;

  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListSuccess;

  /**
   * Nested binding over the included empty-view layout, built by BgEmptyviewBinding.bind from the
   * view with id emptyView_blueObdReceiveCarList.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewBlueObdReceiveCarList;

  @NonNull
  public final ImageView imageViewBlueObdReceiveCarListPtlShopNameRight;

  @NonNull
  public final NoSwipeListView listviewBlueObdReceiveCarList;

  /**
   * Nested binding over the included navigation layout, built the same way from the view with id
   * navigation_blueObdReceiveCarList.
   */
  @NonNull
  public final BgNavigationBinding navigationBlueObdReceiveCarList;

  @NonNull
  public final ScrollView scrollviewBlueObdReceiveCarList;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListCar;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListCarLine;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListPtlShopName;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListPtlShopNameLeft;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListSuccess;

  @NonNull
  public final TextView textViewBlueObdReceiveCarListSuccessLine;

  /**
   * Only reached after every lookup in bind has succeeded, so none of the stored references is
   * null.
   */
  private ActivityReceivesecondvehiBlueobdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBlueObdReceiveCarListCar,
      @NonNull LinearLayout buttonBlueObdReceiveCarListCheckObd,
      @NonNull RelativeLayout buttonBlueObdReceiveCarListSelPtlShop,
      @NonNull LinearLayout buttonBlueObdReceiveCarListSuccess,
      @NonNull BgEmptyviewBinding emptyViewBlueObdReceiveCarList,
      @NonNull ImageView imageViewBlueObdReceiveCarListPtlShopNameRight,
      @NonNull NoSwipeListView listviewBlueObdReceiveCarList,
      @NonNull BgNavigationBinding navigationBlueObdReceiveCarList,
      @NonNull ScrollView scrollviewBlueObdReceiveCarList,
      @NonNull TextView textViewBlueObdReceiveCarListCar,
      @NonNull TextView textViewBlueObdReceiveCarListCarLine,
      @NonNull TextView textViewBlueObdReceiveCarListPtlShopName,
      @NonNull TextView textViewBlueObdReceiveCarListPtlShopNameLeft,
      @NonNull TextView textViewBlueObdReceiveCarListSuccess,
      @NonNull TextView textViewBlueObdReceiveCarListSuccessLine) {
    this.rootView = rootView;
    this.buttonBlueObdReceiveCarListCar = buttonBlueObdReceiveCarListCar;
    this.buttonBlueObdReceiveCarListCheckObd = buttonBlueObdReceiveCarListCheckObd;
    this.buttonBlueObdReceiveCarListSelPtlShop = buttonBlueObdReceiveCarListSelPtlShop;
    this.buttonBlueObdReceiveCarListSuccess = buttonBlueObdReceiveCarListSuccess;
    this.emptyViewBlueObdReceiveCarList = emptyViewBlueObdReceiveCarList;
    this.imageViewBlueObdReceiveCarListPtlShopNameRight = imageViewBlueObdReceiveCarListPtlShopNameRight;
    this.listviewBlueObdReceiveCarList = listviewBlueObdReceiveCarList;
    this.navigationBlueObdReceiveCarList = navigationBlueObdReceiveCarList;
    this.scrollviewBlueObdReceiveCarList = scrollviewBlueObdReceiveCarList;
    this.textViewBlueObdReceiveCarListCar = textViewBlueObdReceiveCarListCar;
    this.textViewBlueObdReceiveCarListCarLine = textViewBlueObdReceiveCarListCarLine;
    this.textViewBlueObdReceiveCarListPtlShopName = textViewBlueObdReceiveCarListPtlShopName;
    this.textViewBlueObdReceiveCarListPtlShopNameLeft = textViewBlueObdReceiveCarListPtlShopNameLeft;
    this.textViewBlueObdReceiveCarListSuccess = textViewBlueObdReceiveCarListSuccess;
    this.textViewBlueObdReceiveCarListSuccessLine = textViewBlueObdReceiveCarListSuccessLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, not a copy, so changes made through it show
    // on screen.
    return rootView;
  }

  @NonNull
  public static ActivityReceivesecondvehiBlueobdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is detached and gets no layout params from a
    // parent; the caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivesecondvehiBlueobdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, because LayoutInflater with attach
    // true returns the parent, and bind would then search from the parent instead of from the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_receivesecondvehi_blueobd, parent, false);
    // A caller that passes true must also pass a non-null parent, otherwise the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivesecondvehiBlueobdBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break the error path knows which
    // view was missing.
    int id;
    // Each break leaves this labeled block and skips the return at its end, so execution falls
    // through to the error path. Reaching the return means all fifteen lookups succeeded.
    missingId: {
      id = R.id.button_blueObdReceiveCarList_car;
      // findChildViewById returns null when no descendant has the id. The result is then assigned
      // to a typed variable, so a view of the wrong class fails with ClassCastException instead of
      // taking the missing-id path.
      LinearLayout buttonBlueObdReceiveCarListCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdReceiveCarListCar == null) {
        break missingId;
      }

      id = R.id.button_blueObdReceiveCarList_checkObd;
      LinearLayout buttonBlueObdReceiveCarListCheckObd = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdReceiveCarListCheckObd == null) {
        break missingId;
      }

      id = R.id.button_blueObdReceiveCarList_selPtlShop;
      RelativeLayout buttonBlueObdReceiveCarListSelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdReceiveCarListSelPtlShop == null) {
        break missingId;
      }

      id = R.id.button_blueObdReceiveCarList_success;
      LinearLayout buttonBlueObdReceiveCarListSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdReceiveCarListSuccess == null) {
        break missingId;
      }

      id = R.id.emptyView_blueObdReceiveCarList;
      // Fetched as a plain View because it only serves as the root passed to the nested binding's
      // own bind.
      View emptyView_blueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (emptyView_blueObdReceiveCarList == null) {
        break missingId;
      }
      BgEmptyviewBinding emptyViewBlueObdReceiveCarList = BgEmptyviewBinding.bind(emptyView_blueObdReceiveCarList);

      id = R.id.imageView_blueObdReceiveCarList_ptlShopNameRight;
      ImageView imageViewBlueObdReceiveCarListPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueObdReceiveCarListPtlShopNameRight == null) {
        break missingId;
      }

      id = R.id.listview_blueObdReceiveCarList;
      NoSwipeListView listviewBlueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (listviewBlueObdReceiveCarList == null) {
        break missingId;
      }

      id = R.id.navigation_blueObdReceiveCarList;
      // Fetched as a plain View for the same reason, and handed to BgNavigationBinding.bind once
      // it is known to be present.
      View navigation_blueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (navigation_blueObdReceiveCarList == null) {
        break missingId;
      }
      BgNavigationBinding navigationBlueObdReceiveCarList = BgNavigationBinding.bind(navigation_blueObdReceiveCarList);

      id = R.id.scrollview_blueObdReceiveCarList;
      ScrollView scrollviewBlueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewBlueObdReceiveCarList == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_car;
      TextView textViewBlueObdReceiveCarListCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListCar == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_carLine;
      TextView textViewBlueObdReceiveCarListCarLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListCarLine == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_ptlShopName;
      TextView textViewBlueObdReceiveCarListPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_ptlShopNameLeft;
      TextView textViewBlueObdReceiveCarListPtlShopNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListPtlShopNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_success;
      TextView textViewBlueObdReceiveCarListSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListSuccess == null) {
        break missingId;
      }

      id = R.id.textView_blueObdReceiveCarList_successLine;
      TextView textViewBlueObdReceiveCarListSuccessLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdReceiveCarListSuccessLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, which matches the declared
      // type of getRoot.
      return new ActivityReceivesecondvehiBlueobdBinding((LinearLayout) rootView,
          buttonBlueObdReceiveCarListCar, buttonBlueObdReceiveCarListCheckObd,
          buttonBlueObdReceiveCarListSelPtlShop, buttonBlueObdReceiveCarListSuccess,
          emptyViewBlueObdReceiveCarList, imageViewBlueObdReceiveCarListPtlShopNameRight,
          listviewBlueObdReceiveCarList, navigationBlueObdReceiveCarList,
          scrollviewBlueObdReceiveCarList, textViewBlueObdReceiveCarListCar,
          textViewBlueObdReceiveCarListCarLine, textViewBlueObdReceiveCarListPtlShopName,
          textViewBlueObdReceiveCarListPtlShopNameLeft, textViewBlueObdReceiveCarListSuccess,
          textViewBlueObdReceiveCarListSuccessLine);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // textView_blueObdReceiveCarList_successLine were absent, the message would end with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object whose
    // fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
