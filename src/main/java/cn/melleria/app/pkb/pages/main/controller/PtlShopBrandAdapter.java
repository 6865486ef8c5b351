/*
 * Shows a list of PtlShopBrandModel entries as one-line rows holding each brand's name, in a
 * layout chosen by the caller that must contain the textList label id. setPtlShopBrandModels
 * supplies the list, and getView keeps the label view in a view holder stored in each row's tag so
 * recycled rows skip the lookup.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class PtlShopBrandAdapter extends BaseAdapter {
    private Context mContext;
    private List<PtlShopBrandModel> ptlShopBrandModels;//品牌列表
    private int mLayoutRes;

    public PtlShopBrandAdapter(Context mContext, int layoutResId){
        this.mContext = mContext;
        this.mLayoutRes = layoutResId;
    }

    /**
     * Keeps the caller's list reference; the adapter does not notify its view, so the caller
     * refreshes it after setting.
     */
    public void setPtlShopBrandModels(List<PtlShopBrandModel> ptlShopBrandModels) {
        this.ptlShopBrandModels = ptlShopBrandModels;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows.
        return ptlShopBrandModels!=null?ptlShopBrandModels.size():0;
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
        PtlShopBrandViewHolder holder;

        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new PtlShopBrandViewHolder();

            holder.brandNameTextView = (TextView)convertView.findViewById(R.id.textView_textList_lableName);

            convertView.setTag(holder);

        } else {
            // A recycled row already carries its holder in the tag, set when the row was first
            // inflated.
            holder = (PtlShopBrandViewHolder)convertView.getTag();
        }

        PtlShopBrandModel itemModel = ptlShopBrandModels.get(position);
        // An absent name still sets an empty string, because a recycled row would otherwise keep
        // the previous brand's text.
        if(!GeneralUtils.isNullOrZeroLenght(itemModel.getName())) {
            holder.brandNameTextView.setText(itemModel.getName());
        } else {
            holder.brandNameTextView.setText("");
        }

        return convertView;
    }

    private class PtlShopBrandViewHolder {
        private TextView brandNameTextView;
    }
}
