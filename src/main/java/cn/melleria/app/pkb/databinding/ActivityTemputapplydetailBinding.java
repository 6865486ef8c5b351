/*
 * Binds the activity_temputapplydetail layout: the inflate methods build its view tree and bind
 * looks up fourteen required children by id, wrapping the navigation include in a
 * BgNavigationBinding, before calling the private constructor. The fields are three buttons, one
 * NoSwipeListView, a scroll view, the nested navigation binding and eight text views, all final
 * and non-null once built. Lookups run in a fixed order and stop at the first missing id, which is
 * reported by resource name in a NullPointerException. The layout's root must be a LinearLayout.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

/**
 * Instances come only from bind, so holding one means every listed view was present when it was
 * made; the fields are final and do not follow later changes to the tree.
 */
public final class ActivityTemputapplydetailBinding implements ViewBinding {
    /**
     * The same object bind received, cast to LinearLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonTemPutApplyDetailAddVehi;

    @NonNull
    public final Button buttonTemPutApplyDetailApproveHis;

    @NonNull
    public final Button buttonTemPutApplyDetailCheckFile;

    /**
     * This field's type comes from com.prisatro.basefoundation.view, and the view under its id must be
     * of that type.
     */
    @NonNull
    public final NoSwipeListView listviewTemPutApplyDetail;

    /**
     * Nested binding for the navigation_temPutApplyDetail view, giving typed access to that
     * include's children.
     */
    @NonNull
    public final BgNavigationBinding navigationTemPutApplyDetail;

    @NonNull
    public final ScrollView scrollviewTemPutApplyDetail;

    @NonNull
    public final TextView textViewTemPutApplyDetailApplyCode;

    @NonNull
    public final TextView textViewTemPutApplyDetailApplyRemark;

    @NonNull
    public final TextView textViewTemPutApplyDetailApplyStatus;

    @NonNull
    public final TextView textViewTemPutApplyDetailApplyType;

    @NonNull
    public final TextView textViewTemPutApplyDetailLimitDes;

    @NonNull
    public final TextView textViewTemPutApplyDetailUnitDetail;

    @NonNull
    public final TextView textViewTemPutApplyDetailUnitName;

    @NonNull
    public final TextView textViewTemPutApplyDetailVehiNumber;

