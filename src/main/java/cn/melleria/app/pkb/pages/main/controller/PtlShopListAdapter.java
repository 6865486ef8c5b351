/*
 * Shows PtlShopModel entries as two-line rows: the shop name on top and, below it, a detail line
 * built from the brand and bank names. setPtlShopModels supplies the list, and getView binds each
 * row through a view holder kept in the row's tag. The caller's layout must contain both
 * textDetailList label ids.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class PtlShopListAdapter extends BaseAdapter {
    private Context mContext;
    private List<PtlShopModel> ptlShopModels;//门店列表
    private int mLayoutRes;

    public PtlShopListAdapter(Context mContext, int layoutResId){
        this.mContext = mContext;
        this.mLayoutRes = layoutResId;
    }

    public void setPtlShopModels(List<PtlShopModel> ptlShopModels) {
        this.ptlShopModels = ptlShopModels;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows.
        return ptlShopModels!=null?ptlShopModels.size():0;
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
        PtlShopListViewHolder holder;

        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new PtlShopListViewHolder();

            holder.ptlShopNameTextView = (TextView)convertView.findViewById(R.id.textView_textDetailList_lableName);
            holder.detailTextView = (TextView)convertView.findViewById(R.id.textView_textDetailList_lableDetailName);

            convertView.setTag(holder);

        } else {
            // A recycled row reuses the holder attached when it was first inflated.
            holder = (PtlShopListViewHolder)convertView.getTag();
        }

        PtlShopModel itemModel = ptlShopModels.get(position);
        // An absent name is written as "" so a recycled row does not keep the previous shop's
        // name.
        if(!GeneralUtils.isNullOrZeroLenght(itemModel.getName())) {
            holder.ptlShopNameTextView.setText(itemModel.getName());
        } else {
            holder.ptlShopNameTextView.setText("");
        }

        // The detail line is the brand in parentheses followed directly by the bank name, with no
        // separator. Brand "A" with bank "B" gives "(A)B", a missing brand gives just "B", and
        // both missing give an empty line.
        String str1 = "";
        if(!GeneralUtils.isNullOrZeroLenght(itemModel.getBrandName())){
            str1 = str1.concat("(").concat(itemModel.getBrandName()).concat(")");
        }
        String str2 = "";
        if(!GeneralUtils.isNullOrZeroLenght(itemModel.getBankName())){
            str2 = str2.concat(itemModel.getBankName());
        }

        // The detail line is set even when empty, to overwrite a recycled row's old text.
        holder.detailTextView.setText(str1.concat(str2));

        return convertView;
    }

    private class PtlShopListViewHolder {
        private TextView ptlShopNameTextView;
        private TextView detailTextView;
    }
}
