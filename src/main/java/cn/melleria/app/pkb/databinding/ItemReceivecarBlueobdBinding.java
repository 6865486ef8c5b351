/*
 * Binds the list item for a car received over Bluetooth OBD. inflate loads item_receivecar_blueobd
 * and passes its root to bind. bind resolves one ImageView, seven TextViews and one inner
 * LinearLayout in a fixed order and stores them in public final fields. If any lookup returns
 * null, control leaves the labeled block and the missing ID's resource name is thrown in a
 * NullPointerException, so no partly bound instance is ever built. getRoot returns the same
 * LinearLayout that bind cast from its argument.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * 蓝牙OBD接车列表项绑定类
 * 适配item_receivecar_blueobd.xml布局文件，用于展示接车车辆的基本信息
 */
public final class ItemReceivecarBlueobdBinding implements ViewBinding {
    /**
     * Set only by the constructor and returned by getRoot. It is the argument given to bind, cast
     * to LinearLayout, so the XML root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView; // 布局根视图

    /**
     * This is an ImageView, unlike the TextView fields that follow it. If a view of another type
     * sits under this ID in the layout, the assignment in bind throws a ClassCastException rather
     * than returning null.
     */
    @NonNull
    public final ImageView imageViewBlueObdReceiveCarTag; // 车辆标签图标

    @NonNull
    public final TextView textViewBlueObdReceiveCarCarType; // 车辆类型文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarColor; // 车辆颜色文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarDevNo; // 关联设备编号文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarPower; // power文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarRemark; // 车辆备注文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarStatus; // 车辆状态文本

    @NonNull
    public final TextView textViewBlueObdReceiveCarVin; // 车辆VIN码文本

    @NonNull
    public final LinearLayout viewBlueObdReceiveCarRight; // 右侧容器

