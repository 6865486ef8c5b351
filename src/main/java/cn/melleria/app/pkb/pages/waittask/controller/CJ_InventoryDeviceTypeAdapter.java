/*
 * Shows a list of device type models, each row with the asset name and a labelled asset type.
 * Recycled rows are reused through a holder kept in the view's tag. The caller sets the list and
 * refreshes the list view, and the adapter itself handles no clicks.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceTypeModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_InventoryDeviceTypeAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayoutRes;

    /**
     * May be null, in which case getCount reports no rows.
     */
    private List<CJ_InventoryDeviceTypeModel> inventoryDeviceTypeList;

    public CJ_InventoryDeviceTypeAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;

    }

    public void setInventoryDeviceTypeList(List<CJ_InventoryDeviceTypeModel> inventoryDeviceTypeList) {
        this.inventoryDeviceTypeList = inventoryDeviceTypeList;
    }

    @Override
    public int getCount() {
        return inventoryDeviceTypeList != null ? inventoryDeviceTypeList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data is read only from the list given to the
        // setter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        InventoryDeviceTypeViewHolder viewHolder;

        // A null view means a new row: it is inflated and its two text views are cached in the
        // tag. A recycled row gives its holder back through getTag, skipping the lookups.
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);

            viewHolder = new InventoryDeviceTypeViewHolder();

            viewHolder.deviceTypeTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceTypeList_deviceType);
            viewHolder.assetTypeTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceTypeList_assetType);

            view.setTag(viewHolder);
        } else {
            viewHolder = (InventoryDeviceTypeViewHolder) view.getTag();
        }

        CJ_InventoryDeviceTypeModel inventoryDeviceTypeModel = inventoryDeviceTypeList.get(i);

        // Both texts are set on every call, empty values included, so a recycled row never keeps
        // the previous item's text.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceTypeModel.getAssetName())) {
            viewHolder.deviceTypeTextView.setText(inventoryDeviceTypeModel.getAssetName());
        } else {
            viewHolder.deviceTypeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceTypeModel.getAssetType())) {
            viewHolder.assetTypeTextView.setText("资产类型: " + inventoryDeviceTypeModel.getAssetType());
        } else {
            viewHolder.assetTypeTextView.setText("资产类型: ");
        }

        return view;
    }

    private class InventoryDeviceTypeViewHolder {
        private TextView deviceTypeTextView;

        private TextView assetTypeTextView;
    }
}
