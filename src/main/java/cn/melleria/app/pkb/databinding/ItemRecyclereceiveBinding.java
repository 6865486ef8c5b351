/*
 * Binds the list item that shows a recycle-receipt summary by device type, with total and
 * confirmed counts and the asset type. inflate loads item_recyclereceive and passes the root to
 * bind. bind resolves four TextViews in order and keeps them in final fields. The first lookup
 * that returns null stops the process with a NullPointerException naming that ID, so a binding is
 * only ever built when all four views exist.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * 回收接收任务列表项绑定类
 * 适配item_recyclereceive.xml布局文件，用于展示设备回收接收的汇总统计信息
 */
public final class ItemRecyclereceiveBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView; // 布局根视图

    /**
     * The four TextViews are public and final, so callers write the counts and names into them
     * directly.
     */
    @NonNull
    public final TextView textViewRecycleReceiveListAllDeviceNum; // 设备总数文本

    @NonNull
    public final TextView textViewRecycleReceiveListAssetType; // 资产类型名称文本

    @NonNull
    public final TextView textViewRecycleReceiveListConfirmDeviceNum; // 已确认设备数文本

    @NonNull
    public final TextView textViewRecycleReceiveListDeviceTypeName; // 设备类型名称文本

    // 构造方法：仅允许内部调用，确保正确绑定视图
    private ItemRecyclereceiveBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textViewRecycleReceiveListAllDeviceNum,
            @NonNull TextView textViewRecycleReceiveListAssetType,
            @NonNull TextView textViewRecycleReceiveListConfirmDeviceNum,
            @NonNull TextView textViewRecycleReceiveListDeviceTypeName
    ) {
        // Only bind calls this private constructor, and only after every lookup has returned
        // non-null, so no null checks are repeated here.
        this.rootView = rootView;
        this.textViewRecycleReceiveListAllDeviceNum = textViewRecycleReceiveListAllDeviceNum;
        this.textViewRecycleReceiveListAssetType = textViewRecycleReceiveListAssetType;
        this.textViewRecycleReceiveListConfirmDeviceNum = textViewRecycleReceiveListConfirmDeviceNum;
        this.textViewRecycleReceiveListDeviceTypeName = textViewRecycleReceiveListDeviceTypeName;
    }

    // 获取视图根布局
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // 通过LayoutInflater加载布局并返回绑定实例
    @NonNull
    public static ItemRecyclereceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    // 重载方法：支持指定父布局和是否附加到父布局
    @NonNull
    public static ItemRecyclereceiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // This always inflates without attaching, so the root that is returned is the item itself,
        // and the attach step below is optional.
        View root = inflater.inflate(R.layout.item_recyclereceive, parent, false);
        if (attachToParent) {
            // Passing true with a null parent fails here, because addView is called on the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // 绑定布局中的子视图
    @NonNull
    public static ItemRecyclereceiveBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: { // 任一视图缺失时跳出，按当前ID报错
            // 设备总数：textViewRecycleReceiveListAllDeviceNum
            id = R.id.textView_recycleReceiveList_allDeviceNum;
            TextView textViewRecycleReceiveListAllDeviceNum = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycleReceiveListAllDeviceNum == null) {
                break missingId;
            }

            // 资产类型名称：textViewRecycleReceiveListAssetType
            id = R.id.textView_recycleReceiveList_assetType;
            TextView textViewRecycleReceiveListAssetType = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycleReceiveListAssetType == null) {
                break missingId;
            }

            // 已确认设备数：textViewRecycleReceiveListConfirmDeviceNum
            id = R.id.textView_recycleReceiveList_confirmDeviceNum;
            TextView textViewRecycleReceiveListConfirmDeviceNum = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycleReceiveListConfirmDeviceNum == null) {
                break missingId;
            }

            // 设备类型名称：textViewRecycleReceiveListDeviceTypeName
            id = R.id.textView_recycleReceiveList_deviceTypeName;
            // This is the final lookup, so passing this check means all four TextViews were found
            // and the constructor can be called.
            TextView textViewRecycleReceiveListDeviceTypeName = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecycleReceiveListDeviceTypeName == null) {
                break missingId;
            }

            // 所有ID均绑定成功，返回绑定实例
            return new ItemRecyclereceiveBinding(
                    (LinearLayout) rootView,
                    textViewRecycleReceiveListAllDeviceNum,
                    textViewRecycleReceiveListAssetType,
                    textViewRecycleReceiveListConfirmDeviceNum,
                    textViewRecycleReceiveListDeviceTypeName
            );
        }
        // 抛出缺失视图ID的空指针异常
        String missingIdName = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported. For example, if both count views are absent, the
        // message names textView_recycleReceiveList_allDeviceNum, because it is looked up first.
        throw new NullPointerException("Missing required view with ID: " + missingIdName);
    }
}
