/*
 * Fills single-line list rows, one for each CJ_MoveWarehModel, each showing a warehouse address
 * followed by its type name in parentheses. setMoveWarehModels supplies the list, and getCount and
 * getView read it. A recycled row reuses the holder kept in its view tag.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveWarehModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_MoveWarehAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    private List<CJ_MoveWarehModel> moveWarehModels;

    public CJ_MoveWarehAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    public void setMoveWarehModels(List<CJ_MoveWarehModel> moveWarehModels) {
        this.moveWarehModels = moveWarehModels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows until the setter has run.
        return this.moveWarehModels != null ? this.moveWarehModels.size() : 0;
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
        MoveWarehViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, parent, false);
            holder = new MoveWarehViewHolder();
            holder.warehTitletextView = convertView.findViewById(R.id.textView_textList_lableName);
            convertView.setTag(holder);
        } else {
            holder = (MoveWarehViewHolder) convertView.getTag();
        }
        CJ_MoveWarehModel warehModel = this.moveWarehModels.get(position);
        // Address first, then the type in parentheses, each skipped when empty. "X" and "Y" give
        // "X(Y)", and the type alone gives "(Y)". When both are empty the line is empty, which
        // also clears a recycled row.
        String strTemp = "";
        if (!GeneralUtils.isNullOrZeroLenght(warehModel.getAddr())) {
            strTemp = warehModel.getAddr();
        }
        if (!GeneralUtils.isNullOrZeroLenght(warehModel.getTypeName())) {
            strTemp = strTemp.concat("(").concat(warehModel.getTypeName()).concat(")");
        }
        holder.warehTitletextView.setText(strTemp);
        return convertView;
    }

    private class MoveWarehViewHolder {

        private TextView warehTitletextView;

    }
}
