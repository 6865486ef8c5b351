/*
 * Binds a list of attendance check-in records to list rows, one row per record, each showing a
 * check-in line and an address. The list is supplied after construction through setRecordList, and
 * getCount reports zero while it is null, so no rows are built until a list arrives. getView
 * reuses recycled rows through a holder stored in the view's tag, and builds the check-in text
 * from the record's time and its abnormality reason code.
 */
package cn.melleria.app.pkb.pages.areacenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceRecordModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_AttendanceSignAdapter extends BaseAdapter {

    private Context mContext;
    private List<CJ_AttendanceRecordModel> recordList;

    public CJ_AttendanceSignAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the reference as given without calling notifyDataSetChanged, so a view already using
     * this adapter shows the new records only after it is notified.
     */
    public void setRecordList(List<CJ_AttendanceRecordModel> recordList) {
        this.recordList = recordList;
    }


    @Override
    public int getCount() {
        return recordList != null ? recordList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than records when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AttendanceSignViewHolder holder;

        // A null convertView means there is no recycled row, so a row is inflated and its holder
        // attached as the tag; otherwise the holder from that earlier inflation is reused and
        // findViewById is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attendancesign, parent, false);
            holder = new AttendanceSignViewHolder();
            holder.checkTimeTextView = (TextView) convertView.findViewById(R.id.textview_attendanceSign_checkTime);
            holder.signAddrTextView = (TextView) convertView.findViewById(R.id.textview_attendanceSign_addr);

            convertView.setTag(holder);
        } else {
            holder = (AttendanceSignViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so the list is non-null here.
        CJ_AttendanceRecordModel model = recordList.get(position);

        String code ;

        if (!GeneralUtils.isNullOrZeroLenght(model.getCheckTime())) {
            code = model.getCheckTime();
        } else {
            code = "";
        }
        // Each of the three listed reason codes appends its own label after the time; any other
        // code, or a null or empty reason, gets the normal-location label. Example: time "08:30"
        // with reason "3029002" gives "08:30打卡 (超出范围)", while an empty time and no reason gives
        // "打卡 (位置正常)".
        if(!GeneralUtils.isNullOrZeroLenght(model.getAbnorReason())){
            if(model.getAbnorReason().equals("3029001")){
                code = code.concat("打卡 ");
                code = code.concat("(定位异常)");
            }else if(model.getAbnorReason().equals("3029002")){
                code = code.concat("打卡 ");
                code = code.concat("(超出范围)");
            }else if(model.getAbnorReason().equals("3029003")){
                code = code.concat("打卡 ");
                code = code.concat("(其他异常)");
            }else {
                code = code.concat("打卡 ");
                code = code.concat("(位置正常)");
            }
        }else {
            code = code.concat("打卡 ");
            code = code.concat("(位置正常)");
        }


        holder.checkTimeTextView.setText(code);

        // The address is always set, even to an empty string, so a recycled row never keeps the
        // previous record's address.
        if (!GeneralUtils.isNullOrZeroLenght(model.getAddr())) {
            holder.signAddrTextView.setText(model.getAddr());
        } else {
            holder.signAddrTextView.setText("");
        }

        return convertView;

    }




    private class AttendanceSignViewHolder {
        private TextView checkTimeTextView;      // 签到时间
        private TextView signAddrTextView;   // 地址位置

    }

}