    // 构造方法：仅允许内部调用，确保正确绑定视图
    private ItemReceivecarBlueobdBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageViewBlueObdReceiveCarTag,
            @NonNull TextView textViewBlueObdReceiveCarCarType,
            @NonNull TextView textViewBlueObdReceiveCarColor,
            @NonNull TextView textViewBlueObdReceiveCarDevNo,
            @NonNull TextView textViewBlueObdReceiveCarPower,
            @NonNull TextView textViewBlueObdReceiveCarRemark,
            @NonNull TextView textViewBlueObdReceiveCarStatus,
            @NonNull TextView textViewBlueObdReceiveCarVin,
            @NonNull LinearLayout viewBlueObdReceiveCarRight
    ) {
        // The constructor only copies the references; bind is the single caller and passes nine
        // children that have already been checked for null.
        this.rootView = rootView;
        this.imageViewBlueObdReceiveCarTag = imageViewBlueObdReceiveCarTag;
        this.textViewBlueObdReceiveCarCarType = textViewBlueObdReceiveCarCarType;
        this.textViewBlueObdReceiveCarColor = textViewBlueObdReceiveCarColor;
        this.textViewBlueObdReceiveCarDevNo = textViewBlueObdReceiveCarDevNo;
        this.textViewBlueObdReceiveCarPower = textViewBlueObdReceiveCarPower;
        this.textViewBlueObdReceiveCarRemark = textViewBlueObdReceiveCarRemark;
        this.textViewBlueObdReceiveCarStatus = textViewBlueObdReceiveCarStatus;
        this.textViewBlueObdReceiveCarVin = textViewBlueObdReceiveCarVin;
        this.viewBlueObdReceiveCarRight = viewBlueObdReceiveCarRight;
    }

    // 获取视图根布局
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // 通过LayoutInflater加载布局并返回绑定实例
    @NonNull
    public static ItemReceivecarBlueobdBinding inflate(@NonNull LayoutInflater inflater) {
        // This is shorthand for inflating with no parent and no attach, so the caller must add
        // getRoot() to a container later if the item is to be shown.
        return inflate(inflater, null, false);
    }

    // 重载方法：支持指定父布局和是否附加到父布局
    @NonNull
    public static ItemReceivecarBlueobdBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The third argument is always false, even when attachToParent is true. Attaching happens
        // in a separate step so that bind always receives the inflated item root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_receivecar_blueobd, parent, false);
        if (attachToParent) {
            // addView runs only when asked. Passing true with a null parent ends in a
            // NullPointerException on this line.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定布局中的子视图
    @NonNull
    public static ItemReceivecarBlueobdBinding bind(@NonNull View rootView) {
        // Every lookup sets id first, so after a break it holds exactly the ID that failed, and
        // Java treats it as assigned for the error path.
        int id;
        missingId: { // 任一视图缺失时跳出，按当前ID报错
            // 车辆标签：imageViewBlueObdReceiveCarTag
            id = R.id.imageView_blueObdReceiveCar_tag;
            // The lookups search the views below rootView and return null when no view matches,
            // which leads to the break instead of a crash at this point.
            ImageView imageViewBlueObdReceiveCarTag = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBlueObdReceiveCarTag == null) {
                break missingId;
            }

            // 车辆类型：textViewBlueObdReceiveCarCarType
            id = R.id.textView_blueObdReceiveCar_carType;
            TextView textViewBlueObdReceiveCarCarType = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarCarType == null) {
                break missingId;
            }

            // 车辆颜色：textViewBlueObdReceiveCarColor
            id = R.id.textView_blueObdReceiveCar_color;
            TextView textViewBlueObdReceiveCarColor = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarColor == null) {
                break missingId;
            }

            // 设备编号：textViewBlueObdReceiveCarDevNo
            id = R.id.textView_blueObdReceiveCar_devNo;
            TextView textViewBlueObdReceiveCarDevNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarDevNo == null) {
                break missingId;
            }

            // power：textViewBlueObdReceiveCarPower
            id = R.id.textView_blueObdReceiveCar_power;
            TextView textViewBlueObdReceiveCarPower = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarPower == null) {
                break missingId;
            }

            // 车辆备注：textViewBlueObdReceiveCarRemark
            id = R.id.textView_blueObdReceiveCar_remark;
            TextView textViewBlueObdReceiveCarRemark = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarRemark == null) {
                break missingId;
            }

            // 车辆状态：textViewBlueObdReceiveCarStatus
            id = R.id.textView_blueObdReceiveCar_status;
            TextView textViewBlueObdReceiveCarStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarStatus == null) {
                break missingId;
            }

            // VIN码：textViewBlueObdReceiveCarVin
            id = R.id.textView_blueObdReceiveCar_vin;
            TextView textViewBlueObdReceiveCarVin = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdReceiveCarVin == null) {
                break missingId;
            }

            // 右侧容器：viewBlueObdReceiveCarRight
            id = R.id.view_blueObdReceiveCar_right;
            // This is the last lookup, so reaching the constructor call below means all nine
            // children were found.
            LinearLayout viewBlueObdReceiveCarRight = ViewBindings.findChildViewById(rootView, id);
            if (viewBlueObdReceiveCarRight == null) {
                break missingId;
            }

            // 所有ID均绑定成功，返回绑定实例
            return new ItemReceivecarBlueobdBinding(
                    (LinearLayout) rootView,
                    imageViewBlueObdReceiveCarTag,
                    textViewBlueObdReceiveCarCarType,
                    textViewBlueObdReceiveCarColor,
                    textViewBlueObdReceiveCarDevNo,
                    textViewBlueObdReceiveCarPower,
                    textViewBlueObdReceiveCarRemark,
                    textViewBlueObdReceiveCarStatus,
                    textViewBlueObdReceiveCarVin,
                    viewBlueObdReceiveCarRight
            );
        }
        // 抛出缺失视图ID的空指针异常
        String missingIdName = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its full resource name for the message. When
        // several views are missing, only the first one in lookup order is reported: with both
        // status and VIN absent, the message names textView_blueObdReceiveCar_status.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
