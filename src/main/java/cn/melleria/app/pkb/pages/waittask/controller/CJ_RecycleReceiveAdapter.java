/*
 * Shows one summary row per CJ_RecycleReceiveModel with its asset name, total count, asset type
 * and confirmed count. The owner passes the list through setRecycleReceiveModels, and getCount
 * reports zero until then. getView reuses a recycled row when one is offered, keeping its view
 * holder in the row's tag, and rewrites all four texts on every call.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_RecycleReceiveModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/*
 * 待回收页面适配器
 */

public class CJ_RecycleReceiveAdapter extends BaseAdapter {
    
    private Context mContext;
    /**
     * Layout inflated for new rows; it must contain the four text views looked up in getView.
     */
    private int mLayoutRes;
    //数据源
    private List<CJ_RecycleReceiveModel> recycleReceiveModels;
    
    public CJ_RecycleReceiveAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }
    
    /**
     * Keeps the caller's list as given; nothing here redraws the list.
     */
    public void setRecycleReceiveModels(List<CJ_RecycleReceiveModel> recycleReceiveModels) {
        this.recycleReceiveModels = recycleReceiveModels;
    }
    
    @Override
    public int getCount() {
        return recycleReceiveModels != null ? recycleReceiveModels.size() : 0;
    }
    
    @Override
    public Object getItem(int i) {
        return null;
    }
    
    @Override
    public long getItemId(int i) {
        return i;
    }
    
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        
        RecycleReceiveViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so the view lookups happen only
        // when a row is first inflated.
        if (view == null){
            view = LayoutInflater.from(mContext).inflate(mLayoutRes,viewGroup,false);
            
            viewHolder = new RecycleReceiveViewHolder();
            viewHolder.deviceTypeNameTextView = view.findViewById(R.id.textView_recycleReceiveList_deviceTypeName);
            viewHolder.allDeviceNumTextView = view.findViewById(R.id.textView_recycleReceiveList_allDeviceNum);
            viewHolder.assetTypeTextView = view.findViewById(R.id.textView_recycleReceiveList_assetType);
            viewHolder.confirmDeviceNumTextView = view.findViewById(R.id.textView_recycleReceiveList_confirmDeviceNum);
            
            view.setTag(viewHolder);
        }else{
            viewHolder = (RecycleReceiveViewHolder) view.getTag();
        }
        
        /*  获取当前Model  */
        CJ_RecycleReceiveModel model = recycleReceiveModels.get(i);
        {
            // Every text is set on every call, empty values included, so a recycled row never
            // keeps the previous item's text.
            if (!GeneralUtils.isNullOrZeroLenght(model.getAssetName())){
                viewHolder.deviceTypeNameTextView.setText(model.getAssetName());
            }else{
                viewHolder.deviceTypeNameTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getTotalNum())){
                // Label and value are joined, so a total of "5" shows "全部数量:5"; an empty value
                // leaves just the label.
                viewHolder.allDeviceNumTextView.setText("全部数量:".concat(model.getTotalNum()));
            }else{
                viewHolder.allDeviceNumTextView.setText("全部数量:");
            }
            
            if (!GeneralUtils.isNullOrZeroLenght(model.getAssetType())){
                viewHolder.assetTypeTextView.setText("资产类型:".concat(model.getAssetType()));
            }else{
                viewHolder.assetTypeTextView.setText("资产类型:");
            }
            
            if (!GeneralUtils.isNullOrZeroLenght(model.getConfirmNum())){
                viewHolder.confirmDeviceNumTextView.setText("已确认数量:".concat(model.getConfirmNum()));
            }else{
                viewHolder.confirmDeviceNumTextView.setText("已确认数量:");
            }
        }
        
        return view;
    }
     /*
     * 当前视图缓存类
      */
     private class RecycleReceiveViewHolder{
         /**
          * Cached once per inflated row and reused for whatever position that row shows next.
          */
         private TextView deviceTypeNameTextView;//设备名称
         private TextView allDeviceNumTextView;//全部数量
         private TextView assetTypeTextView;//资产类型
         private TextView confirmDeviceNumTextView;//已确认数量
     }
}
