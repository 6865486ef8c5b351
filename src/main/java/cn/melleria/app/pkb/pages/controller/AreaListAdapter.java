/*
 * Shows one level of a province, city or county picker as a list of buttons. areaTag, fixed at
 * construction, picks which of the three lists is counted and bound. A tap reports the row
 * position to the caller's AreaOnItemClickListener through the matching callback. The caller
 * supplies the lists through setters and maps the position back to its own data.
 */
package cn.melleria.app.pkb.pages.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.CityModel;
import cn.melleria.app.pkb.pages.model.CountyModel;
import cn.melleria.app.pkb.pages.model.ProvinceModel;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

/**
 *  区域列表
 */
public class AreaListAdapter extends BaseAdapter{

    //上下文
    private Context mContext;
    //区域标示
    private int areaTag;
    //省份列表数据
    private List<ProvinceModel> provinceModels;
    //城市列表数据
    private List<CityModel> cityModels;
    //县区列表数据
    private List<CountyModel> countyModels;

    //项目点击监听器
    private AreaOnItemClickListener areaOnItemClickListener;

    /**
     * This constructor leaves mContext null and areaTag 0, so getCount returns 0.
     */
    public AreaListAdapter(){
    }

    /**
     * areaTag 1 uses provinceModels, 2 uses cityModels and 3 uses countyModels.
     */
    public AreaListAdapter(Context mContext,int areaTag){
        this.mContext = mContext;
        this.areaTag = areaTag;
    }

    /**
     *  设置监听器
     * @param areaOnItemClickListener
     */
    public void setAreaOnItemClickListener(AreaOnItemClickListener areaOnItemClickListener) {
        this.areaOnItemClickListener = areaOnItemClickListener;
    }

    /**
     * 设置省份的列表数据
     * @param provinceModels
     */
    public void setProvinceModels(List<ProvinceModel> provinceModels) {
        this.provinceModels = provinceModels;
    }

    /**
     * 设置城市的列表数据
     * @param cityModels
     */
    public void setCityModels(List<CityModel> cityModels) {
        this.cityModels = cityModels;
    }

    /**
     *设置城区的列表数据
     * @param countyModels
     */
    public void setCountyModels(List<CountyModel> countyModels) {
        this.countyModels = countyModels;
    }

    @Override
    public int getCount() {
        // Any tag other than 1 to 3, or a list not yet set, gives 0 rows, so getView is never
        // asked for a row.
        if(areaTag == 1){
            return provinceModels != null ? provinceModels.size() : 0;
        }else if(areaTag == 2){
            return cityModels != null ? cityModels.size() : 0;
        }else if(areaTag == 3){
            return countyModels != null ? countyModels.size() : 0;
        }
        return 0;
    }

    @Override
    public Object getItem(int i){
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        AraeListViewHolder araeListViewHolder = null;
        // Inflates once per new row and caches the button in the view's tag. Recycled views skip
        // findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_arealist,viewGroup,false);
            araeListViewHolder = new AraeListViewHolder();
            araeListViewHolder.areaNameButton = (Button) convertView.findViewById(R.id.button_areaName);
            convertView.setTag(araeListViewHolder);
        }else{
            araeListViewHolder = (AraeListViewHolder)convertView.getTag();
        }

        // The click listener is replaced on every bind because a recycled button may have shown
        // another position. The listener must be set before any tap, since the callbacks use it
        // without a null check.
        if(areaTag == 1){
            final ProvinceModel provinceModel = provinceModels.get(position);
            araeListViewHolder.areaNameButton.setText(provinceModel.getPrintName());
            araeListViewHolder.areaNameButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    // Passes only the index; for example, tapping the third province calls
                    // provinceOnItemClick(2).
                    areaOnItemClickListener.provinceOnItemClick(position);
                }
            });
        }else if(areaTag == 2){
            final CityModel cityModel = cityModels.get(position);
            araeListViewHolder.areaNameButton.setText(cityModel.getPrintName());
            araeListViewHolder.areaNameButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    areaOnItemClickListener.cityOnItemClick(position);
                }
            });
        }else if(areaTag == 3){
            final CountyModel countyModel = countyModels.get(position);
            araeListViewHolder.areaNameButton.setText(countyModel.getPrintName());
            araeListViewHolder.areaNameButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    areaOnItemClickListener.countyOnItemClick(position);
                }
            });
        }
        return convertView;
    }

    /**
     * Caches the row's button so rebinding a recycled view needs no lookup.
     */
    private class AraeListViewHolder{
        Button areaNameButton;
    }

    /**
     * 区域监听器
     */
    public interface AreaOnItemClickListener{
        /**
         * 选择省份
         * @param position
         */
        void provinceOnItemClick(int position);

        /**
         * 选择城市
         * @param position
         */
        void cityOnItemClick(int position);

        /**
         * 选择县区
         * @param position
         */
        void countyOnItemClick(int position);
    }
}
