/*
 * Binds a list of receive-car models to rows of a caller-chosen layout, one row per model, showing
 * the VIN, a key count in its own view, and a fixed key label followed by the bank name when there
 * is one. The list comes in through setReceiveCarModels, and getCount reads its size, so a null
 * list gives an empty view. getView inflates a row once, caches its three TextViews in a holder
 * stored as the view tag, and rebinds them from the model at the same position on every call.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_ReceiveCarDetailAdapter extends BaseAdapter {
    private int mLayoutRes;
    private Context mContext;

    private List<CJ_ReceiveCarModel> receiveCarModels;

    /**
     * Only the list reference is replaced; the adapter does not call notifyDataSetChanged, so the
     * caller does that for the rows to refresh.
     */
    public void setReceiveCarModels(List<CJ_ReceiveCarModel> receiveCarModels) {
        this.receiveCarModels = receiveCarModels;
    }

    /**
     * The layout in mLayoutRes must contain the label, detail and tv_key_count views looked up in
     * getView, or the later setText calls fail.
     */
    public CJ_ReceiveCarDetailAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        return receiveCarModels != null ? receiveCarModels.size() : 0;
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
        // A recycled row already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated view.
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
            holder.tv_key_count = (TextView) convertView.findViewById(R.id.tv_key_count);
            convertView.setTag(holder);
        }

        CJ_ReceiveCarModel model = receiveCarModels.get(i);
        // Every branch writes a value, even an empty string, so a recycled row never keeps the VIN
        // of the model it showed before.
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

        holder.tv_key_count.setText(keyCount);

        // With bank name "B" the detail reads "把钥匙, B"; with no bank name only "把钥匙" is shown,
        // while the count always goes to tv_key_count.
        if (TextUtils.isEmpty(bankName)) {
            holder.vehicleInforTextView.setText("".concat("把钥匙"));
        } else {
            holder.vehicleInforTextView.setText("".concat("把钥匙, ").concat(bankName));
        }

        return convertView;
    }

    private class ReceriveCarDetailViewHolder {
        private TextView vinNumberTextView;
        private TextView vehicleInforTextView;
        private TextView tv_key_count;
    }
}
