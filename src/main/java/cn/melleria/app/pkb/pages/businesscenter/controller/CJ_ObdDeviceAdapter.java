/*
 * Fills list rows describing OBD devices, one for each CJ_ObdDeviceModel, and forwards taps on
 * each row's bind button to an ObdDeviceOnItemListener. The caller sets the row layout at
 * construction, then supplies the device list and the listener. getView inflates a new row on
 * every call, then fills in the shop, the brand and bank line, the device code, the status, the
 * VIN line, the button label and the remark from the record at that position. The button label and
 * whether the VIN line is visible depend on bindFlag, the bound and read VINs, and
 * ObdDeviceExtensionKt.isShowBind.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdDeviceModel;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.ObdDeviceExtensionKt;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_ObdDeviceAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    private List<CJ_ObdDeviceModel> obdDeviceList;
    
    /**
     * Must be set through setmListener before any button is tapped, because the click handler
     * calls it directly.
     */
    private ObdDeviceOnItemListener mListener;

    /**
     * Called with the record of the row whose button was tapped, which the row captured when it
     * was built.
     */
    public interface ObdDeviceOnItemListener {
        void obdDeviceBindAndUnbindButtonClick(CJ_ObdDeviceModel obdDeviceModel);
    }
    
    public CJ_ObdDeviceAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    public void setObdDeviceList(List<CJ_ObdDeviceModel> obdDeviceList) {
        this.obdDeviceList = obdDeviceList;
    }
    public void setmListener(ObdDeviceOnItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return this.obdDeviceList != null ? this.obdDeviceList.size() : 0;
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
        // convertView is overwritten, so every call builds a new row and holder. A view that a
        // branch below leaves untouched therefore keeps its layout default, never an earlier
        // record's value.
        convertView = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, parent, false);
        ObdDeviceViewHolder holder = new ObdDeviceViewHolder();
        holder.ptlShopNameTextView = convertView.findViewById(R.id.textView_obdDevice_ptlShopName);
        holder.brandOrBankTextView = convertView.findViewById(R.id.textView_obdDevice_brandOrBank);
        holder.deviceCodeTextView = convertView.findViewById(R.id.textView_obdDevice_deviceCode);
        holder.deviceStatusTextView = convertView.findViewById(R.id.textView_obdDevice_deviceStatus);
        holder.bindDeviceView = convertView.findViewById(R.id.view_obdDevice_bindDevice);
        holder.bindDeviceVinTextView = convertView.findViewById(R.id.textView_obdDevice_bindDeviceVin);
        holder.bindDeviceTagButton = convertView.findViewById(R.id.button_obdDevice_bindDeviceTag);
        holder.remarkTextView = convertView.findViewById(R.id.textView_obdDevice_remark);
        convertView.setTag(holder);

        // Declared final so that the click handler created below can capture this position's
        // record.
        final CJ_ObdDeviceModel obdDeviceModel = this.obdDeviceList.get(position);

        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getPtlShopName())) {
            holder.ptlShopNameTextView.setText(obdDeviceModel.getPtlShopName());
        } else {
            holder.ptlShopNameTextView.setText("");
        }

        // The brand and city each go in parentheses, followed by the three bank names with no
        // separator. Brand "A", city "S" and banks "B" and "C" give "(A)(S)BC".
        String stringTempTemp = "";
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBrandName())) {
            stringTempTemp = stringTempTemp.concat("(").concat(obdDeviceModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getCityName())) {
            stringTempTemp = stringTempTemp.concat("(").concat(obdDeviceModel.getCityName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameZong())) {
            stringTempTemp = stringTempTemp.concat(obdDeviceModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameFen())) {
            stringTempTemp = stringTempTemp.concat(obdDeviceModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameZhi())) {
            stringTempTemp = stringTempTemp.concat(obdDeviceModel.getBankNameZhi());
        }
        holder.brandOrBankTextView.setText(stringTempTemp);
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getDevNo())) {
            holder.deviceCodeTextView.setText(obdDeviceModel.getDevNo());
        } else {
            holder.deviceCodeTextView.setText("");
        }
        // Status codes "1" to "5" map to fixed labels. Any other non-empty code leaves the text
        // the layout defines.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getDevStatus())) {
            if (obdDeviceModel.getDevStatus().equals("1")) {
                holder.deviceStatusTextView.setText("闲置");
            } else if (obdDeviceModel.getDevStatus().equals("2")) {
                holder.deviceStatusTextView.setText("使用");
            } else if (obdDeviceModel.getDevStatus().equals("3")) {
                holder.deviceStatusTextView.setText("维修中");
            } else if (obdDeviceModel.getDevStatus().equals("4")) {
                holder.deviceStatusTextView.setText("报废待确认");
            } else if (obdDeviceModel.getDevStatus().equals("5")) {
                holder.deviceStatusTextView.setText("报废");
            }
        } else {
            holder.deviceStatusTextView.setText("");
        }

        // The VIN line is hidden only when both VINs are empty. Otherwise the bound VIN takes
        // precedence over the read VIN: bound "V1" with read "V2" shows "V1(绑定)".
        if (GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindVin()) && GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getReadVin())) {
            holder.bindDeviceView.setVisibility(View.GONE);
        } else {
            holder.bindDeviceView.setVisibility(View.VISIBLE);
            if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindVin())) {
                holder.bindDeviceVinTextView.setText(obdDeviceModel.getBindVin().concat("(绑定)"));
            } else if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getReadVin())) {
                holder.bindDeviceVinTextView.setText(obdDeviceModel.getReadVin().concat("(读取)"));
            } else {
                holder.bindDeviceVinTextView.setText("设备没有启用");
            }
        }
        // bindFlag "1" gives the button the unbind label. Any other non-empty flag shows the bind
        // label only when isShowBind returns true; when it returns false, bindDeviceView is
        // hidden, overriding the visibility set above. An empty flag shows the bind label.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindFlag())) {
            if (obdDeviceModel.getBindFlag().equals("1")) {
                holder.bindDeviceTagButton.setText("解绑");
            } else {
                if (ObdDeviceExtensionKt.isShowBind(obdDeviceModel)) {
                    holder.bindDeviceTagButton.setText("绑定");
                }else {
                    holder.bindDeviceView.setVisibility(View.GONE);
                }
            }
        } else {
            holder.bindDeviceTagButton.setText("绑定");
        }
        // The handler passes this row's captured record to the listener.
        holder.bindDeviceTagButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                mListener.obdDeviceBindAndUnbindButtonClick(obdDeviceModel);
            }
        });

        // When there is no remark, the view is set to GONE instead of left blank, so it takes no
        // space in the row.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getRemark())) {
            holder.remarkTextView.setVisibility(View.VISIBLE);
            holder.remarkTextView.setText("备注:".concat(obdDeviceModel.getRemark()));
        }else {
            holder.remarkTextView.setVisibility(View.GONE);
            holder.remarkTextView.setText("");
        }

        return convertView;
    }

    private class ObdDeviceViewHolder {
        private TextView ptlShopNameTextView;
        private TextView brandOrBankTextView;
        private TextView deviceCodeTextView;
        private TextView deviceStatusTextView;
        private View bindDeviceView;
        private TextView bindDeviceVinTextView;
        private Button bindDeviceTagButton;
        private TextView remarkTextView;
    }
}
