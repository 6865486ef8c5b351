/*
 * Binds the device-receipt list item, which has three text inputs, a confirm button, an image
 * button, a status area, five text views and four background containers. inflate loads
 * item_receivedevice and passes the root to bind. bind looks up the fifteen children one at a time
 * in field order, and any null result jumps out of the labeled block to throw a
 * NullPointerException with that ID's resource name. A returned binding therefore has every field
 * non-null, and getRoot gives back the LinearLayout the item was built on.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * 设备接收明细列表项绑定类
 * 适配item_receivedevice.xml布局文件，用于展示设备接收的详细信息及输入交互
 */
public final class ItemReceivedeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view passed to it to LinearLayout, so binding a view
     * whose root is another type throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView; // 布局根视图

    @NonNull
    public final Button buttonReceiveDeviceListConfirmDeviceCode; // 设备码确认按钮

    /**
     * The name says button, but the view is held as a RelativeLayout. The layout view under this
     * ID must be a RelativeLayout or a subclass, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout buttonReceiveDeviceListDeviceStatus; // 设备状态按钮

    /**
     * The three EditText fields are public and final, so callers read the typed key count, MAC
     * address and SIM ID from them or attach listeners directly.
     */
    @NonNull
    public final EditText editTextReceiveDeviceListKeyNum; // 钥匙数量输入框

    @NonNull
    public final EditText editTextReceiveDeviceListMacAddr; // MAC地址输入框

    @NonNull
    public final EditText editTextReceiveDeviceListSimId; // SIM卡号输入框

    /**
     * The upload control is an ImageButton and is bound separately from its background container,
     * viewReceiveDeviceListBgUploadPic. A maintainer who moves one of them in the XML must keep
     * both IDs present.
     */
    @NonNull
    public final ImageButton imageBtnReceiveDeviceListUploadPic; // 上传设备图片按钮

    @NonNull
    public final TextView textViewReceiveDeviceListAssetTypeName; // 资产类型名称文本

    @NonNull
    public final TextView textViewReceiveDeviceListBankName; // 银行名称文本

    @NonNull
    public final TextView textViewReceiveDeviceListDeviceCode; // 设备编码文本

    @NonNull
    public final TextView textViewReceiveDeviceListDeviceType; // 设备类型文本

    @NonNull
    public final TextView textViewReceiveDeviceListReceiveStatus; // 设备接收状态文本

    @NonNull
    public final LinearLayout viewReceiveDeviceListBgKeyNum; // 钥匙数量输入区背景容器

    @NonNull
    public final LinearLayout viewReceiveDeviceListBgMacAddr; // MAC地址输入区背景容器

    @NonNull
    public final LinearLayout viewReceiveDeviceListBgSimId; // SIM卡号输入区背景容器

    @NonNull
    public final LinearLayout viewReceiveDeviceListBgUploadPic; // 设备图片上传区背景容器

    // 构造方法：仅允许内部调用，确保正确绑定视图
    private ItemReceivedeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button buttonReceiveDeviceListConfirmDeviceCode,
            @NonNull RelativeLayout buttonReceiveDeviceListDeviceStatus,
            @NonNull EditText editTextReceiveDeviceListKeyNum,
            @NonNull EditText editTextReceiveDeviceListMacAddr,
            @NonNull EditText editTextReceiveDeviceListSimId,
            @NonNull ImageButton imageBtnReceiveDeviceListUploadPic,
            @NonNull TextView textViewReceiveDeviceListAssetTypeName,
            @NonNull TextView textViewReceiveDeviceListBankName,
            @NonNull TextView textViewReceiveDeviceListDeviceCode,
            @NonNull TextView textViewReceiveDeviceListDeviceType,
            @NonNull TextView textViewReceiveDeviceListReceiveStatus,
            @NonNull LinearLayout viewReceiveDeviceListBgKeyNum,
            @NonNull LinearLayout viewReceiveDeviceListBgMacAddr,
            @NonNull LinearLayout viewReceiveDeviceListBgSimId,
            @NonNull LinearLayout viewReceiveDeviceListBgUploadPic
    ) {
        // Assignment only. The private constructor is reached only from bind, after all fifteen
        // lookups have succeeded, so no argument here can be null.
        this.rootView = rootView;
        this.buttonReceiveDeviceListConfirmDeviceCode = buttonReceiveDeviceListConfirmDeviceCode;
        this.buttonReceiveDeviceListDeviceStatus = buttonReceiveDeviceListDeviceStatus;
        this.editTextReceiveDeviceListKeyNum = editTextReceiveDeviceListKeyNum;
        this.editTextReceiveDeviceListMacAddr = editTextReceiveDeviceListMacAddr;
        this.editTextReceiveDeviceListSimId = editTextReceiveDeviceListSimId;
        this.imageBtnReceiveDeviceListUploadPic = imageBtnReceiveDeviceListUploadPic;
        this.textViewReceiveDeviceListAssetTypeName = textViewReceiveDeviceListAssetTypeName;
        this.textViewReceiveDeviceListBankName = textViewReceiveDeviceListBankName;
        this.textViewReceiveDeviceListDeviceCode = textViewReceiveDeviceListDeviceCode;
        this.textViewReceiveDeviceListDeviceType = textViewReceiveDeviceListDeviceType;
        this.textViewReceiveDeviceListReceiveStatus = textViewReceiveDeviceListReceiveStatus;
        this.viewReceiveDeviceListBgKeyNum = viewReceiveDeviceListBgKeyNum;
        this.viewReceiveDeviceListBgMacAddr = viewReceiveDeviceListBgMacAddr;
        this.viewReceiveDeviceListBgSimId = viewReceiveDeviceListBgSimId;
        this.viewReceiveDeviceListBgUploadPic = viewReceiveDeviceListBgUploadPic;
    }

    // 获取视图根布局
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // 通过LayoutInflater加载布局并返回绑定实例
    @NonNull
    public static ItemReceivedeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root is neither attached nor given
        // layout params from a parent, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    // 重载方法：支持指定父布局和是否附加到父布局
    @NonNull
    public static ItemReceivedeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // This inflates with attach set to false so that the returned view is the item root, which
        // bind needs. The parent argument only shapes the layout params.
        View root = inflater.inflate(R.layout.item_receivedevice, parent, false);
        if (attachToParent) {
            // This adds the item to parent by hand when requested, so parent must be non-null
            // whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定布局中的子视图
    @NonNull
    public static ItemReceivedeviceBinding bind(@NonNull View rootView) {
        // Written before each lookup, so on any break it holds the ID that was missing. The
        // compiler also sees it as assigned on every path to the throw.
        int id;
        missingId: { // 任一视图缺失时跳出，按当前ID报错
            // 设备码确认按钮：buttonReceiveDeviceListConfirmDeviceCode
            id = R.id.button_receiveDeviceList_confirmDeviceCode;
            // Lookups run in field order, from the buttons through the inputs and text views to
            // the backgrounds. That order decides which ID is named when more than one is missing.
            Button buttonReceiveDeviceListConfirmDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonReceiveDeviceListConfirmDeviceCode == null) {
                break missingId;
            }

            // 设备状态按钮：buttonReceiveDeviceListDeviceStatus
            id = R.id.button_receiveDeviceList_deviceStatus;
            // The generic lookup infers RelativeLayout from this declaration. A missing view gives
            // null and a break, while a view of the wrong type gives a ClassCastException here.
            RelativeLayout buttonReceiveDeviceListDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (buttonReceiveDeviceListDeviceStatus == null) {
                break missingId;
            }

            // 钥匙数量输入框：editTextReceiveDeviceListKeyNum
            id = R.id.editText_receiveDeviceList_keyNum;
            EditText editTextReceiveDeviceListKeyNum = ViewBindings.findChildViewById(rootView, id);
            if (editTextReceiveDeviceListKeyNum == null) {
                break missingId;
            }

            // MAC地址输入框：editTextReceiveDeviceListMacAddr
            id = R.id.editText_receiveDeviceList_macAddr;
            EditText editTextReceiveDeviceListMacAddr = ViewBindings.findChildViewById(rootView, id);
            if (editTextReceiveDeviceListMacAddr == null) {
                break missingId;
            }

            // SIM卡号输入框：editTextReceiveDeviceListSimId
            id = R.id.editText_receiveDeviceList_simId;
            EditText editTextReceiveDeviceListSimId = ViewBindings.findChildViewById(rootView, id);
            if (editTextReceiveDeviceListSimId == null) {
                break missingId;
            }

            // 上传图片按钮：imageBtnReceiveDeviceListUploadPic
            id = R.id.imageBtn_receiveDeviceList_uploadPic;
            ImageButton imageBtnReceiveDeviceListUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnReceiveDeviceListUploadPic == null) {
                break missingId;
            }

            // 资产类型名称：textViewReceiveDeviceListAssetTypeName
            id = R.id.textView_receiveDeviceList_assetTypeName;
            TextView textViewReceiveDeviceListAssetTypeName = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiveDeviceListAssetTypeName == null) {
                break missingId;
            }

            // 银行名称：textViewReceiveDeviceListBankName
            id = R.id.textView_receiveDeviceList_bankName;
            TextView textViewReceiveDeviceListBankName = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiveDeviceListBankName == null) {
                break missingId;
            }

            // 设备编码：textViewReceiveDeviceListDeviceCode
            id = R.id.textView_receiveDeviceList_deviceCode;
            TextView textViewReceiveDeviceListDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiveDeviceListDeviceCode == null) {
                break missingId;
            }

            // 设备类型：textViewReceiveDeviceListDeviceType
            id = R.id.textView_receiveDeviceList_deviceType;
            TextView textViewReceiveDeviceListDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiveDeviceListDeviceType == null) {
                break missingId;
            }

            // 接收状态：textViewReceiveDeviceListReceiveStatus
            id = R.id.textView_receiveDeviceList_receiveStatus;
            TextView textViewReceiveDeviceListReceiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewReceiveDeviceListReceiveStatus == null) {
                break missingId;
            }

            // 钥匙数量输入区背景：viewReceiveDeviceListBgKeyNum
            id = R.id.view_receiveDeviceList_bgKeyNum;
            // These four containers are required just like the inputs. Removing any of them from
            // the layout makes every bind of this item throw, even though they only wrap other
            // views.
            LinearLayout viewReceiveDeviceListBgKeyNum = ViewBindings.findChildViewById(rootView, id);
            if (viewReceiveDeviceListBgKeyNum == null) {
                break missingId;
            }

            // MAC地址输入区背景：viewReceiveDeviceListBgMacAddr
            id = R.id.view_receiveDeviceList_bgMacAddr;
            LinearLayout viewReceiveDeviceListBgMacAddr = ViewBindings.findChildViewById(rootView, id);
            if (viewReceiveDeviceListBgMacAddr == null) {
                break missingId;
            }

            // SIM卡号输入区背景：viewReceiveDeviceListBgSimId
            id = R.id.view_receiveDeviceList_bgSimId;
            LinearLayout viewReceiveDeviceListBgSimId = ViewBindings.findChildViewById(rootView, id);
            if (viewReceiveDeviceListBgSimId == null) {
                break missingId;
            }

            // 设备图片上传区背景：viewReceiveDeviceListBgUploadPic
            id = R.id.view_receiveDeviceList_bgUploadPic;
            // This is the fifteenth and last check, so falling through to the constructor call
            // below means every child view exists.
            LinearLayout viewReceiveDeviceListBgUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (viewReceiveDeviceListBgUploadPic == null) {
                break missingId;
            }

            // 所有ID均绑定成功，返回绑定实例
            return new ItemReceivedeviceBinding(
                    (LinearLayout) rootView,
                    buttonReceiveDeviceListConfirmDeviceCode,
                    buttonReceiveDeviceListDeviceStatus,
                    editTextReceiveDeviceListKeyNum,
                    editTextReceiveDeviceListMacAddr,
                    editTextReceiveDeviceListSimId,
                    imageBtnReceiveDeviceListUploadPic,
                    textViewReceiveDeviceListAssetTypeName,
                    textViewReceiveDeviceListBankName,
                    textViewReceiveDeviceListDeviceCode,
                    textViewReceiveDeviceListDeviceType,
                    textViewReceiveDeviceListReceiveStatus,
                    viewReceiveDeviceListBgKeyNum,
                    viewReceiveDeviceListBgMacAddr,
                    viewReceiveDeviceListBgSimId,
                    viewReceiveDeviceListBgUploadPic
            );
        }
        // 抛出缺失视图ID的空指针异常
        String missingIdName = rootView.getResources().getResourceName(id);
        // Reached only through a break. The message names the single ID held in id. For example,
        // if the MAC and SIM inputs are both missing, it reports
        // editText_receiveDeviceList_macAddr, because that input is looked up first.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
