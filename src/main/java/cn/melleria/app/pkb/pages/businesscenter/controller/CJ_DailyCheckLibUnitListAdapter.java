/*
 * Lists units with their task counts, inflating a layout resource chosen by the caller. That
 * layout must contain the unit-name and task-count text view ids the holder looks up. Rows are
 * recycled through a view holder kept in the tag, and both fields are rewritten on every bind.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibUnitListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_DailyCheckLibUnitListAdapter extends BaseAdapter{
	
	private Context mContext;
	/**
	 * Resource id from the constructor. If the layout lacks either text view id, findViewById
	 * returns null for it and the later setText call fails.
	 */
	private int mLayOutRes;
	private List<CJ_DailyCheckLibUnitListModel> unitListModelList;
	
	public CJ_DailyCheckLibUnitListAdapter(Context context, int layOutRes) {
		mContext = context;
		mLayOutRes = layOutRes;
	}

	public void setUnitListModelList(List<CJ_DailyCheckLibUnitListModel> unitListModelList) {
		this.unitListModelList = unitListModelList;
	}
	
	@Override
	public int getCount() {
		// Returns zero until a non-null list has been set.
		if (unitListModelList != null) {
			return unitListModelList.size();
		}
		return 0;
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
		DailyCheckLibAgencyListViewHolder viewHolder = null;
		if (convertView == null) {
			// Uses the caller's layout, so one adapter class serves different row designs that
			// share the same two ids.
			convertView = LayoutInflater.from(mContext).inflate(mLayOutRes, parent, false);
			viewHolder = new DailyCheckLibAgencyListViewHolder();
			viewHolder.unitNameTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibUnit_unitName);
			viewHolder.taskNumTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibUnit_taskNum);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DailyCheckLibAgencyListViewHolder) convertView.getTag();
		}
		CJ_DailyCheckLibUnitListModel unitListModel = unitListModelList.get(position);
		if (!GeneralUtils.isNullOrZeroLenght(unitListModel.getUnitName())) {
			viewHolder.unitNameTextView.setText(unitListModel.getUnitName());
		} else {
			viewHolder.unitNameTextView.setText("");
		}
		// The count is inserted as text, so "5" gives "共5条任务". A null or empty count shows 0
		// instead of leaving the recycled row's old value.
		if (!GeneralUtils.isNullOrZeroLenght(unitListModel.getTaskCount())) {
			viewHolder.taskNumTextView.setText("共".concat(unitListModel.getTaskCount()).concat("条任务"));
		} else {
			viewHolder.taskNumTextView.setText("共0条任务");
		}
		return convertView;
	}
	
	private class DailyCheckLibAgencyListViewHolder {
		private TextView unitNameTextView;
		private TextView taskNumTextView;
	}
}
