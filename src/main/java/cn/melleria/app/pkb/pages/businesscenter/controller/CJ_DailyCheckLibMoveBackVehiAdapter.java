/*
 * Renders move-back vehicles as rows with a brand line, a colour line and the VIN, using its own
 * item layout. The list arrives through setVehicleList. getView inflates a row or reuses a
 * recycled one, then hands the item to the view holder, which writes all three text views.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_DailyCheckLibMoveBackVehiAdapter extends BaseAdapter{

	private Context mContext;
	private List<CJ_MoveBackVehicleModel> vehicleList;
	
	public CJ_DailyCheckLibMoveBackVehiAdapter(Context context) {
		this.mContext = context;
	}
	
	/**
	 * The reference is kept as given; the adapter does not refresh itself when the list is
	 * replaced.
	 */
	public void setVehicleList(List<CJ_MoveBackVehicleModel> vehicleList) {
		this.vehicleList = vehicleList;
	}
	
	@Override
	public int getCount() {
		// Returns zero until a non-null list has been set.
		if (vehicleList != null) {
			return vehicleList.size();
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
		DailyCheckLibMoveBackVehiViewHolder viewHolder = null;
		// A new row caches its three text views in a holder stored as the tag. A recycled row
		// recovers that holder from the tag instead of searching the layout again.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dailychecklibmovebackvehi, parent, false);
			viewHolder = new DailyCheckLibMoveBackVehiViewHolder();
			viewHolder.brandNameTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibMoveBackVehi_brandName);
			viewHolder.colorTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibMoveBackVehi_color);
			viewHolder.vinNumberTextView = (TextView) convertView.findViewById(R.id.textView_dailyCheckLibMoveBackVehi_vinNumber);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DailyCheckLibMoveBackVehiViewHolder) convertView.getTag();
		}
		// Binding is delegated to the holder, which also keeps the model it last received.
		viewHolder.setVehicleModel(vehicleList.get(position));
		return convertView;
	}
	
	private class DailyCheckLibMoveBackVehiViewHolder {
		private TextView brandNameTextView;
		private TextView colorTextView;
		private TextView vinNumberTextView;
		/**
		 * Replaced on every setVehicleModel call, so it always matches the vehicle currently shown
		 * in this row.
		 */
		private CJ_MoveBackVehicleModel vehicleModel;
		
		public void setVehicleModel(CJ_MoveBackVehicleModel vehicleModel) {
			this.vehicleModel = vehicleModel;
			// The brand and colour labels stay when a value is null or empty, leaving only the
			// prefix. The VIN has no label and is cleared to empty text instead.
			if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName())) {
				brandNameTextView.setText("品牌:".concat(vehicleModel.getBrandName()));
			} else {
				brandNameTextView.setText("品牌:");
			}
			if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor())) {
				colorTextView.setText("车辆颜色:".concat(vehicleModel.getColor()));
			} else {
				colorTextView.setText("车辆颜色:");
			}
			if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin())) {
				vinNumberTextView.setText(vehicleModel.getVin());
			} else {
				vinNumberTextView.setText("");
			}
		}
	}
}
