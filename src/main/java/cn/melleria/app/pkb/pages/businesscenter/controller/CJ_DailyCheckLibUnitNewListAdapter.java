/*
 * Builds ListView rows from one flat list that mixes unit section models and store task models,
 * picking the row layout from each element's runtime class. A caller supplies the list with
 * setUnitNewList and sets the two listener interfaces. getView then inflates a new row, fills it
 * through a holder's setter, and sends taps back to those listeners with the row's own model.
 * Selection and data state come from string flags on the models. The two caption fields are read
 * only when a selected store row is bound, so their setters must run before rows are rebuilt.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibAgreeStoreModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibUnitListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_DailyCheckLibUnitNewListAdapter extends BaseAdapter {
    /**
     * Receives a tap on a unit section row. The adapter calls it only when that unit's selection
     * flag is not "1".
     */
    public interface DailyCheckLibUnitNewSectionListener{
        void selectDailyCheckLibUnitSectionClick(CJ_DailyCheckLibUnitListModel unitListModel);
    }
    /**
     * Receives the three store row actions: the get-data button, the check button, and a tap on
     * the row itself. A row tap is forwarded only when the store's selection flag is not "1".
     */
    public interface DailyCheckLibUnitNewCellOnListener{
        void getUnitCellTaskWithVehicleDataClick(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel);
        void unitCellCheckVehicleButtonClick(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel);
        void selectDailyCheckLibUnitTaskOnClick(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel);
    }

    private Context mContext;
    /**
     * Display order follows list order. Each element must be a section model or a store model,
     * since getView chooses the layout by testing the element's class.
     */
    private List<Object> unitNewList;
    private DailyCheckLibUnitNewSectionListener mUnitSectionListener;
    private DailyCheckLibUnitNewCellOnListener mUnitCellOnListener;
    //获取数据
    private String mGetUnitCellTaskStr = "获取盘库数据";
    //开始盘库
    private String mStartStr = "开始盘库";

    /**
     * Keeps the caller's reference. The adapter never calls notifyDataSetChanged itself, so the
     * caller must trigger a redraw after setting or changing the list.
     */
    public void setUnitNewList(List<Object> unitNewList) {
        this.unitNewList = unitNewList;
    }


    public CJ_DailyCheckLibUnitNewListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmUnitSectionListener(DailyCheckLibUnitNewSectionListener mUnitSectionListener) {
        this.mUnitSectionListener = mUnitSectionListener;
    }

    public void setmUnitCellOnListener(DailyCheckLibUnitNewCellOnListener mUnitCellOnListener) {
        this.mUnitCellOnListener = mUnitCellOnListener;
    }

    @Override
    public int getCount() {
        // Before setUnitNewList runs the list is null, so the ListView sees zero rows and never
        // calls getView.
        if (unitNewList != null)
        {
            return unitNewList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id names a different item once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call inflates a fresh row and looks up its views
        // again. As a result, each row's click handlers capture only the model bound on that call.
        Object model = unitNewList.get(position);
        if ( model instanceof  CJ_DailyCheckLibUnitListModel)
        {
            // Section rows use their own layout; the holder is attached as the tag but is not read
            // back from it, because nothing recycles rows.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dailychecklib_unitnewlist_section, parent, false);
            UnitNewListSectionViewHolder viewHolder = new UnitNewListSectionViewHolder();
            viewHolder.selSectionImgView = convertView.findViewById(R.id.imageView_dailyCheckLibUnitNewSection_selUnit);
            viewHolder.unitNameTextView = convertView.findViewById(R.id.textView_dailyCheckLibUnitNewSection_unitName);
            viewHolder.taskNumTextView = convertView.findViewById(R.id.textView_dailyCheckLibUnitNewSection_taskNum);
            convertView.setTag(viewHolder);

            final CJ_DailyCheckLibUnitListModel unitListModel = (CJ_DailyCheckLibUnitListModel) model;
            viewHolder.setUnitListModel(unitListModel);

            // A tap on a section whose flag is "1" is ignored; any other flag reaches
            // mUnitSectionListener, which must be set before the first tap because it is called
            // without a null check.
            convertView.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if ( unitListModel.getIsSelUnit().equals("1") == false )
                    {
                        mUnitSectionListener.selectDailyCheckLibUnitSectionClick(unitListModel);
                    }
                }
            });
        }
        else
        {
            if ( model instanceof  CJ_DailyCheckLibAgreeStoreModel)
            {
                // Store rows inflate the cell layout and collect both action buttons plus their
                // separate caption text views.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dailychecklib_unitnewlist_cell, parent, false);
                UnitNewListCellViewHolder viewHolder = new UnitNewListCellViewHolder();
                viewHolder.selTaskImgView = convertView.findViewById(R.id.imageView_dailyCheckLibUnitNewCell_selAgreeStore);
                viewHolder.warehTypeTextView = convertView.findViewById(R.id.textview_dailyCheckLibUnitNewCell_warehType);
                viewHolder.ptlShopTaskCodeTextView = convertView.findViewById(R.id.textView_dailyCheckLibUnitNewCell_ptlShopTaskCode);
                viewHolder.warehNameTextView = convertView.findViewById(R.id.textview_dailyCheckLibUnitNewCell_warehName);
                viewHolder.ptlShopNameTextView = convertView.findViewById(R.id.textView_dailyCheckLibUnitNewCell_ptlShopName);
                viewHolder.getUnitCellTaskButton = convertView.findViewById(R.id.button_dailyCheckLibUnitNewCell_getUnitCellTask);
                viewHolder.tv_getUnitCellTask = convertView.findViewById(R.id.tv_getUnitCellTask);
                viewHolder.unitCellCheckVehicleButton = convertView.findViewById(R.id.button_dailyCheckLibUnitNewCell_unitCellCheckVehicle);
                viewHolder.tv_start = convertView.findViewById(R.id.tv_start);
                convertView.setTag(viewHolder);

                final CJ_DailyCheckLibAgreeStoreModel agreeStoreModel = (CJ_DailyCheckLibAgreeStoreModel) model;
                viewHolder.setAgreeStoreModel(agreeStoreModel);

                // The get-data button always forwards its store model, whatever the selection
                // flag, but the holder only makes it visible on a selected store.
                viewHolder.getUnitCellTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View v) {
                        mUnitCellOnListener.getUnitCellTaskWithVehicleDataClick(agreeStoreModel);
                    }
                });

                viewHolder.unitCellCheckVehicleButton.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View v) {
                        mUnitCellOnListener.unitCellCheckVehicleButtonClick(agreeStoreModel);
                    }
                });

                // Same rule as section rows: a tap on a store whose flag is "1" is not forwarded,
                // and mUnitCellOnListener must already be set.
                convertView.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View v) {
                        if ( agreeStoreModel.getIsSelAgreeStore().equals("1") == false )
                        {
                            mUnitCellOnListener.selectDailyCheckLibUnitTaskOnClick(agreeStoreModel);
                        }
                    }
                });
            }
            else
            {
                return null;
            }
        }
        return convertView;
    }
    /**
     * Binds one unit model into the section row's marker image, name text and task count text.
     */
    private class UnitNewListSectionViewHolder
    {
        private ImageView selSectionImgView;
        private TextView unitNameTextView;
        private TextView taskNumTextView;
        private CJ_DailyCheckLibUnitListModel unitListModel;
        public void setUnitListModel(CJ_DailyCheckLibUnitListModel unitListModel) {
            this.unitListModel = unitListModel;
            // Flag "1" hides the marker. "2" shows btn_vehicle_nal and "3" shows btn_vehicle_sel.
            // Any other value leaves the image as the freshly inflated layout defines it.
            if ( unitListModel.getIsSelUnit().equals("1") )
            {
                selSectionImgView.setVisibility(View.GONE);
            }
            else
            {
                if ( unitListModel.getIsSelUnit().equals("2") )
                {
                    selSectionImgView.setVisibility(View.VISIBLE);
                    selSectionImgView.setImageResource(R.mipmap.btn_vehicle_nal);
                }
                else
                {
                    if ( unitListModel.getIsSelUnit().equals("3") )
                    {
                        selSectionImgView.setVisibility(View.VISIBLE);
                        selSectionImgView.setImageResource(R.mipmap.btn_vehicle_sel);
                    }
                }
            }
            //单位名称
            if (! GeneralUtils.isNullOrZeroLenght(unitListModel.getUnitName()))
            {
                unitNameTextView.setText(unitListModel.getUnitName());
            }
            else
            {
                unitNameTextView.setText("");
            }
            //总任务数
            if (! GeneralUtils.isNullOrZeroLenght(unitListModel.getTaskCount()))
            {
                // The count is used as text without parsing. For example, a task count of "5"
                // shows "共5条任务", and an empty or null count shows "共0条任务".
                taskNumTextView.setText("共".concat(unitListModel.getTaskCount()).concat("条任务"));
            }
            else
            {
                taskNumTextView.setText("共0条任务");
            }
        }
    }
    /**
     * Binds one store model into the cell row: marker image, action button visibility, captions,
     * and four text fields.
     */
    private class UnitNewListCellViewHolder
    {
        private ImageView selTaskImgView;
        private TextView warehTypeTextView;
        private TextView ptlShopTaskCodeTextView;
        private TextView warehNameTextView;
        private TextView ptlShopNameTextView;
        /**
         * The action buttons are held as plain Views because only their visibility and click
         * listeners are touched; their captions sit in tv_getUnitCellTask and tv_start.
         */
        private View getUnitCellTaskButton;
        private TextView tv_getUnitCellTask;
        private View unitCellCheckVehicleButton;
        private TextView tv_start;
        private CJ_DailyCheckLibAgreeStoreModel agreeStoreModel;
        public void setAgreeStoreModel(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel)
        {
            this.agreeStoreModel = agreeStoreModel;
            // Only a selected store, flag "1", gets captions and visible action buttons. Flags "2"
            // and "3" instead show a marker image and hide both buttons.
            if ( agreeStoreModel.getIsSelAgreeStore().equals("1") )
            {
                selTaskImgView.setVisibility(View.GONE);
                // The caption views are null-checked, so a cell layout lacking them still binds,
                // just without caption text.
                if (tv_getUnitCellTask!=null){
                    tv_getUnitCellTask.setText(mGetUnitCellTaskStr);
                }
                if (tv_start!=null){
                    tv_start.setText(mStartStr);
                }
                // Local data flag: empty or "0" shows only the get-data button, while "1" shows
                // both. Any other value keeps the layout's own visibility for both buttons.
                if (GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getIsDataInLocal())){
                    getUnitCellTaskButton.setVisibility(View.VISIBLE);  //按钮 “获取数据”
                    unitCellCheckVehicleButton.setVisibility(View.GONE);//盘点按钮
                }else if (agreeStoreModel.getIsDataInLocal().equals("0")){
                    getUnitCellTaskButton.setVisibility(View.VISIBLE);
                    unitCellCheckVehicleButton.setVisibility(View.GONE);
                }else if(agreeStoreModel.getIsDataInLocal().equals("1")){
                    getUnitCellTaskButton.setVisibility(View.VISIBLE);  //按钮 “获取数据”
                    unitCellCheckVehicleButton.setVisibility(View.VISIBLE);//盘点按钮
                }

            }
            else
            {
                if ( agreeStoreModel.getIsSelAgreeStore().equals("2") )
                {
                    selTaskImgView.setVisibility(View.VISIBLE);
                    selTaskImgView.setImageResource(R.mipmap.btn_vehicle_nal);
                    getUnitCellTaskButton.setVisibility(View.GONE);
                    unitCellCheckVehicleButton.setVisibility(View.GONE);
                }
                else
                {
                    // Flags other than "1", "2" or "3" change neither the marker nor the buttons,
                    // leaving the layout defaults.
                    if ( agreeStoreModel.getIsSelAgreeStore().equals("3") )
                    {
                        selTaskImgView.setVisibility(View.VISIBLE);
                        selTaskImgView.setImageResource(R.mipmap.btn_vehicle_sel);
                        getUnitCellTaskButton.setVisibility(View.GONE);
                        unitCellCheckVehicleButton.setVisibility(View.GONE);
                    }
                }
            }

            //类型名称
            if (! GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getTypeName()))
            {
                if (! GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCheckTypeName()))
                {
                    // Example: type "A" with check type "B" gives "A (B)". If only one of them is
                    // present it is shown alone, and if neither is present the text is cleared.
                    warehTypeTextView.setText(agreeStoreModel.getTypeName().concat(" (").concat(agreeStoreModel.getCheckTypeName()).concat(")"));
                }
                else
                {
                    warehTypeTextView.setText(agreeStoreModel.getTypeName());
                }
            }
            else
            {
                if (! GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCheckTypeName()))
                {
                    warehTypeTextView.setText(agreeStoreModel.getCheckTypeName());
                }
                else
                {
                    warehTypeTextView.setText("");
                }
            }
            //任务标识
            if (! GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCode()))
            {
                // Each plain text field is explicitly set to an empty string when its value is
                // missing, so no placeholder text from the layout remains.
                ptlShopTaskCodeTextView.setText(agreeStoreModel.getCode());
            }
            else
            {
                ptlShopTaskCodeTextView.setText("");
            }
            //仓库名称
            if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getAddr()))
            {
                warehNameTextView.setText(agreeStoreModel.getAddr());
            }
            else
            {
                warehNameTextView.setText("");
            }
            //门店名称
            if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getPtlShopName()))
            {
                ptlShopNameTextView.setText(agreeStoreModel.getPtlShopName());
            }
            else
            {
                ptlShopNameTextView.setText("");
            }
        }
    }

    public String getmGetUnitCellTaskStr() {
        return mGetUnitCellTaskStr;
    }

    /**
     * Affects only rows bound after the change; rows already on screen keep the old caption until
     * the list is redrawn.
     */
    public void setmGetUnitCellTaskStr(String mGetUnitCellTaskStr) {
        this.mGetUnitCellTaskStr = mGetUnitCellTaskStr;
    }
    /**
     * Caption for the check button's tv_start. Like the get-data caption, it is read only when a
     * selected store row is bound.
     */
    public void setmStartStr(String start) {
        this.mStartStr = start;
    }
}