    /**
     * Called only from bind with values already checked non-null, in the same order as the fields.
     */
    private ActivityTemputapplydetailBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonTemPutApplyDetailAddVehi,
            @NonNull Button buttonTemPutApplyDetailApproveHis,
            @NonNull Button buttonTemPutApplyDetailCheckFile,
            @NonNull NoSwipeListView listviewTemPutApplyDetail,
            @NonNull BgNavigationBinding navigationTemPutApplyDetail,
            @NonNull ScrollView scrollviewTemPutApplyDetail,
            @NonNull TextView textViewTemPutApplyDetailApplyCode,
            @NonNull TextView textViewTemPutApplyDetailApplyRemark,
            @NonNull TextView textViewTemPutApplyDetailApplyStatus,
            @NonNull TextView textViewTemPutApplyDetailApplyType,
            @NonNull TextView textViewTemPutApplyDetailLimitDes,
            @NonNull TextView textViewTemPutApplyDetailUnitDetail,
            @NonNull TextView textViewTemPutApplyDetailUnitName,
            @NonNull TextView textViewTemPutApplyDetailVehiNumber) {
        this.rootView = rootView;
        this.buttonTemPutApplyDetailAddVehi = buttonTemPutApplyDetailAddVehi;
        this.buttonTemPutApplyDetailApproveHis = buttonTemPutApplyDetailApproveHis;
        this.buttonTemPutApplyDetailCheckFile = buttonTemPutApplyDetailCheckFile;
        this.listviewTemPutApplyDetail = listviewTemPutApplyDetail;
        this.navigationTemPutApplyDetail = navigationTemPutApplyDetail;
        this.scrollviewTemPutApplyDetail = scrollviewTemPutApplyDetail;
        this.textViewTemPutApplyDetailApplyCode = textViewTemPutApplyDetailApplyCode;
        this.textViewTemPutApplyDetailApplyRemark = textViewTemPutApplyDetailApplyRemark;
        this.textViewTemPutApplyDetailApplyStatus = textViewTemPutApplyDetailApplyStatus;
        this.textViewTemPutApplyDetailApplyType = textViewTemPutApplyDetailApplyType;
        this.textViewTemPutApplyDetailLimitDes = textViewTemPutApplyDetailLimitDes;
        this.textViewTemPutApplyDetailUnitDetail = textViewTemPutApplyDetailUnitDetail;
        this.textViewTemPutApplyDetailUnitName = textViewTemPutApplyDetailUnitName;
        this.textViewTemPutApplyDetailVehiNumber = textViewTemPutApplyDetailVehiNumber;
    }

    /**
     * Returns the stored root itself, so changes made through it show in the live view tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the caller to place the returned root.
     */
    @NonNull
    public static ActivityTemputapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Use attachToParent true only with a non-null parent; otherwise parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityTemputapplydetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the inflater
        // returns the layout's own root rather than the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_temputapplydetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also binds a tree inflated elsewhere, as long as it holds all fourteen ids below a
     * LinearLayout root.
     */
    @NonNull
    public static ActivityTemputapplydetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup so that, on break, it names the view that was not
        // found; if all three buttons exist but the list view does not, control jumps to the throw
        // with id equal to R.id.listview_temPutApplyDetail.
        missingId: {
            id = R.id.button_temPutApplyDetail_addVehi;
            Button buttonTemPutApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
            if (buttonTemPutApplyDetailAddVehi == null) {
                break missingId;
            }

            id = R.id.button_temPutApplyDetail_approveHis;
            Button buttonTemPutApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
            if (buttonTemPutApplyDetailApproveHis == null) {
                break missingId;
            }

            id = R.id.button_temPutApplyDetail_checkFile;
            Button buttonTemPutApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
            if (buttonTemPutApplyDetailCheckFile == null) {
                break missingId;
            }

            id = R.id.listview_temPutApplyDetail;
            // A view under this id that is not a NoSwipeListView fails here with
            // ClassCastException rather than with the missing-id message.
            NoSwipeListView listviewTemPutApplyDetail = ViewBindings.findChildViewById(rootView, id);
            if (listviewTemPutApplyDetail == null) {
                break missingId;
            }

            id = R.id.navigation_temPutApplyDetail;
            // Looked up as a plain View because only its nested binding is stored.
            View navigationTemPutApplyDetail = ViewBindings.findChildViewById(rootView, id);
            if (navigationTemPutApplyDetail == null) {
                break missingId;
            }
            // If the lookup above found nothing, the break already skipped this line, so bind
            // never receives null here.
            BgNavigationBinding binding_navigationTemPutApplyDetail = BgNavigationBinding.bind(navigationTemPutApplyDetail);

            id = R.id.scrollview_temPutApplyDetail;
            ScrollView scrollviewTemPutApplyDetail = ViewBindings.findChildViewById(rootView, id);
            if (scrollviewTemPutApplyDetail == null) {
                break missingId;
            }

            // The eight text view lookups that follow do not depend on each other; their order
            // only decides which missing id gets reported first.
            id = R.id.textView_temPutApplyDetail_applyCode;
            TextView textViewTemPutApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailApplyCode == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_applyRemark;
            TextView textViewTemPutApplyDetailApplyRemark = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailApplyRemark == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_applyStatus;
            TextView textViewTemPutApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailApplyStatus == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_applyType;
            TextView textViewTemPutApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailApplyType == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_limitDes;
            TextView textViewTemPutApplyDetailLimitDes = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailLimitDes == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_unitDetail;
            TextView textViewTemPutApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailUnitDetail == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_unitName;
            TextView textViewTemPutApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailUnitName == null) {
                break missingId;
            }

            id = R.id.textView_temPutApplyDetail_vehiNumber;
            TextView textViewTemPutApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewTemPutApplyDetailVehiNumber == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list; many share the TextView
            // type, so a swap would still compile but bind the wrong views.
            return new ActivityTemputapplydetailBinding((LinearLayout) rootView,
                    buttonTemPutApplyDetailAddVehi, buttonTemPutApplyDetailApproveHis,
                    buttonTemPutApplyDetailCheckFile, listviewTemPutApplyDetail,
                    binding_navigationTemPutApplyDetail, scrollviewTemPutApplyDetail,
                    textViewTemPutApplyDetailApplyCode, textViewTemPutApplyDetailApplyRemark,
                    textViewTemPutApplyDetailApplyStatus, textViewTemPutApplyDetailApplyType,
                    textViewTemPutApplyDetailLimitDes, textViewTemPutApplyDetailUnitDetail,
                    textViewTemPutApplyDetailUnitName, textViewTemPutApplyDetailVehiNumber);
        }
        // Turns the numeric id into its package:id/name string for the message; getResourceName
        // throws Resources.NotFoundException for an id with no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as a NullPointerException whose message is the fixed prefix followed
        // by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
