/*
 * Binds replace-vehicle models to rows of a caller-chosen layout, showing each VIN and one
 * combined line of key count and bank name. getCount follows the list set by
 * setReplaceVehiModelList, and is zero for null. getView inflates a row once, keeps its two
 * TextViews in a holder stored as the view tag, then rewrites both from the model at that
 * position.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReplaceVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_ReplaceVehiAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;

    private List<CJ_ReplaceVehiModel> replaceVehiModelList;

    /**
     * Only the reference is replaced; the caller calls notifyDataSetChanged afterwards so the rows
     * redraw.
     */
    public void setReplaceVehiModelList(List<CJ_ReplaceVehiModel> replaceVehiModelList) {
        this.replaceVehiModelList = replaceVehiModelList;
    }

    /**
     * mLayoutRes must contain the lableName and lableDetailName TextViews, because getView writes
     * to both on every bind.
     */
    public CJ_ReplaceVehiAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        return replaceVehiModelList != null ? replaceVehiModelList.size() : 0;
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
        View convertView = null;
        ReceriveCarDetailViewHolder holder;
        if (view != null) {
            convertView = view;
            holder = (ReceriveCarDetailViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(this.mLayoutRes, viewGroup, false);
            holder = new ReceriveCarDetailViewHolder();
            holder.vinNumberTextView = (TextView) convertView
                    .findViewById(R.id.textView_textDetailList_lableName);
            holder.vehicleInforTextView = (TextView) convertView
                    .findViewById(R.id.textView_textDetailList_lableDetailName);
            convertView.setTag(holder);
        }


        CJ_ReplaceVehiModel model = replaceVehiModelList.get(i);
        // The empty-string branch clears any VIN left by a recycled row's previous model.
        if (!GeneralUtils.isNullOrZeroLenght(model.getVin())) {
            holder.vinNumberTextView.setText(model.getVin());
        } else {
            holder.vinNumberTextView.setText("");
        }

        String keyCount = "";
        String bankName = "";

        if (!GeneralUtils.isNullOrZeroLenght(model.getKeyNum())) {
            keyCount = model.getKeyNum();
        }

        if (!GeneralUtils.isNullOrZeroLenght(model.getBankName())) {
            bankName =  model.getBankName();
        }

        // The separator is always written, so missing values leave gaps: key count "2" with no
        // bank gives "2把钥匙, ", and no count with bank "B" gives "把钥匙, B".
        holder.vehicleInforTextView.setText(keyCount.concat("把钥匙, ").concat(bankName));
        return convertView;
    }

    private class ReceriveCarDetailViewHolder {
        private TextView vinNumberTextView;
        private TextView vehicleInforTextView;
    }
}
