/*
 * Binds the activity_receivecar_blueobd layout, the largest of these bindings, with fifteen public
 * view fields: four clickable containers, an ImageView, a NoSwipeListView from the basefoundation
 * library, a ScrollView, six TextViews and two included layouts held as nested bindings. inflate
 * creates the tree and bind resolves the fifteen children in a fixed order, each through
 * findChildViewById followed by a null check. The first lookup that returns null breaks out to a
 * single throw that names its id; only when all fifteen are found does bind call the private
 * constructor. The layout root must be a LinearLayout, which getRoot returns.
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

public final class ActivityReceivecarBlueobdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout although named as a button, so the view behind this id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListCar;

  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListCheckObd;

  /**
   * A RelativeLayout, unlike the three other button containers, so a layout change that swaps its
   * class must also change this field type.
   */
  @NonNull
  public final RelativeLayout buttonBlueObdReceiveCarListSelPtlShop;

  @NonNull
  public final LinearLayout buttonBlueObdReceiveCarListSuccess;

  /**
   * A nested binding for the empty-state include; its own children are reached through it.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewBlueObdReceiveCarList;

  @NonNull
  public final ImageView imageViewBlueObdReceiveCarListPtlShopNameRight;

  /**
   * The view with this id must be a NoSwipeListView or a subclass; a plain ListView would throw
   * ClassCastException during bind.
   */
  @NonNull
  public final NoSwipeListView listviewBlueObdReceiveCarList;

  @NonNull
  public final BgNavigationBinding navigationBlueObdReceiveCarList;

  /**
   * Typed as ScrollView, so the id must sit on a ScrollView or a subclass of it.
   */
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
   * Takes sixteen positional arguments, including four LinearLayouts and six TextViews, so
   * swapping two same-typed arguments in the call from bind still compiles and silently binds the
   * wrong views.
   */
  private ActivityReceivecarBlueobdBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityReceivecarBlueobdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivecarBlueobdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done below by addView.
    View root = inflater.inflate(R.layout.activity_receivecar_blueobd, parent, false);
    // In this branch parent must be non-null, and if bind then throws for a missing view the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivecarBlueobdBinding bind(@NonNull View rootView) {
    int id;
    // With fifteen lookups, id at a break is the first absent one in the order the checks run; for
    // example, if only the ScrollView and the success TextView are missing, the first eight pass
    // and id stops at R.id.scrollview_blueObdReceiveCarList.
    missingId: {
      id = R.id.button_blueObdReceiveCarList_car;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // with this id throws ClassCastException instead of taking the break.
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
      View emptyViewBlueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewBlueObdReceiveCarList == null) {
        break missingId;
      }
      // The include is bound right after its null check, before the later lookups, so its nested
      // binding is created even if a later view turns out to be missing.
      BgEmptyviewBinding binding_emptyViewBlueObdReceiveCarList = BgEmptyviewBinding.bind(emptyViewBlueObdReceiveCarList);

      id = R.id.imageView_blueObdReceiveCarList_ptlShopNameRight;
      ImageView imageViewBlueObdReceiveCarListPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueObdReceiveCarListPtlShopNameRight == null) {
        break missingId;
      }

      id = R.id.listview_blueObdReceiveCarList;
      // Found by id like the rest; only the declared type ties it to NoSwipeListView.
      NoSwipeListView listviewBlueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (listviewBlueObdReceiveCarList == null) {
        break missingId;
      }

      id = R.id.navigation_blueObdReceiveCarList;
      View navigationBlueObdReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (navigationBlueObdReceiveCarList == null) {
        break missingId;
      }
      // Stored as a BgNavigationBinding wrapping the included view rather than the raw View.
      BgNavigationBinding binding_navigationBlueObdReceiveCarList = BgNavigationBinding.bind(navigationBlueObdReceiveCarList);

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

      // Reached only after all fifteen null checks pass; the order of arguments must follow the
      // constructor's parameter list exactly.
      return new ActivityReceivecarBlueobdBinding((LinearLayout) rootView,
          buttonBlueObdReceiveCarListCar, buttonBlueObdReceiveCarListCheckObd,
          buttonBlueObdReceiveCarListSelPtlShop, buttonBlueObdReceiveCarListSuccess,
          binding_emptyViewBlueObdReceiveCarList, imageViewBlueObdReceiveCarListPtlShopNameRight,
          listviewBlueObdReceiveCarList, binding_navigationBlueObdReceiveCarList,
          scrollviewBlueObdReceiveCarList, textViewBlueObdReceiveCarListCar,
          textViewBlueObdReceiveCarListCarLine, textViewBlueObdReceiveCarListPtlShopName,
          textViewBlueObdReceiveCarListPtlShopNameLeft, textViewBlueObdReceiveCarListSuccess,
          textViewBlueObdReceiveCarListSuccessLine);
    }
    // Reached only by a break, for example with
    // "cn.melleria.app.pkb:id/scrollview_blueObdReceiveCarList".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind and from both inflate overloads,
    // since they return bind(root) directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
