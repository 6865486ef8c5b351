/*
 * Feeds a list view with certificate-record rows. The caller passes a context and a row layout to
 * the constructor, then a list of records through setCertRecordList. getView reuses row views when
 * it can and fills each one with the record's VIN and status name. The row's child views are
 * cached in a holder kept as the view's tag, so they are looked up only when a row is first
 * inflated.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_CertRecordModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_CertRecordAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayOutRes;
    /**
     * Null until setCertRecordList is called; getCount treats null as zero rows.
     */
    private List<CJ_CertRecordModel> certRecordList;

    public CJ_CertRecordAdapter(Context context, int resId) {
        this.mContext = context;
        this.mLayOutRes = resId;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change what getView
     * reads.
     */
    public void setCertRecordList(List<CJ_CertRecordModel> list) {
        this.certRecordList = list;
    }

    @Override
    public int getCount() {
        return certRecordList != null ? certRecordList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Always null; row data is read from certRecordList by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CertRecordViewHolder holder;
        View convertViewTmp = convertView;
        // A null convertView means no recycled row is available, so the row is inflated and its
        // child views are looked up once.
        if (null == convertViewTmp) {
            convertViewTmp = LayoutInflater.from(mContext).inflate(this.mLayOutRes, viewGroup, false);// 在android中,通过inflate方法可以实例化一个某种类型的组件,也就是相当于new一个类
            holder = new CertRecordViewHolder();
            holder.vinTextView = convertViewTmp.findViewById(R.id.textView_certRecord_vin);
            holder.statusDesTextView = convertViewTmp.findViewById(R.id.textView_certRecord_certStatus);
            holder.statusTagImageView = convertViewTmp.findViewById(R.id.imageView_certRecord_certTag);
            // The holder travels with the view, so a recycled row later gets its child views back
            // from getTag without searching again.
            convertViewTmp.setTag(holder);
        } else {
            holder = (CertRecordViewHolder) convertViewTmp.getTag();
        }
        // The list view asks only for positions below getCount, so the list is non-null and the
        // index is in range here.
        CJ_CertRecordModel tmpModel = certRecordList.get(position);
        // Both branches always set the text, so a recycled row never keeps the previous record's
        // VIN; a missing VIN shows the placeholder label.
        if (!GeneralUtils.isNullOrZeroLenght(tmpModel.getVin())) {
            holder.vinTextView.setText(tmpModel.getVin());
        } else {
            holder.vinTextView.setText("车架号");
        }
        if (!GeneralUtils.isNullOrZeroLenght(tmpModel.getStatusName())) {
            holder.statusDesTextView.setText(tmpModel.getStatusName());
        } else {
            holder.statusDesTextView.setText("");
        }
        return convertViewTmp;
    }

    private class CertRecordViewHolder {
        private TextView vinTextView;
        private TextView statusDesTextView;
        private ImageView statusTagImageView;
    }
}
