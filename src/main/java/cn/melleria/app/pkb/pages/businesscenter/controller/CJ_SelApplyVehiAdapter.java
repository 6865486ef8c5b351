/*
 * Shows selectable vehicle models as rows of the item_selapplyvehi layout. Each row has a title of
 * VIN plus stock and pledge status, a detail line of price and warehouse address, and a selection
 * image whose visibility follows the model's selection tag. setSelApplyVehiModelList supplies the
 * list, and getView inflates each row once, caches its three views in a holder stored as the tag,
 * and rebinds the model at that position through setSelApplyVehiModel. The image has no click
 * handling here, so selection changes come from outside the adapter.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_SelApplyVehiAdapter extends BaseAdapter {
    private Context mContext;

    private List<CJ_SelApplyVehiModel> selApplyVehiModelList;

    /**
     * Only the reference is replaced; after changing the list or a model's tag, the caller calls
     * notifyDataSetChanged to redraw.
     */
    public void setSelApplyVehiModelList(List<CJ_SelApplyVehiModel> selApplyVehiModelList) {
        this.selApplyVehiModelList = selApplyVehiModelList;
    }

    public CJ_SelApplyVehiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return selApplyVehiModelList != null ? selApplyVehiModelList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView;
        SelApplyVehiViewHolder holder;
        if (view != null) {
            convertView = view;
            holder = (SelApplyVehiViewHolder) convertView.getTag();
        } else {
            // The layout is fixed, so it must hold both title TextViews and the selection
            // ImageView found below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selapplyvehi, viewGroup, false);
            holder = new SelApplyVehiViewHolder();
            holder.vehiTitleTextView = (TextView) convertView
                    .findViewById(R.id.textView_selApplyVehi_vehicleTitle);

            holder.vehiDetailTitleTextView = (TextView) convertView
                    .findViewById(R.id.textView_selApplyVehi_detailVehicleTitle);

            //选中标记
            holder.selVehiImageView = (ImageView) convertView
                    .findViewById(R.id.imageView_selApplyVehi_image);

            convertView.setTag(holder);
        }

        // Every call rebinds, so a recycled row shows the model at position i and not the one it
        // was created for.
        holder.setSelApplyVehiModel(selApplyVehiModelList.get(i));
        return convertView;
    }

    private class SelApplyVehiViewHolder {

        private TextView vehiTitleTextView;

        private TextView vehiDetailTitleTextView;

        private ImageView selVehiImageView;

        private CJ_SelApplyVehiModel selApplyVehiModel;

        public void setSelApplyVehiModel(CJ_SelApplyVehiModel selApplyVehiModel) {
            this.selApplyVehiModel = selApplyVehiModel;

            // Tag value 2 alone makes the image visible; any other value hides it with GONE.
            if (selApplyVehiModel.getIsSelectVehiTag() == 2) {
                selVehiImageView.setVisibility(View.VISIBLE);
            } else {
                selVehiImageView.setVisibility(View.GONE);
            }

            String selectVehiTitle = "";


            if (!GeneralUtils.isNullOrZeroLenght(selApplyVehiModel.getVin())) {
                selectVehiTitle = selApplyVehiModel.getVin();
            }

            //库存状态和质押状态
            String stockStatus = "";
            if (!GeneralUtils.isNullOrZeroLenght(selApplyVehiModel.getStatusName())) {
                stockStatus = selApplyVehiModel.getStatusName();
            }

            if (!GeneralUtils.isNullOrZeroLenght(selApplyVehiModel.getPledgeStatusName())) {
                // Status "S" with pledge "P" yields "S/P". A missing status still leaves the
                // separator, giving "/P".
                stockStatus = stockStatus.concat("/").concat(selApplyVehiModel.getPledgeStatusName());
            }

            if (!GeneralUtils.isNullOrZeroLenght(stockStatus)) {
                // Status text is wrapped in parentheses after the VIN, so VIN "V" gives "V(S/P)";
                // with no status the title is the bare VIN.
                selectVehiTitle = selectVehiTitle.concat("(").concat(stockStatus).concat(")");
            }

            vehiTitleTextView.setText(selectVehiTitle);

            String selectVehiDetailTitle = "";

            if (!GeneralUtils.isNullOrZeroLenght(selApplyVehiModel.getRetailPrice())) {
                // The price sits in parentheses with the address appended directly after it: price
                // "100" and address "A" give "(价格: 100)A".
                selectVehiDetailTitle = "(价格: ".concat(selApplyVehiModel.getRetailPrice()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(selApplyVehiModel.getWarehAddr())) {
                selectVehiDetailTitle = selectVehiDetailTitle.concat(selApplyVehiModel.getWarehAddr());
            }

            vehiDetailTitleTextView.setText(selectVehiDetailTitle);
        }
    }
}
