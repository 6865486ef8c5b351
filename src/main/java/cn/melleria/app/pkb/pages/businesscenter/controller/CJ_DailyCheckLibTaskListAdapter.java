/*
 * Shows one list that mixes warehouse entries and store entries, choosing a layout and a view
 * holder from each item's runtime class. Each holder fills its texts from the model and decides
 * which buttons show. That choice depends on whether checking is allowed and whether task data is
 * already in the local database. Button taps are passed on with the row position. Warehouse rows
 * call the warehouse listener and store rows call the store listener, both set by the caller.
 * Every getView call inflates a new row instead of reusing convertView, so a recycled view from
 * the other layout is never cast to the wrong holder.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibAgreeStoreModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibWarehouseModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_DailyCheckLibTaskListAdapter extends BaseAdapter{

	private Context mContext;
	/**
	 * Elements are expected to be CJ_DailyCheckLibWarehouseModel or
	 * CJ_DailyCheckLibAgreeStoreModel, in display order. getView builds rows only for these two
	 * classes.
	 */
	private List<Object> taskDataList;
	/**
	 * Must be set before a warehouse row's button is tapped, because the click handlers call it
	 * without a null check.
	 */
	private DailyCheckLibTaskWarehListener warehListener;
	/**
	 * Must be set before a store row's button is tapped, because the click handlers call it
	 * without a null check.
	 */
	private DailyCheckLibTaskPtlShopListener ptlShopListener;
	
	public void setWarehListener(DailyCheckLibTaskWarehListener warehListener) {
		this.warehListener = warehListener;
	}
	
	public void setPtlShopListener(DailyCheckLibTaskPtlShopListener ptlShopListener) {
		this.ptlShopListener = ptlShopListener;
	}
	
	public CJ_DailyCheckLibTaskListAdapter(Context context) {
		mContext = context;
	}

	public void setTaskDataList(List<Object> taskDataList) {
		this.taskDataList = taskDataList;
	}
	
	@Override
	public int getCount() {
		if (taskDataList != null) {
			return taskDataList.size();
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
		// The item's class decides the layout, the view holder and which listener the buttons
		// report to.
		Object object = taskDataList.get(position);
		if (object instanceof CJ_DailyCheckLibWarehouseModel) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dailychecklib_tasklist_section, parent, false);
			DailyCheckLibTaskWarehViewHolder viewHolder = new DailyCheckLibTaskWarehViewHolder();
			viewHolder.warehTagImageView = (ImageView) convertView.findViewById(R.id.imageView_dailyCheckLibTask_warehTag);
			viewHolder.warehTypeTextView = (TextView) convertView.findViewById(R.id.textview_dailyCheckLibTask_warehType);
			viewHolder.warehNameTextView = (TextView) convertView.findViewById(R.id.textview_dailyCheckLibTask_warehName);
			viewHolder.warehTaskNumTextView = (TextView) convertView.findViewById(R.id.textview_dailyCheckLibTask_warehTaskNum);
			viewHolder.getWarehTaskButton = convertView.findViewById(R.id.button_dailyCheckLibTask_getWarehTask);
			viewHolder.checkWarehVehiButton = convertView.findViewById(R.id.button_dailyCheckLibTask_checkWarehVehi);
			viewHolder.pullDownImageButton = (ImageButton) convertView.findViewById(R.id.imageBtn_dailyCheckLibTask_warehPullDown);
			convertView.setTag(viewHolder);
			// The holder is filled before the listeners are attached. Each listener captures this
			// call's position, so callbacks receive the item's index in taskDataList at bind time.
			viewHolder.setDayCheckLibWarehouseModel((CJ_DailyCheckLibWarehouseModel) object);
			viewHolder.getWarehTaskButton.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View view) {
					warehListener.dailyCheckLib_getWarehTaskButtonClick(position);
				}
			});
			viewHolder.checkWarehVehiButton	.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					warehListener.dailyCheckLib_checkWarehVehiButtonClick(position);
				}
			});
			viewHolder.pullDownImageButton.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					warehListener.dailyCheckLib_pullDownImageButtonClick(position);
				}
			});
			return convertView;
		} else if (object instanceof CJ_DailyCheckLibAgreeStoreModel) {
			// Store rows are also inflated fresh each time, for the same reason as warehouse rows.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dailychecklib_tasklist_cell, parent, false);
			DailyCheckLibTaskPtlShopViewHolder viewHolder = new DailyCheckLibTaskPtlShopViewHolder();
			viewHolder.ptlShopTaskCodeTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibTask_ptlShopTaskCode);
			viewHolder.ptlShopNameTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibTask_ptlShopName);
			viewHolder.getPtlShopTaskButton = convertView.findViewById(R.id.button_dailyCheckLibTask_getPtlShopTask);
			viewHolder.checkPtlShopVehiButton = convertView.findViewById(R.id.button_dailyCheckLibTask_checkPtlShopVehi);
			convertView.setTag(viewHolder);
			viewHolder.setDailyCheckLibAgreeStoreModel((CJ_DailyCheckLibAgreeStoreModel) object);
			viewHolder.getPtlShopTaskButton.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View view) {
					ptlShopListener.dailyCheckLib_getPtlShopTaskButtonClick(position);
				}
			});
			viewHolder.checkPtlShopVehiButton.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					ptlShopListener.dailyCheckLib_checkPtlShopVehiButtonClick(position);
				}
			});
			return convertView;
		}
		return null;
	}
	
	/**
	 * Each method receives the index of the warehouse row in taskDataList, so the receiver must
	 * look the item up in that same list.
	 */
	public interface DailyCheckLibTaskWarehListener {
		        void dailyCheckLib_getWarehTaskButtonClick(int position);

                void dailyCheckLib_checkWarehVehiButtonClick(int position);

                void dailyCheckLib_pullDownImageButtonClick(int position);
	}

	/**
	 * Each method receives the index of the store row in taskDataList, matching the list passed to
	 * setTaskDataList.
	 */
	public interface DailyCheckLibTaskPtlShopListener {
				void dailyCheckLib_getPtlShopTaskButtonClick(int position);

				void dailyCheckLib_checkPtlShopVehiButtonClick(int position);
	}

	private class DailyCheckLibTaskWarehViewHolder {
		private ImageView warehTagImageView;
		private TextView warehTypeTextView;
		private TextView warehNameTextView;
		private TextView warehTaskNumTextView;
		private View getWarehTaskButton;
		private View checkWarehVehiButton;
		private ImageButton pullDownImageButton;
		
		private void setDayCheckLibWarehouseModel(CJ_DailyCheckLibWarehouseModel dayCheckLibWarehouseModel) {
			// Compares against one fixed type code to pick one of two background images. getType
			// is called without a null check, so every warehouse model must carry a type.
			if (dayCheckLibWarehouseModel.getType().equals("3013001")) {
				warehTagImageView.setImageResource(R.mipmap.bg_mainlib);
			} else {
				warehTagImageView.setImageResource(R.mipmap.bg_sublib);
			}
			// With typeName "A" and checkTypeName "B" the text is "A (B)". If only one of the two
			// is present, it appears alone; if neither is, the text is empty.
			if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getTypeName())) {
				if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getCheckTypeName())) {
					warehTypeTextView.setText(dayCheckLibWarehouseModel.getTypeName().concat(" (")
							.concat(dayCheckLibWarehouseModel.getCheckTypeName()).concat(")"));
				} else {
					warehTypeTextView.setText(dayCheckLibWarehouseModel.getTypeName());
				}
			} else {
				if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getCheckTypeName())) {
					warehTypeTextView.setText(dayCheckLibWarehouseModel.getCheckTypeName());
				} else {
					warehTypeTextView.setText("");	
				}
			}
			if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getAddr())) {
				warehNameTextView.setText(dayCheckLibWarehouseModel.getAddr());
			} else {
				warehNameTextView.setText("");
			}
			// The count is inserted as text, so "3" gives "有3条关联任务". A null or empty count shows
			// 0.
			if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getTaskNum())) {
				warehTaskNumTextView.setText("有".concat(dayCheckLibWarehouseModel.getTaskNum()).concat("条关联任务"));
			} else {
				warehTaskNumTextView.setText("有0条关联任务");
			}
			if (!GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getCanCheck())) {
				//是否可进行盘点，true表示可以,false表示不可以
				if (dayCheckLibWarehouseModel.getCanCheck().equals("true")) {
					if (GeneralUtils.isNullOrZeroLenght(dayCheckLibWarehouseModel.getIsDataInLocal())) {
						getWarehTaskButton.setVisibility(View.VISIBLE);
						checkWarehVehiButton.setVisibility(View.GONE);
					} else {
						// A value other than "0" or "1" sets neither button, so both keep the
						// visibility defined in the newly inflated layout.
						if (dayCheckLibWarehouseModel.getIsDataInLocal().equals("0")) {
							getWarehTaskButton.setVisibility(View.VISIBLE);
							checkWarehVehiButton.setVisibility(View.GONE);
						} else if (dayCheckLibWarehouseModel.getIsDataInLocal().equals("1")) {	//1表示本地数据库有数据
							getWarehTaskButton.setVisibility(View.VISIBLE);
							checkWarehVehiButton.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// Any canCheck value other than "true", or a missing one, hides both buttons.
					getWarehTaskButton.setVisibility(View.GONE);
					checkWarehVehiButton.setVisibility(View.GONE);
				}
			} else {
				getWarehTaskButton.setVisibility(View.GONE);
				checkWarehVehiButton.setVisibility(View.GONE);
			}
			//是否被选中，false表示未选中，true表示选中
			if (!dayCheckLibWarehouseModel.isSelectWareh()) {
				pullDownImageButton.setImageResource(R.mipmap.btn_pull_down);
			} else {
				pullDownImageButton.setImageResource(R.mipmap.btn_pull_up);
			}
		}
	}
	
	private class DailyCheckLibTaskPtlShopViewHolder {
		private TextView ptlShopTaskCodeTextView;
		private TextView ptlShopNameTextView;
		private View getPtlShopTaskButton;
		private View checkPtlShopVehiButton;
		
		private void setDailyCheckLibAgreeStoreModel(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel) {
			// Code and store name fall back to empty text when null or empty.
			if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCode())) {
				ptlShopTaskCodeTextView.setText(agreeStoreModel.getCode());
			} else {
				ptlShopTaskCodeTextView.setText("");
			}
			if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getPtlShopName())) {
				ptlShopNameTextView.setText(agreeStoreModel.getPtlShopName());
			} else {
				ptlShopNameTextView.setText("");
			}
			// Store rows have no canCheck gate. The fetch button shows when isDataInLocal is null,
			// empty, "0" or "1", and the check button shows only for "1".
			if (GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getIsDataInLocal())) {
				getPtlShopTaskButton.setVisibility(View.VISIBLE);
				checkPtlShopVehiButton.setVisibility(View.GONE);
			} else {
				// Any other value sets neither button, so both keep the visibility from the newly
				// inflated layout.
				if (agreeStoreModel.getIsDataInLocal().equals("0")) {
					getPtlShopTaskButton.setVisibility(View.VISIBLE);
					checkPtlShopVehiButton.setVisibility(View.GONE);
				} else if (agreeStoreModel.getIsDataInLocal().equals("1")) {	//1表示本地数据库有数据
					getPtlShopTaskButton.setVisibility(View.VISIBLE);
					checkPtlShopVehiButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
