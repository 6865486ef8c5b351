/*
 * Builds the rows of a batch-patrol list that shows the result of checking each vehicle. The owner
 * gives a layout resource and a list of CJ_PatrolVehiModel, and getView inflates the layout,
 * collects its six views in a holder, tags the row with it and writes the model's fields straight
 * into the views. The title joins the brand, the result text from
 * VehicleStatusModel.resultConvertWithString and a mark chosen from the server value
 * getCheckStatus and the local value getLocalCheckStatus. Colour and VIN are shown without labels,
 * pledge and vehicle status with labels, and the selection icon follows getIsSelVehiTag.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/***********************************
*****巡检车辆反馈列表Adapter*****
*********************************************/
public class CJ_BatchPatrolVehiFeedbackAdapter extends BaseAdapter {

    /**
     * A plain holder for the six row views. It has no binding method, so getView fills the views
     * itself.
     */
    private static class BatchVehiFeedbackViewHolder {
        private TextView tittleTextView, pledgeStatusTextView, vehiStatusTextView, colorTextView, vinTextView;
        private ImageView selTagImageView;
    }

    /**
     * The caller's list, read by getCount and getView. It is null until setBatchVehiList runs, and
     * the list then shows no rows.
     */
    private List<CJ_PatrolVehiModel> batchVehiList;
    private int mLayoutRes;
    private Context mContext;
    public CJ_BatchPatrolVehiFeedbackAdapter(Context context, int resId) {
        this.mContext = context;
        this.mLayoutRes = resId;
    }

    public void setBatchVehiList(List<CJ_PatrolVehiModel> batchVehiList) {
        this.batchVehiList = batchVehiList;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getView is never called, because getView indexes
        // batchVehiList without a null check.
        return batchVehiList != null ? batchVehiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so every view below is
        // set from the current model alone.
        View itemView  = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);

        BatchVehiFeedbackViewHolder viewHolder = new BatchVehiFeedbackViewHolder();
        viewHolder.tittleTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_tittle);
        viewHolder.colorTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_color);
        viewHolder.vinTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_vin);
        viewHolder.selTagImageView = (ImageView)itemView.findViewById(R.id.imageView_batchVehiFeedbackList_selTag);
        viewHolder.pledgeStatusTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_pledgeStatus);
        viewHolder.vehiStatusTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_vehiStatus);
        itemView.setTag(viewHolder);

        CJ_PatrolVehiModel vehiModel = batchVehiList.get(position);

        // The title takes the form brand + "->(" + result text + ")" + mark. Example: brand "B", a
        // result converted to "R" and a check status of "1" give "B->(R)✔️".
        String s = "";
        if (! GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName())) {
            s = vehiModel.getBrandName();
        }
        // When there is no server check status, the local status alone decides: "1" gives "❗" and
        // anything else gives "❌".
        if (GeneralUtils.isNullOrZeroLenght(vehiModel.getCheckStatus())) {
            if (GeneralUtils.isNullOrZeroLenght(vehiModel.getLocalCheckStatus()) ||
                    ! vehiModel.getLocalCheckStatus().equals("1")) {
                s = s.concat("->(".concat(VehicleStatusModel.resultConvertWithString(vehiModel.getResult())).concat(")❌"));
            } else {
                s = s.concat("->(".concat(VehicleStatusModel.resultConvertWithString(vehiModel.getResult())).concat(")❗"));
            }

        } else {
            // A server status of "1" gives "✔️" whatever the local status is. Otherwise a local
            // "1" gives "❗", and every other case gives "❌". All four branches convert the same
            // getResult value.
            if (vehiModel.getCheckStatus().equals("1")) {
                s = s.concat("->(".concat(VehicleStatusModel.resultConvertWithString(vehiModel.getResult())).concat(")✔️"));
            } else if (! GeneralUtils.isNullOrZeroLenght(vehiModel.getLocalCheckStatus()) &&
                    vehiModel.getLocalCheckStatus().equals("1")) {
                s = s.concat("->(".concat(VehicleStatusModel.resultConvertWithString(vehiModel.getResult())).concat(")❗"));
            } else {
                s = s.concat("->(".concat(VehicleStatusModel.resultConvertWithString(vehiModel.getResult())).concat(")❌"));
            }

        }

        viewHolder.tittleTextView.setText(s);
        // Colour and VIN are shown without a label and are blanked with an empty string when
        // missing, unlike the labelled status lines below.
        if (!GeneralUtils.isNullOrZeroLenght(vehiModel.getColor())) {
            viewHolder.colorTextView.setText(vehiModel.getColor());
        } else {
            viewHolder.colorTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehiModel.getVin())) {
            viewHolder.vinTextView.setText(vehiModel.getVin());
        } else {
            viewHolder.vinTextView.setText("");
        }

        // Only the exact string "2" shows the selected icon. A missing value or any other value
        // shows the normal icon.
        if (! GeneralUtils.isNullOrZeroLenght(vehiModel.getIsSelVehiTag())) {
            if (vehiModel.getIsSelVehiTag().equals("2")) {
                viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_sel);
            } else {
                viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
            }
        } else {
            viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
        }

        // Pledge status and vehicle status keep their label even when the value is missing, and
        // only then is the value appended.
        if (! GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName())) {
            viewHolder.pledgeStatusTextView.setText("质押状态:".concat(vehiModel.getPledgeStatusName()));
        } else {
            viewHolder.pledgeStatusTextView.setText("质押状态:");
        }

        if (! GeneralUtils.isNullOrZeroLenght(vehiModel.getStatusName())) {
            viewHolder.vehiStatusTextView.setText("车辆状态:".concat(vehiModel.getStatusName()));
        } else {
            viewHolder.vehiStatusTextView.setText("车辆状态:");
        }

        return itemView;
    }
}
