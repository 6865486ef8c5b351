/*
 * Binds a list of spot-check task records to rows of a ListView or other AdapterView. The caller
 * supplies a row layout id at construction and the records through setSpotCheckTaskList. getCount
 * reports how many records there are, and getView inflates or recycles a row, caching its seven
 * child views in a holder stored as the view tag. The holder then writes each record field into
 * its view, with fixed fallback text when a field is null or empty, so a recycled row never keeps
 * values from a previous record.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_SpotCheckTaskModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_SpotCheckTaskAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayoutRes;

    /**
     * Held by reference, not copied, and null is treated as an empty list by getCount.
     */
    private List<CJ_SpotCheckTaskModel> spotCheckTaskList;

    public CJ_SpotCheckTaskAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged afterwards for an
     * attached list view to redraw.
     */
    public void setSpotCheckTaskList(List<CJ_SpotCheckTaskModel> spotCheckTaskList) {
        this.spotCheckTaskList = spotCheckTaskList;
    }

    @Override
    public int getCount() {
        return spotCheckTaskList != null ? spotCheckTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpotCheckTaskViewHolder spotCheckTaskViewHolder;

        // A null convertView means no row is available for reuse. The layout is inflated with
        // attachToRoot false, so it takes the parent's layout params but is added by the list
        // itself, and its child views are looked up once and cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            spotCheckTaskViewHolder = new SpotCheckTaskViewHolder();
            spotCheckTaskViewHolder.vinNumberTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_vinNumber);
            spotCheckTaskViewHolder.colorTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_color);
            spotCheckTaskViewHolder.warehTypeTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_warehType);
            spotCheckTaskViewHolder.certiCodeTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_certiCode);
            spotCheckTaskViewHolder.warehAddrTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_warehAddr);
            spotCheckTaskViewHolder.checkStatusTextView = (TextView) convertView.findViewById(R.id.textView_spotCheckTask_checkStatus);
            spotCheckTaskViewHolder.checkStatusTagImageView = (ImageView) convertView.findViewById(R.id.imageView_spotCheckTask_checkStatusTag);
            convertView.setTag(spotCheckTaskViewHolder);
        } else {
            // A recycled row carries the holder set as its tag when it was first inflated, which
            // avoids repeating findViewById on every bind.
            spotCheckTaskViewHolder = (SpotCheckTaskViewHolder) convertView.getTag();
        }

        // Positions come from the list view and lie below getCount, so the list is non-null here.
        // A null element would fail inside setSpotCheckTaskModel.
        spotCheckTaskViewHolder.setSpotCheckTaskModel(spotCheckTaskList.get(position));

        return convertView;
    }

    private class SpotCheckTaskViewHolder {
        private TextView vinNumberTextView;
        private TextView colorTextView;
        private TextView warehTypeTextView;
        private TextView certiCodeTextView;
        private TextView warehAddrTextView;
        private TextView checkStatusTextView;
        private ImageView checkStatusTagImageView;

        private CJ_SpotCheckTaskModel spotCheckTaskModel;

        /**
         * Depending on the field, an empty value shows a blank, a placeholder label, or a prefix
         * with nothing after it.
         */
        public void setSpotCheckTaskModel(CJ_SpotCheckTaskModel spotCheckTaskM) {

            spotCheckTaskModel = spotCheckTaskM;

            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getVin())) {
                vinNumberTextView.setText(spotCheckTaskM.getVin());
            } else {
                vinNumberTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getColor())) {
                colorTextView.setText(spotCheckTaskM.getColor());
            } else {
                colorTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getWarehTypeName())) {
                warehTypeTextView.setText(spotCheckTaskM.getWarehTypeName());
            } else {
                warehTypeTextView.setText("库房类型");
            }

            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getCertiCode())) {
                certiCodeTextView.setText("合格证编号: ".concat(spotCheckTaskM.getCertiCode()));
            } else {
                certiCodeTextView.setText("合格证编号:");
            }

            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getWarehAddr())) {
                warehAddrTextView.setText("库房地址: ".concat(spotCheckTaskM.getWarehAddr()));
            } else {
                warehAddrTextView.setText("库房地址:");
            }

            // Only status "2" chooses the 已核查 label with image bg_check_remark02. Any other value,
            // and also null or empty, gets the 未核查 label with bg_check_remark03. The tag image is
            // made visible in every case.
            if (!GeneralUtils.isNullOrZeroLenght(spotCheckTaskM.getStatus())) {
                if (spotCheckTaskM.getStatus().equals("2")) {
                    checkStatusTextView.setText("已核查");
                    checkStatusTagImageView.setVisibility(View.VISIBLE);
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
                } else {
                    checkStatusTextView.setText("未核查");
                    checkStatusTagImageView.setVisibility(View.VISIBLE);
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
            } else {
                checkStatusTextView.setText("未核查");
                checkStatusTagImageView.setVisibility(View.VISIBLE);
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            }
        }
    }

}
