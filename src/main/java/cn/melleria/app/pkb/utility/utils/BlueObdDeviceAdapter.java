/*
 * Adapter that fills a ListView with BlueObdDeviceObj rows, one row per list element. Empty fields
 * are shown as fixed label text. Each row's copy button hands that row's object to a listener
 * registered by the owner, which BlueObdDeviceDialog sets to itself. The list and the listener
 * must both be set before rows are drawn or clicked.
 */
package cn.melleria.app.pkb.utility.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.BlueObdDeviceObj;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class BlueObdDeviceAdapter extends BaseAdapter {

    private BlueObdDeviceOnListener blueObdDeviceListener;
    private List<BlueObdDeviceObj> obdDeviceList;
    private Context mContext;

    public BlueObdDeviceAdapter(Context context) {
        mContext = context;
    }

    public void setBlueObdDeviceListener(BlueObdDeviceOnListener blueObdDeviceListener) {
        this.blueObdDeviceListener = blueObdDeviceListener;
    }

    /**
     * Only the reference is stored and notifyDataSetChanged is not called. A later change shows
     * only when the ListView next asks for its views.
     */
    public void setObdDeviceList(List<BlueObdDeviceObj> obdDeviceList) {
        this.obdDeviceList = obdDeviceList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position in that case.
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
        BlueObdDeviceViewHolder holder;
        // Passing parent with attachToRoot false lets the inflated row take layout params from the
        // ListView without being added to it here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout
                    .item_dialog_blueobd, parent, false);
            holder = new BlueObdDeviceViewHolder();
            holder.deviceNameTextView = convertView.findViewById(R.id.textView_blueObdList_deviceName);
            holder.deviceNoTextView = convertView.findViewById(R.id.textView_blueObdList_deviceNo);
            holder.vinNumberTextView = convertView.findViewById(R.id.textView_blueObdList_vinNumber);
            holder.deviceStatusTextView = convertView.findViewById(R.id.textView_blueObdList_deviceStatus);
            holder.devicePowerTextView = convertView.findViewById(R.id.textView_blueObdList_devicePower);
            holder.copyInforButton = convertView.findViewById(R.id.button_blueObdList_copyInfor);
            // The holder is kept in the view's tag, so a recycled convertView reuses its looked-up
            // children instead of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (BlueObdDeviceViewHolder) convertView.getTag();
        }

        // A null or empty value in any field below falls back to its label text, for example
        // "设备名称" when there is no device name.
        final BlueObdDeviceObj obj = this.obdDeviceList.get(position);
        if (!GeneralUtils.isNullOrZeroLenght(obj.getDeviceName())) {
            holder.deviceNameTextView.setText(obj.getDeviceName());
        } else {
            holder.deviceNameTextView.setText("设备名称");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obj.getDeviceNo())) {
            holder.deviceNoTextView.setText(obj.getDeviceNo());
        } else {
            holder.deviceNoTextView.setText("设备编号");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obj.getVinNumber())) {
            holder.vinNumberTextView.setText(obj.getVinNumber());
        } else {
            holder.vinNumberTextView.setText("车架号");
        }

        // Only "1" and "0" map to a state; any other value, as well as an empty one, shows the
        // bare label.
        if (!GeneralUtils.isNullOrZeroLenght(obj.getDeviceStatus())) {
            if (obj.getDeviceStatus().equals("1")) {
                holder.deviceStatusTextView.setText("obd状态: 在车上");
            } else if (obj.getDeviceStatus().equals("0")) {
                holder.deviceStatusTextView.setText("obd状态: 不在车上");
            } else {
                holder.deviceStatusTextView.setText("obd状态:");
            }
        } else {
            holder.deviceStatusTextView.setText("obd状态:");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obj.getDevicePower())) {
            // The value is appended after the label, so "85" is shown as "电量: 85".
            holder.devicePowerTextView.setText("电量: " + obj.getDevicePower());
        } else {
            holder.devicePowerTextView.setText("电量:");
        }
        // A new click listener is set on every bind. A recycled row would otherwise still report
        // the object of the row it showed before. blueObdDeviceListener is called without a null
        // check, so it must be set first.
        holder.copyInforButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdDeviceListener.copyBlueObdInforButtonClick(obj);
            }
        });

        return convertView;
    }

    /**
     * Caches the six child views of one row layout.
     */
    private class BlueObdDeviceViewHolder {
        private TextView deviceNameTextView;
        private TextView deviceNoTextView;
        private TextView vinNumberTextView;
        private TextView deviceStatusTextView;
        private TextView devicePowerTextView;
        private Button copyInforButton;
    }

    /**
     * Receives the device object of the row whose copy button was clicked.
     */
    public interface BlueObdDeviceOnListener {

        void copyBlueObdInforButtonClick(final BlueObdDeviceObj obj);

    }
}
