/*
 * Feeds a home screen list from one mixed list in which each element is either a MainSectionModel,
 * drawn as a section title row, or an ArrayList of MainCellModel entries, drawn as one row with
 * three button slots. The owner passes a MainButtonListener to the constructor and the list to
 * setMainList, and getCount and getView then read that shared list. For each cell, getView parses
 * the model's memo JSON into a HashMap, turns its "icon" name into a drawable through
 * getIconImageResource, shows an "apprCount" badge when one is present, and routes a tap on the
 * slot back to the listener with that cell's model.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.MainCellModel;
import cn.melleria.app.pkb.pages.main.model.MainSectionModel;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainAdapter extends BaseAdapter{
    private Context mContext;
    private List<Object> mainList;//主页按钮列表，包含分组
    /**
     * Receives every slot tap. It is only dereferenced inside click handlers, so it must be
     * non-null before the first slot is tapped; constructing the adapter with null does not fail
     * by itself.
     */
    private MainButtonListener mListener;

    public MainAdapter(Context context, MainButtonListener listener){
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are seen by
     * getView directly. The adapter does not notify its view here, so callers call
     * notifyDataSetChanged afterwards for a new list to appear.
     */
    public void setMainList(List<Object> mainList) {
        this.mainList = mainList;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as zero rows, so getView is not asked for any position
        // before setMainList.
        return mainList!=null?mainList.size():0;
    }

    @Override
    public Object getItem(int position) {
        // The adapter exposes no items through this method. Click handlers receive the cell model
        // directly instead of looking it up by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id keeps pointing at the same entry only while
        // the list order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The element's runtime type picks the row layout: a section model gives a title row and
        // an ArrayList gives a button row. convertView is always replaced by a fresh inflation, so
        // a recycled section row is never rebound as a button row, or the reverse.
        if (mainList.get(position) instanceof MainSectionModel){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_section, parent, false);

            TextView sectionTitleTextView = (TextView)convertView.findViewById(R.id.textview_mainSectionTitle);
            sectionTitleTextView.setText(((MainSectionModel)mainList.get(position)).getText());

        }else if (mainList.get(position) instanceof ArrayList){
            // Each button row holds three fixed slots, each with a container, an icon, a title and
            // a count badge. They are filled from the cell list below by index.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main_cell, parent, false);

            View mainSgvView1=convertView.findViewById(R.id.maingrid_view1);
            ImageView mainSgvImageView1=(ImageView)convertView.findViewById(R.id.imageview_mainCellIcon1);
            TextView mainSgvTextView1=(TextView)convertView.findViewById(R.id.textview_mainCellTitle1);
            TextView mainSgvNumbView1 =(TextView)convertView.findViewById(R.id.textView_mainCell_number1);

            View mainSgvView2=convertView.findViewById(R.id.maingrid_view2);
            ImageView mainSgvImageView2=(ImageView)convertView.findViewById(R.id.imageview_mainCellIcon2);
            TextView mainSgvTextView2=(TextView)convertView.findViewById(R.id.textview_mainCellTitle2);
            TextView mainSgvNumbView2 =(TextView)convertView.findViewById(R.id.textView_mainCell_number2);

            View mainSgvView3=convertView.findViewById(R.id.maingrid_view3);
            ImageView mainSgvImageView3=(ImageView)convertView.findViewById(R.id.imageview_mainCellIcon3);
            TextView mainSgvTextView3=(TextView)convertView.findViewById(R.id.textview_mainCellTitle3);
            TextView mainSgvNumbView3 =(TextView)convertView.findViewById(R.id.textView_mainCell_number3);


            // Cells fill the slots left to right by index, and a list of size n shows slots 1 to n
            // and hides the rest. For example, two cells put cell 0 in slot 1 and cell 1 in slot
            // 2, and slot 3 is set GONE. A list of any other size matches no branch, so the slots
            // stay as inflated, with no text, icon or click handler set.
            ArrayList mainArray = (ArrayList)mainList.get(position);
            if (mainArray.size() == 1){
                MainCellModel cellModel_1 = (MainCellModel)mainArray.get(0);
                // The memo is a JSON object string turned into a map. "icon" is read as a String
                // naming an icon file, while "apprCount" may be any JSON value and is shown
                // through String.valueOf, so a count of 5 appears as "5".
                HashMap memoHashMap_1 = FastJsonHelper.getJsonToBean(cellModel_1.getMemo(), HashMap.class);
                String iconName_1 = (String) memoHashMap_1.get("icon");
                Object apprCount_1 = memoHashMap_1.get("apprCount");

                mainSgvView1.setVisibility(View.VISIBLE);
                mainSgvImageView1.setImageResource(getIconImageResource(iconName_1));
                mainSgvTextView1.setText(cellModel_1.getText());
                // A missing or null apprCount hides the badge view instead of showing it empty.
                if (apprCount_1 != null) {
                    mainSgvNumbView1.setVisibility(View.VISIBLE);
                    mainSgvNumbView1.setText(String.valueOf(apprCount_1));
                }else {
                    mainSgvNumbView1.setVisibility(View.GONE);
                }

                // The anonymous handler captures cellModel_1, so a tap reports the model bound
                // when this row was built.
                mainSgvView1.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_1);
                    }
                });

                // The two unused slots are set GONE so a one-cell row shows a single button.
                mainSgvView2.setVisibility(View.GONE);
                mainSgvView3.setVisibility(View.GONE);

            }else if (mainArray.size() == 2){
                // Both cells follow the same steps as the single-cell case: parse the memo, then
                // read the icon name and count. Cell 1 goes to slot 2.
                MainCellModel cellModel_1 = (MainCellModel)mainArray.get(0);
                HashMap memoHashMap_1 = FastJsonHelper.getJsonToBean(cellModel_1.getMemo(), HashMap.class);
                String iconName_1 = (String) memoHashMap_1.get("icon");
                Object apprCount_1 = memoHashMap_1.get("apprCount");

                MainCellModel cellModel_2 = (MainCellModel)mainArray.get(1);
                HashMap memoHashMap_2 = FastJsonHelper.getJsonToBean(cellModel_2.getMemo(), HashMap.class);
                String iconName_2 = (String) memoHashMap_2.get("icon");
                Object apprCount_2 = memoHashMap_2.get("apprCount");


                mainSgvView1.setVisibility(View.VISIBLE);
                mainSgvImageView1.setImageResource(getIconImageResource(iconName_1));
                mainSgvTextView1.setText(cellModel_1.getText());
                if (apprCount_1 != null) {
                    mainSgvNumbView1.setVisibility(View.VISIBLE);
                    mainSgvNumbView1.setText(String.valueOf(apprCount_1));
                }else {
                    mainSgvNumbView1.setVisibility(View.GONE);
                }
                mainSgvView1.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_1);
                    }
                });

                // Slot 2 is bound from the second cell in the same order as slot 1: visibility,
                // icon, title, badge, then click handler.
                mainSgvView2.setVisibility(View.VISIBLE);
                mainSgvImageView2.setImageResource(getIconImageResource(iconName_2));
                mainSgvTextView2.setText(cellModel_2.getText());
                if (apprCount_2 != null) {
                    mainSgvNumbView2.setVisibility(View.VISIBLE);
                    mainSgvNumbView2.setText(String.valueOf(apprCount_2));
                }else {
                    mainSgvNumbView2.setVisibility(View.GONE);
                }
                mainSgvView2.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_2);
                    }
                });

                // Only the third slot is unused here, so only it is hidden.
                mainSgvView3.setVisibility(View.GONE);

            }else if(mainArray.size() == 3){
                // With three cells every slot is filled, so no slot is hidden in this branch.
                MainCellModel cellModel_1 = (MainCellModel)mainArray.get(0);
                HashMap memoHashMap_1 = FastJsonHelper.getJsonToBean(cellModel_1.getMemo(), HashMap.class);
                String iconName_1 = (String) memoHashMap_1.get("icon");
                Object apprCount_1 = memoHashMap_1.get("apprCount");

                MainCellModel cellModel_2 = (MainCellModel)mainArray.get(1);
                HashMap memoHashMap_2 = FastJsonHelper.getJsonToBean(cellModel_2.getMemo(), HashMap.class);
                String iconName_2 = (String) memoHashMap_2.get("icon");
                Object apprCount_2 = memoHashMap_2.get("apprCount");

                MainCellModel cellModel_3 = (MainCellModel)mainArray.get(2);
                HashMap memoHashMap_3 = FastJsonHelper.getJsonToBean(cellModel_3.getMemo(), HashMap.class);
                String iconName_3 = (String) memoHashMap_3.get("icon");
                Object apprCount_3 = memoHashMap_3.get("apprCount");

                mainSgvView1.setVisibility(View.VISIBLE);
                mainSgvImageView1.setImageResource(getIconImageResource(iconName_1));
                mainSgvTextView1.setText(cellModel_1.getText());
                if (apprCount_1 != null) {
                    mainSgvNumbView1.setVisibility(View.VISIBLE);
                    mainSgvNumbView1.setText(String.valueOf(apprCount_1));
                }else {
                    mainSgvNumbView1.setVisibility(View.GONE);
                }
                mainSgvView1.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_1);
                    }
                });

                mainSgvView2.setVisibility(View.VISIBLE);
                mainSgvImageView2.setImageResource(getIconImageResource(iconName_2));
                mainSgvTextView2.setText(cellModel_2.getText());
                if (apprCount_2 != null) {
                    mainSgvNumbView2.setVisibility(View.VISIBLE);
                    mainSgvNumbView2.setText(String.valueOf(apprCount_2));
                }else {
                    mainSgvNumbView2.setVisibility(View.GONE);
                }
                mainSgvView2.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_2);
                    }
                });

                mainSgvView3.setVisibility(View.VISIBLE);
                mainSgvImageView3.setImageResource(getIconImageResource(iconName_3));
                mainSgvTextView3.setText(cellModel_3.getText());
                if (apprCount_3 != null) {
                    mainSgvNumbView3.setVisibility(View.VISIBLE);
                    mainSgvNumbView3.setText(String.valueOf(apprCount_3));
                }else {
                    mainSgvNumbView3.setVisibility(View.GONE);
                }
                // Each of the three handlers captures its own cell model, so tapping slot 3 always
                // reports cellModel_3.
                mainSgvView3.setOnClickListener(new ButtonOnMultiClick() {
                    @Override
                    public void onMultiClick(View clickedView) {
                        mListener.selectMainButtonClick(cellModel_3);
                    }
                });
            }
        }else{
            // Any other element type produces no view.
            convertView = null;
        }

        return convertView;
    }

    /**
     * Maps an icon file name from the memo to its mipmap resource by exact, case-sensitive
     * comparison, checked in order; for example, "check.png" gives R.mipmap.check. equals is
     * called on iconName, so it must be non-null.
     */
    private int getIconImageResource(String iconName){
        if (iconName.equals("rev_car.png")){
            return R.mipmap.rev_car;
        }else if(iconName.equals("btn_usedcar.png")){
            return R.mipmap.btn_usedcar;
        }else if(iconName.equals("check.png")){
            return R.mipmap.check;
        }else if(iconName.equals("cert_scan.png")){
            return R.mipmap.cert_scan;
        }else if(iconName.equals("obd.png")){
            return R.mipmap.obd;
        }else if(iconName.equals("check_latest.png")){
            return R.mipmap.check_latest;
        }else if(iconName.equals("patrol_cycle.png")){
            return R.mipmap.patrol_cycle;
        }else if(iconName.equals("patrol_temp.png")){
            return R.mipmap.patrol_temp;
        }else if(iconName.equals("attendance.png")){
            return R.mipmap.attendance;
        }else if(iconName.equals("device_distribute.png")){
            return R.mipmap.device_distribute;
        }else if(iconName.equals("set_fence.png")){
            return R.mipmap.set_fence;
        }else if(iconName.equals("setting.png")){
            return R.mipmap.setting;
        }else if(iconName.equals("work_handover.png")){
            return R.mipmap.work_handover;
        }else if(iconName.equals("rev_car_exchange.png")){
            return R.mipmap.rev_car_exchange;
        }else if(iconName.equals("rev_car_ocr.png")){
            return R.mipmap.rev_car_ocr;
        }else if(iconName.equals("bg_work_station.png")){
            return R.mipmap.bg_work_station;
        }else if(iconName.equals("bg_face_register.png")){
            return R.mipmap.bg_face_register;
        }else if(iconName.equals("bg_main_telservice.png")){
            return R.mipmap.bg_main_telservice;
        }else if(iconName.equals("opinion.png")){
            return R.mipmap.opinion;
        } else if(iconName.equals("telservice.png")){
            return R.mipmap.telservice;
        }else  {
            // Unrecognised names, including a different case such as "Check.png", fall back to the
            // work_handover image instead of failing.
            return R.mipmap.work_handover;
        }
    }

    /**
     * Implemented by the screen that hosts the list and called once per tap with the model of the
     * tapped slot.
     */
    public interface MainButtonListener{
        void selectMainButtonClick(MainCellModel model);
    }
}
