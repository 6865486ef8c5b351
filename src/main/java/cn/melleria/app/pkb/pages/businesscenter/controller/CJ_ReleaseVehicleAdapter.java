/*
 * Shows release-vehicle models as rows of the item_selapplyvehi layout. Each row has a title of
 * VIN plus stock and pledge status, a detail line of price and warehouse address, and a selection
 * image. The list comes from setReleaseVehicleModelList, and getView binds the model at each
 * position through the holder's setReleaseVehicleModel. A tap on the image passes the row position
 * to the ReleaseVehicleOnListener given to setmListener, so the host decides how to react.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_ReleaseVehicleAdapter extends BaseAdapter {
    private Context mContext;

    private List<CJ_ReleaseVehicleModel> releaseVehicleModelList;

    private ReleaseVehicleOnListener mListener;

    /**
     * Only the reference is replaced; the caller calls notifyDataSetChanged so rows redraw, for
     * example after changing a model's selection tag.
     */
    public void setReleaseVehicleModelList(List<CJ_ReleaseVehicleModel> releaseVehicleModelList) {
        this.releaseVehicleModelList = releaseVehicleModelList;
    }

    /**
     * The listener must be set before any selection image can be tapped, because the click handler
     * calls it without a null check.
     */
    public void setmListener(ReleaseVehicleOnListener mListener) {
        this.mListener = mListener;
    }

    public CJ_ReleaseVehicleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return releaseVehicleModelList != null ? releaseVehicleModelList.size() : 0;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View convertView;
        ReleaseVehicleViewHolder holder;
        if (view != null) {
            convertView = view;
            holder = (ReleaseVehicleViewHolder) convertView.getTag();
        } else {
            // The layout is fixed here, so it must contain the two title TextViews and the
            // selection ImageView looked up below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selapplyvehi, viewGroup, false);
            holder = new ReleaseVehicleViewHolder();

            holder.vehiTitleTextView = (TextView) convertView.findViewById(R.id.textView_selApplyVehi_vehicleTitle);

            holder.vehiDetailTitleTextView = (TextView) convertView
                    .findViewById(R.id.textView_selApplyVehi_detailVehicleTitle);

            //选中标记
            holder.selVehiImageView = (ImageView) convertView.findViewById(R.id.imageView_selApplyVehi_image);

            convertView.setTag(holder);
        }

        holder.setReleaseVehicleModel(releaseVehicleModelList.get(i));
        // A new click listener is attached on every bind, so a recycled image reports the current
        // position i rather than the position it was first bound at.
        holder.selVehiImageView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.selectReleaseVehicleClick(i);
            }
        });

        return convertView;
    }

    private class ReleaseVehicleViewHolder {

        private TextView vehiTitleTextView;

        private TextView vehiDetailTitleTextView;

        private ImageView selVehiImageView;

        private CJ_ReleaseVehicleModel releaseVehicleModel;

        public void setReleaseVehicleModel(CJ_ReleaseVehicleModel releaseVehicleModel) {
            this.releaseVehicleModel = releaseVehicleModel;
            // Only tag value 2 shows the image; any other value hides it with GONE, which also
            // removes it from the row's layout.
            if (releaseVehicleModel.getIsSelectVehiTag() == 2) {
                selVehiImageView.setVisibility(View.VISIBLE);
            } else {
                selVehiImageView.setVisibility(View.GONE);
            }

            String selectVehiTitle = "";


            if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getVin())) {
                selectVehiTitle = releaseVehicleModel.getVin();
            }

            //库存状态和质押状态
            String stockStatus = "";
            if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getStatusName())) {
                stockStatus = releaseVehicleModel.getStatusName();
            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getPledgeStatusName())) {
                // Status "S" with pledge "P" gives "S/P"; with no status the result starts with
                // the separator, as in "/P".
                stockStatus = stockStatus.concat("/").concat(releaseVehicleModel.getPledgeStatusName());
            }

            if (!GeneralUtils.isNullOrZeroLenght(stockStatus)) {
                // The status part is added only when at least one status exists. VIN "V" with
                // "S/P" shows "V(S/P)", and a missing VIN leaves just "(S/P)".
                selectVehiTitle = selectVehiTitle.concat("(").concat(stockStatus).concat(")");
            }

            vehiTitleTextView.setText(selectVehiTitle);

            String selectVehiDetailTitle = "";

            if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getRetailPrice())) {
                // The price comes first in parentheses, then the address with no separator: price
                // "100" and address "A" give "(价格: 100)A".
                selectVehiDetailTitle = "(价格: ".concat(releaseVehicleModel.getRetailPrice()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getWarehAddr())) {
                selectVehiDetailTitle = selectVehiDetailTitle.concat(releaseVehicleModel.getWarehAddr());
            }

            vehiDetailTitleTextView.setText(selectVehiDetailTitle);
        }
    }

    /**
     * The callback for taps on the selection image; i is the adapter position of the tapped row.
     */
    public interface ReleaseVehicleOnListener {
        void selectReleaseVehicleClick(int i);
    }
}
