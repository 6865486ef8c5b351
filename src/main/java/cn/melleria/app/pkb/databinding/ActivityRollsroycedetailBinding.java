/*
 * Holds direct references to the views of one activity layout: text fields, image buttons, two
 * grid views, a list, a scroll view, several container rows and five nested bindings for included
 * sub-layouts. Each way of getting an instance ends in bind. Callers either pass an existing view
 * tree to bind or use inflate, which first inflates the layout and can attach it to a parent. bind
 * looks up the required ids in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which stores the results. The root is kept as a LinearLayout and returned by
 * getRoot.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeGridView;

/**
 * Every field is final and set once by the constructor, so an instance reflects exactly the view
 * tree it was bound to. To work with a new tree, call bind or inflate again to get a new instance.
 */
public final class ActivityRollsroycedetailBinding implements ViewBinding {
  /**
   * The top view of the bound tree. bind casts the view it receives to LinearLayout before storing
   * it here, and getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRollsRoyceDetailPhotoSource;

  @NonNull
  public final Button buttonRollsRoyceDetailSubmit;

  @NonNull
  public final RelativeLayout buttonRollsRoyceDetailType;

  @NonNull
  public final EditText editTextRollsRoyceDetailOrderNum;

  @NonNull
  public final EditText editTextRollsRoyceDetailRemark;

  @NonNull
  public final EditText editTextRollsRoyceDetailVehiModel;

  @NonNull
  public final EditText editTextRollsRoyceDetailVinNum;

  /**
   * Typed as NoSwipeGridView, and bind looks it up under that type. A view with this id but of
   * another class therefore fails with a ClassCastException during bind, not with the missing-id
   * error.
   */
  @NonNull
  public final NoSwipeGridView gridviewRollsRoyceDetailContracts;

  @NonNull
  public final NoSwipeGridView gridviewRollsRoyceDetailDeposit;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailDashboard;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailPlaneTicket;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailScanVin;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailThreeVouchers;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailVehiBumper;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailVehiGreenBook;

  @NonNull
  public final ImageButton imageBtnRollsRoyceDetailVehiLeftFront;

  @NonNull
  public final ImageView imageViewRollsRoyceDetailPhotoSourceRight;

  @NonNull
  public final ListView listViewRollsRoyceVehicle;

  /**
   * This holds a binding, not a view, for an included sub-layout. bind finds the include's root as
   * a plain View and passes it to BgNavigationBinding.bind, so the included children are reached
   * through the returned object's fields.
   */
  @NonNull
  public final BgNavigationBinding navigationRollsRoyceDetail;

  @NonNull
  public final ScrollView scrollviewRollsRoyceDetail;

  @NonNull
  public final TextView textViewRollsRoyceDetailPhotoSourceLeft;

  @NonNull
  public final TextView textViewRollsRoyceDetailScanVinLeft;

  @NonNull
  public final TextView textViewRollsRoyceDetailType;

  /**
   * Held as an ImageView, the same type bind looks it up as, even though the name starts with
   * textView. Only ImageView methods apply to it.
   */
  @NonNull
  public final ImageView textViewRollsRoyceDetailTypeRight;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgContracts;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgDashboard;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgDeposit;

  /**
   * Like the navigation field, this and the three other Item...Binding fields wrap included
   * sub-layouts. bind builds each one from the include's root view by calling that binding class's
   * own bind method.
   */
  @NonNull
  public final ItemRollsroycedetailIncarBinding viewRollsRoyceDetailBgInCar;

  @NonNull
  public final ItemRollsroycedetailInlibBinding viewRollsRoyceDetailBgInLib;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgOrderNum;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgPhotoSource;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgPlaneTicket;

  @NonNull
  public final ItemRollsroycedetailSignbillBinding viewRollsRoyceDetailBgSignBill;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgThreeVouchersPic;

  @NonNull
  public final ItemRollsroycedetailTrydrivingBinding viewRollsRoyceDetailBgTryDriving;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgVehiGreenBook;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgVehiInfor;

  @NonNull
  public final LinearLayout viewRollsRoyceDetailBgVinNum;

