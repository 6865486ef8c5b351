/*
 * Binds a list of move-back vehicle records to rows of a shared selectable text-list layout. Each
 * row shows the VIN, a source tag and a selected or unselected icon. The caller supplies the list
 * through setMoveVehicleList, and getCount returns zero until that happens. getView reuses rows
 * through a view holder kept in the view's tag and rewrites every field on each bind, so no
 * recycled row keeps values from an earlier item.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_DailyCheckLibMoveBackAdapter extends BaseAdapter{

	private Context mContext;
	private List<CJ_MoveBackVehicleModel> moveVehicleList;
	
	public CJ_DailyCheckLibMoveBackAdapter(Context context) {
		mContext = context;
	}
	
	/**
	 * Only the reference is stored and nothing is refreshed here, so a caller that replaces or
	 * edits the list needs notifyDataSetChanged before the rows change.
	 */
	public void setMoveVehicleList(List<CJ_MoveBackVehicleModel> moveVehicleList) {
		this.moveVehicleList = moveVehicleList;
	}
	
	@Override
	public int getCount() {
		if (moveVehicleList != null) {
			return moveVehicleList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so an id follows the slot, not the vehicle, when the
		// list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		DailyCheckLibMoveBackViewHolder viewHolder = null;
		// Only a new row is inflated and searched with findViewById; its views are cached in a
		// holder set as the tag, and a recycled row gets that holder back from getTag.
		if (converView == null) {
			converView = LayoutInflater.from(mContext).inflate(R.layout.item_textlist_select, parent, false);
			viewHolder = new DailyCheckLibMoveBackViewHolder();
			viewHolder.selTagImageView = (ImageView) converView.findViewById(R.id.imageView_selectTextList_selTag);
			viewHolder.vinNumTextView = (TextView) converView.findViewById(R.id.textView_selectTextList_lableName);
			viewHolder.rightTagTextView = (TextView) converView.findViewById(R.id.textView_selectTextList_rightTag);
			converView.setTag(viewHolder);
		} else {
			viewHolder = (DailyCheckLibMoveBackViewHolder) converView.getTag();
		}
		CJ_MoveBackVehicleModel moveBackVehicleModel = moveVehicleList.get(position);
		// Each branch writes a value, including empty text, because a recycled row would otherwise
		// still show the previous vehicle's VIN.
		if (!GeneralUtils.isNullOrZeroLenght(moveBackVehicleModel.getVin())) {
			viewHolder.vinNumTextView.setText(moveBackVehicleModel.getVin());
		} else {
			viewHolder.vinNumTextView.setText("");
		}
		// Only "1" shows OCR; any other non-empty value, not just "0", shows PDA. A null or empty
		// type hides the tag with GONE, so it takes no space.
		if (!GeneralUtils.isNullOrZeroLenght(moveBackVehicleModel.getType())) {
			viewHolder.rightTagTextView.setVisibility(View.VISIBLE);
			//0表示PDA，1表示OCR
			if (moveBackVehicleModel.getType().equals("1")) {
				viewHolder.rightTagTextView.setText("OCR");
			} else {
				viewHolder.rightTagTextView.setText("PDA");
			}
		} else {
			viewHolder.rightTagTextView.setVisibility(View.GONE);
		}
		// Only "2" selects the selected icon. Null, empty, "0", "1" and any other value all set
		// the normal icon, so a recycled row's image is always reset.
		if (!GeneralUtils.isNullOrZeroLenght(moveBackVehicleModel.getIsSelVehi())) {
			//2表示被选中，1或者0表示未被选中
			if (moveBackVehicleModel.getIsSelVehi().equals("2")) {
				viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_sel);
			} else {
				viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
			}
		} else {
			viewHolder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
		}
		return converView;
	}
	
	private class DailyCheckLibMoveBackViewHolder {
		private ImageView selTagImageView;
		private TextView vinNumTextView;
		private TextView rightTagTextView;
	}
}
