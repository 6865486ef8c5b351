/*
 * Renders a list of CJ_PatrolVehiModel records as rows of an Android list view. The caller builds
 * the adapter with a context and a row layout, then supplies the data with setPatrolCertiKeyList.
 * getCount reports the list's size, or zero while no list is set. Each getView call inflates the
 * row layout, gathers its child views into a PatrolCertiKeyViewHolder, and hands that holder the
 * model for the position. The holder writes the labelled text fields and picks the check status
 * text, colour and tag image from two string flags on the model.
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
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PatrolCertiKeyAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and, from inside the holder, to resolve the colour resources for the
     * check status text.
     */
    private Context mContext;
    /**
     * Layout inflated for every row; it must contain each view id that getView looks up, because
     * the holder writes to all of them.
     */
    private int mLayoutRes;
    /**
     * Stored as the reference passed in, so getCount and getView read whatever the list holds when
     * rows are next drawn.
     */
    private List<CJ_PatrolVehiModel> patrolCertiKeyList;

    public CJ_PatrolCertiKeyAdapter(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
    }

    public void setPatrolCertiKeyList(List<CJ_PatrolVehiModel> patrolCertiKeyList) {
        this.patrolCertiKeyList = patrolCertiKeyList;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty, so the list view asks for no row before
        // data arrives.
        return patrolCertiKeyList != null ? patrolCertiKeyList.size() : 0;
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
    public View getView(int position, View contentView, ViewGroup parent) {
        // The view passed in is replaced, so each row gets a freshly inflated layout and a new
        // holder on every call.
        contentView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
        PatrolCertiKeyViewHolder holder = new PatrolCertiKeyViewHolder();
        holder.brandNameTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_brandName);
        holder.vinNumberTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_vinNumber);
        holder.checkStatusTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_checkStatus);
        holder.checkTagImageView = (ImageView) contentView.findViewById(R.id.imageView_patrolCertiKey_checkTag);
        holder.pledgeStatusTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_pledgeStatus);
        holder.vehiStatusTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_vehiStatus);
        holder.vehiColorTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_vehiColor);
        holder.keyNumTextView = (TextView) contentView.findViewById(R.id.textView_patrolCertiKey_keyNum);
        contentView.setTag(holder);

        // The position is in range because getCount bounds positions by the size of this same
        // list.
        CJ_PatrolVehiModel certiKeyModel = patrolCertiKeyList.get(position);
        holder.setCertiKeyModel(certiKeyModel);

        return contentView;
    }

    private class PatrolCertiKeyViewHolder {
        private TextView brandNameTextView;
        private TextView vinNumberTextView;
        private TextView checkStatusTextView;
        private ImageView checkTagImageView;
        private TextView pledgeStatusTextView;
        private TextView vehiStatusTextView;
        private TextView vehiColorTextView;
        private TextView keyNumTextView;
        private CJ_PatrolVehiModel certiKeyModel;

        /**
         * Each field shows its label prefix followed by the model value when isNullOrZeroLenght is
         * false for that value, and the bare prefix otherwise. The VIN differs: it shows the value
         * alone, or only the "车架号:" label when the value is blank.
         */
        public void setCertiKeyModel(CJ_PatrolVehiModel certiKeyModel) {
            this.certiKeyModel = certiKeyModel;
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getBrandName())) {
                brandNameTextView.setText("品牌:" + certiKeyModel.getBrandName());
            } else {
                brandNameTextView.setText("品牌:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getVin())) {
                vinNumberTextView.setText(certiKeyModel.getVin());
            } else {
                vinNumberTextView.setText("车架号:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getPledgeStatusName())) {
                pledgeStatusTextView.setText("质押状态:" + certiKeyModel.getPledgeStatusName());
            } else {
                pledgeStatusTextView.setText("质押状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getStatusName())) {
                vehiStatusTextView.setText("车辆状态:" + certiKeyModel.getStatusName());
            } else {
                vehiStatusTextView.setText("车辆状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getColor())) {
                vehiColorTextView.setText("车辆颜色:" + certiKeyModel.getColor());
            } else {
                vehiColorTextView.setText("车辆颜色:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getKeyDefNum())) {
                keyNumTextView.setText("钥匙数量:" + certiKeyModel.getKeyDefNum());
            } else {
                keyNumTextView.setText("钥匙数量:");
            }
            // A keyAndCertiFlag equal to "1" shows "已核查" in black with bg_check_remark02. In every
            // other case localKeyCert decides: "1" gives "已核查" with bg_check_remark01, and
            // anything else gives red "点击核实" with the tag image hidden. For example, flag "0" with
            // localKeyCert "1" yields remark01, and flag "1" with localKeyCert "0" yields
            // remark02. All four branches make the status text visible.
            if (GeneralUtils.isNullOrZeroLenght(certiKeyModel.getKeyAndCertiFlag())) {
                if (certiKeyModel.getLocalKeyCert().equals("1")) {
                    checkStatusTextView.setVisibility(View.VISIBLE);
                    checkStatusTextView.setText("已核查");
                    checkStatusTextView.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                    checkTagImageView.setVisibility(View.VISIBLE);
                    checkTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                } else {
                    checkStatusTextView.setVisibility(View.VISIBLE);
                    checkStatusTextView.setText("点击核实");
                    checkStatusTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                    // GONE removes the tag image from the layout, not just from view, for rows
                    // still waiting to be verified.
                    checkTagImageView.setVisibility(View.GONE);
                }
            } else {
                // Only this branch uses bg_check_remark02, so that image marks rows cleared by
                // keyAndCertiFlag rather than by localKeyCert.
                if (certiKeyModel.getKeyAndCertiFlag().equals("1")) {
                    checkStatusTextView.setVisibility(View.VISIBLE);
                    checkStatusTextView.setText("已核查");
                    checkStatusTextView.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                    checkTagImageView.setVisibility(View.VISIBLE);
                    checkTagImageView.setImageResource(R.mipmap.bg_check_remark02);
                } else {
                    // A non-empty flag other than "1" falls back to the same localKeyCert rule as
                    // the empty-flag case above.
                    if (certiKeyModel.getLocalKeyCert().equals("1")) {
                        checkStatusTextView.setVisibility(View.VISIBLE);
                        checkStatusTextView.setText("已核查");
                        checkStatusTextView.setTextColor(mContext.getResources().getColor(R.color.bg_black));
                        checkTagImageView.setVisibility(View.VISIBLE);
                        checkTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    } else {
                        checkStatusTextView.setVisibility(View.VISIBLE);
                        checkStatusTextView.setText("点击核实");
                        checkStatusTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                        checkTagImageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
