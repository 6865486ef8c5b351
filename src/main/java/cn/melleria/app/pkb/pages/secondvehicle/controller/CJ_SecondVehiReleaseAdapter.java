/*
 * Builds ListView rows for second-hand vehicle release entries, each showing brand, color and VIN,
 * plus a confirm button whose visibility depends on a string tag. The caller sets the layout
 * through the constructor, then the tag, the listener and the list through setters. getView reads
 * the tag on every call and the click handler reads the listener, so both must be set before rows
 * are shown or clicked. Row views are inflated once and their views kept in a holder on the view's
 * tag; on each bind the button gets a fresh click handler that reports the current row position to
 * the listener.
 */
package cn.melleria.app.pkb.pages.secondvehicle.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiReleaseModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;

/**发布二手车列表listView adapter
 */
public class CJ_SecondVehiReleaseAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Layout for new rows; it must contain the brand, color, VIN and confirm button ids looked up
     * in getView.
     */
    private int mLayoutRes;
    private ArrayList<CJ_SecondVehiReleaseModel> secondVehiReleaseList;
    /**
     * Compared with "1" in getView; it must be non-null by then, since equals is called on it.
     */
    private String secondVehiReleaseTag;
    /**
     * Receives confirm clicks; it must be set before any button can be clicked, because the click
     * handler calls it directly.
     */
    private SecondVehiReleaseOnItemListener mListener;

    public CJ_SecondVehiReleaseAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;

    }

    /*******************************************************************************************/
    /********************************** 全局变量设置 ********************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // 设置监听
    // ***********************************************************************
    public void setmListener(SecondVehiReleaseOnItemListener listener) {
        this.mListener = listener;
    }

    // ***********************************************************************
    // 设置标记
    // ***********************************************************************
    public void setSecondVehiReleaseTag(String secondVehiReleaseTag) {
        // Affects only rows bound after this call; rows already on screen keep their button state
        // until they are rebound.
        this.secondVehiReleaseTag = secondVehiReleaseTag;
    }

    // ***********************************************************************
    // 数据源
    // ***********************************************************************
    public void setSecondVehiReleaseList(ArrayList<CJ_SecondVehiReleaseModel> secondVehiReleaseList) {
        // Stores the reference only; no refresh is triggered here.
        this.secondVehiReleaseList = secondVehiReleaseList;
    }

    // ***********************************************************************
    // getCount
    // ***********************************************************************
    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return (this.secondVehiReleaseList != null) ? this.secondVehiReleaseList.size() : 0;
    }

    /*******************************************************************************************/
    /********************************** item view cache***************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // secondVehiReleaseViewHolder内部类定义
    // ***********************************************************************
    private class SecondVehiReleaseViewHolder {
        private TextView brandTextView;
        private TextView vehiColorTextView;
        private TextView vinTextView;
        /**
         * Declared as TextView, so the confirm element only needs to be a TextView or a subclass
         * such as Button.
         */
        private TextView confirmButton;
        private CJ_SecondVehiReleaseModel secondVehiReleaseModel;


        /**
         * Sets all three texts on every bind so a recycled row never keeps another entry's values;
         * the model must be non-null.
         */
        public void setSecondVehiReleaseModel(CJ_SecondVehiReleaseModel secondVehiReleaseModel) {
            this.secondVehiReleaseModel = secondVehiReleaseModel;
            if (!GeneralUtils.isNullOrZeroLenght(secondVehiReleaseModel.getBrandName())) {
                // A brand "X" shows as "品牌: X"; a null or "" brand leaves "品牌:" with no trailing
                // space.
                this.brandTextView.setText("品牌: " + secondVehiReleaseModel.getBrandName());
            } else {
                this.brandTextView.setText("品牌:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(secondVehiReleaseModel.getVehiColor())) {
                // Color follows the same pattern: "颜色: " plus the value, or "颜色:" alone.
                this.vehiColorTextView.setText("颜色: " + secondVehiReleaseModel.getVehiColor());
            } else {
                this.vehiColorTextView.setText("颜色:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(secondVehiReleaseModel.getVehiVin())) {
                // Unlike brand and color, the VIN is shown bare with no label, and is blank when
                // absent.
                this.vinTextView.setText(secondVehiReleaseModel.getVehiVin());
            } else {
                this.vinTextView.setText("");
            }

        }
    }

    /*********************************************************************************************/
    /********************************** 重写baseAdadpter方法 ***********************/
    /*******************************************************************************************/
    // ***********************************************************************
    // getItem
    // ***********************************************************************
    @Override
    public Object getItem(int i) {
        // Null for every position; the listener receives only the position, and the caller maps it
        // to its own list.
        return null;
    }

    /*******************************************************************************************/
    /********************************** 根据position取相应的ID号 ***********************/
    /*******************************************************************************************/
    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    // ***********************************************************************
    // getView
    // ***********************************************************************
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        SecondVehiReleaseViewHolder secondVehiReleaseViewHolder = null;

        // A reused row already has its holder on the tag, so no views are looked up again.
        if (view != null) {
            secondVehiReleaseViewHolder = (SecondVehiReleaseViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, viewGroup, false);
            secondVehiReleaseViewHolder = new SecondVehiReleaseViewHolder();
            secondVehiReleaseViewHolder.brandTextView = (TextView) view.findViewById(R.id.textView_secondVehiRelease_brand);
            secondVehiReleaseViewHolder.vehiColorTextView = (TextView) view.findViewById(R.id.textView_secondVehiRelease_vehiColor);
            secondVehiReleaseViewHolder.vinTextView = (TextView) view.findViewById(R.id.textView_secondVehiRelease_vin);
            // Cast to TextView to match the holder field, so the layout element may be any
            // TextView subclass.
            secondVehiReleaseViewHolder.confirmButton = (TextView) view.findViewById(R.id.button_secondVehiRelease_confirm);
            view.setTag(secondVehiReleaseViewHolder);
        }
        // Tag "1" shows the button; any other value, including "", hides it with GONE, which also
        // removes its space from the row layout.
        if (this.secondVehiReleaseTag.equals("1")) {
            secondVehiReleaseViewHolder.confirmButton.setVisibility(View.VISIBLE);
        } else {
            secondVehiReleaseViewHolder.confirmButton.setVisibility(View.GONE);
        }

        CJ_SecondVehiReleaseModel secondVehiReleaseModel= this.secondVehiReleaseList.get(i);
        secondVehiReleaseViewHolder.setSecondVehiReleaseModel(secondVehiReleaseModel);
        // A new listener is set on every bind because the row view is reused. A view first bound
        // at position 0 and later rebound at position 5 must report 5, and replacing the listener
        // drops the handler that captured 0.
        secondVehiReleaseViewHolder.confirmButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                // i is captured from the final parameter, the position this row was bound for.
                mListener.confirmSecondVehiReleaseClick(i);
            }
        });

        return view;
    }
    /*******************************************************************************************/
    /********************************** button click inline listener ***********************/
    /*******************************************************************************************/
    /** listener定义
     *  */
    public interface SecondVehiReleaseOnItemListener {
        /**
         * i is the adapter position of the row whose confirm button was clicked.
         */
        void confirmSecondVehiReleaseClick(int i);
    }
}
