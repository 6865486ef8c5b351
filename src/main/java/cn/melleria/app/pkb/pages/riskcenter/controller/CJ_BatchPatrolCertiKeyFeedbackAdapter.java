/*
 * Builds the rows of a batch-patrol list that shows, for each vehicle, whether its keys and
 * certificates have been checked. The owner gives a layout resource and a list of
 * CJ_PatrolVehiModel, and the list view then calls getCount and getView. Each getView call
 * inflates the layout, finds its seven views, puts them into a holder, tags the row with that
 * holder and lets the holder write the model into the views. The title joins the brand with a
 * check mark chosen from the server flag getKeyAndCertiFlag and the local flag getLocalKeyCert,
 * and the selection icon follows getIsSelectKeyTag.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/***********************************
    ***** 批量巡车里面的钥匙和证件反馈adapter  *****
    *********************************************/
   public class CJ_BatchPatrolCertiKeyFeedbackAdapter extends BaseAdapter {
   
       /**
        * Holds one row's views and the model shown in them. setCertiKeyModel writes to all seven
        * view fields, so getView has to assign every one of them before it calls that method.
        */
       private static class BatchPatrolCertiKeyFeedbackViewHolder {
           private TextView brandNameTextView, vinNumberTextView, pledgeStatusTextView, vehiStatusTextView, vehiColorTextView, keyNumTextView;
           private ImageView selTagImageView;
           private CJ_PatrolVehiModel certiKeyModel;
           public void setCertiKeyModel(CJ_PatrolVehiModel certiKeyModel) {
               this.certiKeyModel = certiKeyModel;
               // The title starts empty, so when there is no brand the title is only the check
               // suffix, for example "->(未核查)❌".
               String s = "";
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getBrandName())) {
                   s = certiKeyModel.getBrandName();
               }
               // When there is no server flag, the local flag alone decides: "1" gives "(已核查)❗"
               // (checked) and anything else gives "(未核查)❌" (not checked).
               if (GeneralUtils.isNullOrZeroLenght(certiKeyModel.getKeyAndCertiFlag())) {
                   if (GeneralUtils.isNullOrZeroLenght(certiKeyModel.getLocalKeyCert()) ||
                           ! certiKeyModel.getLocalKeyCert().equals("1")) {
                       s = s.concat("->(未核查)❌");
                   } else {
                       s = s.concat("->(已核查)❗");
                   }
   
               } else {
                   // A server flag of "1" wins over the local flag and gives "✔️". Failing that, a
                   // local "1" still gives "❗". Example: server "0" and local "1" give
                   // "Brand->(已核查)❗", while server "0" and an empty local flag give
                   // "Brand->(未核查)❌".
                   if (certiKeyModel.getKeyAndCertiFlag().equals("1")) {
                       s = s.concat("->(已核查)✔️");
                   } else if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getLocalKeyCert()) &&
                           certiKeyModel.getLocalKeyCert().equals("1")) {
                       s = s.concat("->(已核查)❗");
                   } else {
                       s = s.concat("->(未核查)❌");
                   }
   
               }
               brandNameTextView.setText(s);
   
               // A VIN that is present is shown alone, without a label. When it is missing, only
               // the label "车架号:" is shown.
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getVin())) {
                   vinNumberTextView.setText(certiKeyModel.getVin());
               } else {
                   vinNumberTextView.setText("车架号:");
               }
   
               // Only the exact string "2" shows the selected icon. A missing value or any other
               // value shows the normal icon.
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getIsSelectKeyTag())) {
                   if (certiKeyModel.getIsSelectKeyTag().equals("2")) {
                       selTagImageView.setImageResource(R.mipmap.btn_vehicle_sel);
                   } else {
                       selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
                   }
               } else {
                   selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
               }
   
               // This line and the ones below follow one pattern: a fixed label plus the value, or
               // the label alone when the value is missing.
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getPledgeStatusName())) {
                   pledgeStatusTextView.setText("质押状态:".concat(certiKeyModel.getPledgeStatusName()));
               } else {
                   pledgeStatusTextView.setText("质押状态:");
               }
   
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getStatusName())) {
                   vehiStatusTextView.setText("车辆状态:".concat(certiKeyModel.getStatusName()));
               } else {
                   vehiStatusTextView.setText("车辆状态:");
               }
   
               if (!GeneralUtils.isNullOrZeroLenght(certiKeyModel.getColor())) {
                   vehiColorTextView.setText("车辆颜色:".concat(certiKeyModel.getColor()));
               } else {
                   vehiColorTextView.setText("车辆颜色:");
               }
   
               if (! GeneralUtils.isNullOrZeroLenght(certiKeyModel.getKeyDefNum())) {
                   keyNumTextView.setText("钥匙数量:".concat(certiKeyModel.getKeyDefNum()));
               } else {
                   keyNumTextView.setText("钥匙数量:");
               }
           }
       }
   
       /**
        * The caller's list, read by getCount and getView. It is null until setBatchCertiKeyList
        * runs, and the list then shows no rows.
        */
       private List<CJ_PatrolVehiModel> batchCertiKeyList;
       private int mLayoutRes;
       private Context mContext;
       public CJ_BatchPatrolCertiKeyFeedbackAdapter(Context context, int resId) {
           this.mContext = context;
           this.mLayoutRes = resId;
       }
   
       /**
        * Keeps the caller's list itself rather than a copy, so later changes to that list show up
        * the next time rows are requested.
        */
       public void setBatchCertiKeyList(List<CJ_PatrolVehiModel> batchCertiKeyList) {
           this.batchCertiKeyList = batchCertiKeyList;
       }
   
       @Override
       public int getCount() {
           // Returning 0 for a null list means the list view never calls getView, which reads
           // batchCertiKeyList without a null check.
           return batchCertiKeyList != null ? batchCertiKeyList.size() : 0;
       }
   
       @Override
       public Object getItem(int position) {
           return null;
       }
   
       @Override
       public long getItemId(int position) {
           // A row's position is also used as its id.
           return position;
       }
   
       @Override
       public View getView(int position, View convertView, ViewGroup parent) {
           // A fresh row is inflated on every call and convertView is not used, so no holder or
           // text carries over between positions. Passing false for attachToRoot leaves it to the
           // list view to add the row.
           View itemView  = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
   
           BatchPatrolCertiKeyFeedbackViewHolder viewHolder = new BatchPatrolCertiKeyFeedbackViewHolder();
           viewHolder.brandNameTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_brandName);
           viewHolder.vinNumberTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_vinNumber);
           viewHolder.selTagImageView = (ImageView)itemView.findViewById(R.id.imageView_batchVehiFeedbackList_selTag);
           viewHolder.pledgeStatusTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_pledgeStatus);
           viewHolder.vehiStatusTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_vehiStatus);
           viewHolder.vehiColorTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_vehiColor);
           viewHolder.keyNumTextView = (TextView)itemView.findViewById(R.id.textView_batchVehiFeedbackList_keyNum);
           itemView.setTag(viewHolder);
   
           // Binding comes last, after every view in the holder has been found. position must be
           // below the list size that getCount reported.
           viewHolder.setCertiKeyModel(batchCertiKeyList.get(position));
           return itemView;
       }
   }