  /**
   * Private, so instances come only from bind. The parameters are in the same order as the field
   * declarations, and bind must pass its locals in exactly that order. Several parameters share a
   * type, such as the four EditTexts, so a swapped argument would still compile.
   */
  private ActivityRollsroycedetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRollsRoyceDetailPhotoSource,
      @NonNull Button buttonRollsRoyceDetailSubmit,
      @NonNull RelativeLayout buttonRollsRoyceDetailType,
      @NonNull EditText editTextRollsRoyceDetailOrderNum,
      @NonNull EditText editTextRollsRoyceDetailRemark,
      @NonNull EditText editTextRollsRoyceDetailVehiModel,
      @NonNull EditText editTextRollsRoyceDetailVinNum,
      @NonNull NoSwipeGridView gridviewRollsRoyceDetailContracts,
      @NonNull NoSwipeGridView gridviewRollsRoyceDetailDeposit,
      @NonNull ImageButton imageBtnRollsRoyceDetailDashboard,
      @NonNull ImageButton imageBtnRollsRoyceDetailPlaneTicket,
      @NonNull ImageButton imageBtnRollsRoyceDetailScanVin,
      @NonNull ImageButton imageBtnRollsRoyceDetailThreeVouchers,
      @NonNull ImageButton imageBtnRollsRoyceDetailVehiBumper,
      @NonNull ImageButton imageBtnRollsRoyceDetailVehiGreenBook,
      @NonNull ImageButton imageBtnRollsRoyceDetailVehiLeftFront,
      @NonNull ImageView imageViewRollsRoyceDetailPhotoSourceRight,
      @NonNull ListView listViewRollsRoyceVehicle,
      @NonNull BgNavigationBinding navigationRollsRoyceDetail,
      @NonNull ScrollView scrollviewRollsRoyceDetail,
      @NonNull TextView textViewRollsRoyceDetailPhotoSourceLeft,
      @NonNull TextView textViewRollsRoyceDetailScanVinLeft,
      @NonNull TextView textViewRollsRoyceDetailType,
      @NonNull ImageView textViewRollsRoyceDetailTypeRight,
      @NonNull LinearLayout viewRollsRoyceDetailBgContracts,
      @NonNull LinearLayout viewRollsRoyceDetailBgDashboard,
      @NonNull LinearLayout viewRollsRoyceDetailBgDeposit,
      @NonNull ItemRollsroycedetailIncarBinding viewRollsRoyceDetailBgInCar,
      @NonNull ItemRollsroycedetailInlibBinding viewRollsRoyceDetailBgInLib,
      @NonNull LinearLayout viewRollsRoyceDetailBgOrderNum,
      @NonNull LinearLayout viewRollsRoyceDetailBgPhotoSource,
      @NonNull LinearLayout viewRollsRoyceDetailBgPlaneTicket,
      @NonNull ItemRollsroycedetailSignbillBinding viewRollsRoyceDetailBgSignBill,
      @NonNull LinearLayout viewRollsRoyceDetailBgThreeVouchersPic,
      @NonNull ItemRollsroycedetailTrydrivingBinding viewRollsRoyceDetailBgTryDriving,
      @NonNull LinearLayout viewRollsRoyceDetailBgVehiGreenBook,
      @NonNull LinearLayout viewRollsRoyceDetailBgVehiInfor,
      @NonNull LinearLayout viewRollsRoyceDetailBgVinNum) {
    // These are plain stores with no checks. Non-null values rely on bind having rejected every
    // null lookup before it calls this constructor.
    this.rootView = rootView;
    this.buttonRollsRoyceDetailPhotoSource = buttonRollsRoyceDetailPhotoSource;
    this.buttonRollsRoyceDetailSubmit = buttonRollsRoyceDetailSubmit;
    this.buttonRollsRoyceDetailType = buttonRollsRoyceDetailType;
    this.editTextRollsRoyceDetailOrderNum = editTextRollsRoyceDetailOrderNum;
    this.editTextRollsRoyceDetailRemark = editTextRollsRoyceDetailRemark;
    this.editTextRollsRoyceDetailVehiModel = editTextRollsRoyceDetailVehiModel;
    this.editTextRollsRoyceDetailVinNum = editTextRollsRoyceDetailVinNum;
    this.gridviewRollsRoyceDetailContracts = gridviewRollsRoyceDetailContracts;
    this.gridviewRollsRoyceDetailDeposit = gridviewRollsRoyceDetailDeposit;
    this.imageBtnRollsRoyceDetailDashboard = imageBtnRollsRoyceDetailDashboard;
    this.imageBtnRollsRoyceDetailPlaneTicket = imageBtnRollsRoyceDetailPlaneTicket;
    this.imageBtnRollsRoyceDetailScanVin = imageBtnRollsRoyceDetailScanVin;
    this.imageBtnRollsRoyceDetailThreeVouchers = imageBtnRollsRoyceDetailThreeVouchers;
    this.imageBtnRollsRoyceDetailVehiBumper = imageBtnRollsRoyceDetailVehiBumper;
    this.imageBtnRollsRoyceDetailVehiGreenBook = imageBtnRollsRoyceDetailVehiGreenBook;
    this.imageBtnRollsRoyceDetailVehiLeftFront = imageBtnRollsRoyceDetailVehiLeftFront;
    this.imageViewRollsRoyceDetailPhotoSourceRight = imageViewRollsRoyceDetailPhotoSourceRight;
    this.listViewRollsRoyceVehicle = listViewRollsRoyceVehicle;
    this.navigationRollsRoyceDetail = navigationRollsRoyceDetail;
    this.scrollviewRollsRoyceDetail = scrollviewRollsRoyceDetail;
    this.textViewRollsRoyceDetailPhotoSourceLeft = textViewRollsRoyceDetailPhotoSourceLeft;
    this.textViewRollsRoyceDetailScanVinLeft = textViewRollsRoyceDetailScanVinLeft;
    this.textViewRollsRoyceDetailType = textViewRollsRoyceDetailType;
    this.textViewRollsRoyceDetailTypeRight = textViewRollsRoyceDetailTypeRight;
    this.viewRollsRoyceDetailBgContracts = viewRollsRoyceDetailBgContracts;
    this.viewRollsRoyceDetailBgDashboard = viewRollsRoyceDetailBgDashboard;
    this.viewRollsRoyceDetailBgDeposit = viewRollsRoyceDetailBgDeposit;
    this.viewRollsRoyceDetailBgInCar = viewRollsRoyceDetailBgInCar;
    this.viewRollsRoyceDetailBgInLib = viewRollsRoyceDetailBgInLib;
    this.viewRollsRoyceDetailBgOrderNum = viewRollsRoyceDetailBgOrderNum;
    this.viewRollsRoyceDetailBgPhotoSource = viewRollsRoyceDetailBgPhotoSource;
    this.viewRollsRoyceDetailBgPlaneTicket = viewRollsRoyceDetailBgPlaneTicket;
    this.viewRollsRoyceDetailBgSignBill = viewRollsRoyceDetailBgSignBill;
    this.viewRollsRoyceDetailBgThreeVouchersPic = viewRollsRoyceDetailBgThreeVouchersPic;
    this.viewRollsRoyceDetailBgTryDriving = viewRollsRoyceDetailBgTryDriving;
    this.viewRollsRoyceDetailBgVehiGreenBook = viewRollsRoyceDetailBgVehiGreenBook;
    this.viewRollsRoyceDetailBgVehiInfor = viewRollsRoyceDetailBgVehiInfor;
    this.viewRollsRoyceDetailBgVinNum = viewRollsRoyceDetailBgVinNum;
  }

  /**
   * Satisfies ViewBinding. It returns the LinearLayout root so a caller can place the whole tree,
   * for example by passing it to an activity's setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form when there is no parent. Without a parent the inflater cannot build layout
   * params for the root, so the root's layout_ attributes are not applied, and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRollsroycedetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The false matters: a true here would reach
    // parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollsroycedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build the root's layout params from the XML. With false, inflate
    // returns the inflated root itself; with true it would return the parent, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_rollsroycedetail, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, the caller must
    // supply a non-null parent, because parent.addView is called directly and a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the tree may already sit inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. The lookups only search the views below
   * it, and the final cast requires a LinearLayout.
   */
  @NonNull
  public static ActivityRollsroycedetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If the block below is left early, id still holds the id that was
    // not found, and the error path after the block reads it from here.
    int id;
    // A labeled block that serves as the one exit for every failed lookup. Each break skips the
    // return at the end of the block and falls through to the lines that build the exception.
    missingId: {
      id = R.id.button_rollsRoyceDetail_photoSource;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is cast to the declared local type, so a match of the wrong class
      // throws ClassCastException instead of taking the missing-id path.
      TextView buttonRollsRoyceDetailPhotoSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailPhotoSource == null) {
        // The first failure ends the scan, and none of the later ids are checked. For example, if
        // both the photo-source TextView and the submit Button are absent, the exception names
        // only the photo-source id, because this break happens before the submit lookup.
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_submit;
      Button buttonRollsRoyceDetailSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailSubmit == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_type;
      RelativeLayout buttonRollsRoyceDetailType = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailType == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_orderNum;
      EditText editTextRollsRoyceDetailOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailOrderNum == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_remark;
      EditText editTextRollsRoyceDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailRemark == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_vehiModel;
      EditText editTextRollsRoyceDetailVehiModel = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailVehiModel == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_vinNum;
      EditText editTextRollsRoyceDetailVinNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailVinNum == null) {
        break missingId;
      }

      id = R.id.gridview_rollsRoyceDetail_contracts;
      NoSwipeGridView gridviewRollsRoyceDetailContracts = ViewBindings.findChildViewById(rootView, id);
      if (gridviewRollsRoyceDetailContracts == null) {
        break missingId;
      }

      id = R.id.gridview_rollsRoyceDetail_deposit;
      NoSwipeGridView gridviewRollsRoyceDetailDeposit = ViewBindings.findChildViewById(rootView, id);
      if (gridviewRollsRoyceDetailDeposit == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_dashboard;
      ImageButton imageBtnRollsRoyceDetailDashboard = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailDashboard == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_planeTicket;
      ImageButton imageBtnRollsRoyceDetailPlaneTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailPlaneTicket == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_scanVin;
      ImageButton imageBtnRollsRoyceDetailScanVin = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailScanVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_threeVouchers;
      ImageButton imageBtnRollsRoyceDetailThreeVouchers = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailThreeVouchers == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_vehiBumper;
      ImageButton imageBtnRollsRoyceDetailVehiBumper = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailVehiBumper == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_vehiGreenBook;
      ImageButton imageBtnRollsRoyceDetailVehiGreenBook = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailVehiGreenBook == null) {
        break missingId;
      }

      id = R.id.imageBtn_rollsRoyceDetail_vehiLeftFront;
      ImageButton imageBtnRollsRoyceDetailVehiLeftFront = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnRollsRoyceDetailVehiLeftFront == null) {
        break missingId;
      }

      id = R.id.imageView_rollsRoyceDetail_photoSourceRight;
      ImageView imageViewRollsRoyceDetailPhotoSourceRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRollsRoyceDetailPhotoSourceRight == null) {
        break missingId;
      }

      id = R.id.listView_rollsRoyceVehicle;
      ListView listViewRollsRoyceVehicle = ViewBindings.findChildViewById(rootView, id);
      if (listViewRollsRoyceVehicle == null) {
        break missingId;
      }

      id = R.id.navigation_rollsRoyceDetail;
      // Looked up as a plain View because this id marks an included layout's root. Typed access to
      // its children comes from the nested binding built next.
      View navigationRollsRoyceDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationRollsRoyceDetail == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind receives a non-null view. Any exception
      // thrown inside that call propagates from there and does not pass through the missingId path
      // below.
      BgNavigationBinding binding_navigationRollsRoyceDetail = BgNavigationBinding.bind(navigationRollsRoyceDetail);

      id = R.id.scrollview_rollsRoyceDetail;
      ScrollView scrollviewRollsRoyceDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewRollsRoyceDetail == null) {
        break missingId;
      }

      id = R.id.textView_rollsRoyceDetail_photoSourceLeft;
      TextView textViewRollsRoyceDetailPhotoSourceLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollsRoyceDetailPhotoSourceLeft == null) {
        break missingId;
      }

      id = R.id.textView_rollsRoyceDetail_scanVinLeft;
      TextView textViewRollsRoyceDetailScanVinLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollsRoyceDetailScanVinLeft == null) {
        break missingId;
      }

      id = R.id.textView_rollsRoyceDetail_type;
      TextView textViewRollsRoyceDetailType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollsRoyceDetailType == null) {
        break missingId;
      }

      id = R.id.textView_rollsRoyceDetail_typeRight;
      ImageView textViewRollsRoyceDetailTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollsRoyceDetailTypeRight == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgContracts;
      LinearLayout viewRollsRoyceDetailBgContracts = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgContracts == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgDashboard;
      LinearLayout viewRollsRoyceDetailBgDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgDashboard == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgDeposit;
      LinearLayout viewRollsRoyceDetailBgDeposit = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgDeposit == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgInCar;
      View viewRollsRoyceDetailBgInCar = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgInCar == null) {
        break missingId;
      }
      // Same pattern as the navigation include: the view that was found is wrapped by its item
      // binding's bind method. Only that binding is passed on; the raw View local is discarded.
      ItemRollsroycedetailIncarBinding binding_viewRollsRoyceDetailBgInCar = ItemRollsroycedetailIncarBinding.bind(viewRollsRoyceDetailBgInCar);

      id = R.id.view_rollsRoyceDetail_bgInLib;
      View viewRollsRoyceDetailBgInLib = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgInLib == null) {
        break missingId;
      }
      ItemRollsroycedetailInlibBinding binding_viewRollsRoyceDetailBgInLib = ItemRollsroycedetailInlibBinding.bind(viewRollsRoyceDetailBgInLib);

      id = R.id.view_rollsRoyceDetail_bgOrderNum;
      LinearLayout viewRollsRoyceDetailBgOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgOrderNum == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgPhotoSource;
      LinearLayout viewRollsRoyceDetailBgPhotoSource = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgPhotoSource == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgPlaneTicket;
      LinearLayout viewRollsRoyceDetailBgPlaneTicket = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgPlaneTicket == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgSignBill;
      View viewRollsRoyceDetailBgSignBill = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgSignBill == null) {
        break missingId;
      }
      // Third of the four item includes, built the same way. A null check precedes each nested
      // bind, so none of them sees a missing view.
      ItemRollsroycedetailSignbillBinding binding_viewRollsRoyceDetailBgSignBill = ItemRollsroycedetailSignbillBinding.bind(viewRollsRoyceDetailBgSignBill);

      id = R.id.view_rollsRoyceDetail_bgThreeVouchersPic;
      LinearLayout viewRollsRoyceDetailBgThreeVouchersPic = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgThreeVouchersPic == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgTryDriving;
      View viewRollsRoyceDetailBgTryDriving = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgTryDriving == null) {
        break missingId;
      }
      ItemRollsroycedetailTrydrivingBinding binding_viewRollsRoyceDetailBgTryDriving = ItemRollsroycedetailTrydrivingBinding.bind(viewRollsRoyceDetailBgTryDriving);

      id = R.id.view_rollsRoyceDetail_bgVehiGreenBook;
      LinearLayout viewRollsRoyceDetailBgVehiGreenBook = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgVehiGreenBook == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceDetail_bgVehiInfor;
      LinearLayout viewRollsRoyceDetailBgVehiInfor = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgVehiInfor == null) {
        break missingId;
      }

      // This is the last required lookup. Its view is resolved only after every earlier id has
      // been found.
      id = R.id.view_rollsRoyceDetail_bgVinNum;
      LinearLayout viewRollsRoyceDetailBgVinNum = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceDetailBgVinNum == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the root is a
      // LinearLayout, so a tree with another root type throws ClassCastException here even though
      // all the children were found. The arguments follow the constructor's parameter order, with
      // the five nested bindings passed in place of their raw views.
      return new ActivityRollsroycedetailBinding((LinearLayout) rootView,
          buttonRollsRoyceDetailPhotoSource, buttonRollsRoyceDetailSubmit,
          buttonRollsRoyceDetailType, editTextRollsRoyceDetailOrderNum, editTextRollsRoyceDetailRemark,
          editTextRollsRoyceDetailVehiModel, editTextRollsRoyceDetailVinNum,
          gridviewRollsRoyceDetailContracts, gridviewRollsRoyceDetailDeposit,
          imageBtnRollsRoyceDetailDashboard, imageBtnRollsRoyceDetailPlaneTicket,
          imageBtnRollsRoyceDetailScanVin, imageBtnRollsRoyceDetailThreeVouchers,
          imageBtnRollsRoyceDetailVehiBumper, imageBtnRollsRoyceDetailVehiGreenBook,
          imageBtnRollsRoyceDetailVehiLeftFront, imageViewRollsRoyceDetailPhotoSourceRight,
          listViewRollsRoyceVehicle, binding_navigationRollsRoyceDetail, scrollviewRollsRoyceDetail,
          textViewRollsRoyceDetailPhotoSourceLeft, textViewRollsRoyceDetailScanVinLeft,
          textViewRollsRoyceDetailType, textViewRollsRoyceDetailTypeRight,
          viewRollsRoyceDetailBgContracts, viewRollsRoyceDetailBgDashboard,
          viewRollsRoyceDetailBgDeposit, binding_viewRollsRoyceDetailBgInCar,
          binding_viewRollsRoyceDetailBgInLib, viewRollsRoyceDetailBgOrderNum,
          viewRollsRoyceDetailBgPhotoSource, viewRollsRoyceDetailBgPlaneTicket,
          binding_viewRollsRoyceDetailBgSignBill, viewRollsRoyceDetailBgThreeVouchersPic,
          binding_viewRollsRoyceDetailBgTryDriving, viewRollsRoyceDetailBgVehiGreenBook,
          viewRollsRoyceDetailBgVehiInfor, viewRollsRoyceDetailBgVinNum);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // turns the numeric id into its full package:type/entry name, and would itself throw
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. For a missing submit button,
    // the message therefore ends with the submit button's id entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
