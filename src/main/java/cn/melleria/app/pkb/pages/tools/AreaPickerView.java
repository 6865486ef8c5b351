/*
 * Shows a full-width bottom dialog for choosing a province, then a city, then a county, each as a
 * list on its own ViewPager page. Pages appear step by step: the pager starts with the province
 * list only. A province tap adds the city page and requests that province's cities, and a city tap
 * adds the county page and requests its counties. A county tap dismisses the dialog and passes all
 * three choices to the SelectPickerOnItemClickListener. Three tab buttons, each with an underline
 * view, switch pages and follow the page in view, while lists arrive asynchronously through
 * PingAnReqObject, are parsed with JsonHelper and go into the matching AreaListAdapter.
 */
package cn.melleria.app.pkb.pages.tools;

import android.app.Dialog;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.controller.AreaListAdapter;
import cn.melleria.app.pkb.pages.controller.MyPagerAdapter;
import cn.melleria.app.pkb.pages.model.CityModel;
import cn.melleria.app.pkb.pages.model.CountyModel;
import cn.melleria.app.pkb.pages.model.ProvinceModel;
import cn.melleria.app.pkb.pages.utility.constant.PingAnReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Acts as the click listener for all three list adapters, which report taps through the province,
 * city and county item-click methods below.
 */
public class AreaPickerView implements AreaListAdapter.AreaOnItemClickListener{

    private Context context;
    private Dialog dialog;

    private ViewPager areaPickerViewPager;
    private MyPagerAdapter myPagerAdapter;
    private Button provinceButton;
    private TextView provinceLineTextView;
    private Button cityButton;
    private TextView cityLineTextView;
    private Button countyButton;
    private TextView countyLineTextView;
    private ListView provinceListView, cityListView, countyListView;
    private AreaListAdapter provinceAdapter, cityAdapter, countyAdapter;

    private View provinceView, cityView, countyView;
    /**
     * Pages now in the pager, in the order province, city, county. The list is replaced as a whole
     * on each selection rather than edited.
     */
    private ArrayList<View> viewArrayList;

    /**
     * Each of these three lists is the same object handed to its adapter, so an adapter position
     * indexes the right model in the click handlers.
     */
    private ArrayList<ProvinceModel> provinceArrayList;
    private ArrayList<CityModel> cityArrayList;
    private ArrayList<CountyModel> countyArrayList;

    /**
     * The choices so far. The city and county handlers read the earlier ones to relabel the tabs
     * and to build the final callback.
     */
    private ProvinceModel selectProvinceModel;
    private CityModel selectCityModel;
    private CountyModel selectCountyModel;

    private int themeResId;
    private SelectPickerOnItemClickListener selectPickerOnItemClickListener;

    public AreaPickerView() {}
    public AreaPickerView(Context context) {
        this.context = context;
    }

    public void setSelectPickerOnItemClickListener(SelectPickerOnItemClickListener selectPickerOnItemClickListener) {
        this.selectPickerOnItemClickListener = selectPickerOnItemClickListener;
    }

    /**
     * Must run before any setter, because it creates the pager adapter and the three list adapters
     * they write to. Each call builds a new dialog and new views and starts a fresh province
     * request.
     */
    public void showAreaPickerViewDialog() {
        //加载布局文件
        this.dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View areaDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_areapickerview, null);

        provinceButton = (Button) areaDialogView.findViewById(R.id.button_province);
        // The tab handlers use fields such as the underline views and the pager that are assigned
        // further down. They run only after the dialog is shown, and by then all of those fields
        // are set.
        provinceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                provinceLineTextView.setVisibility(View.VISIBLE);
                cityLineTextView.setVisibility(View.GONE);
                countyLineTextView.setVisibility(View.GONE);
                areaPickerViewPager.setCurrentItem(0);
            }
        });
        provinceLineTextView = (TextView) areaDialogView.findViewById(R.id.textview_province_line);

        cityButton = (Button) areaDialogView.findViewById(R.id.button_city);
        cityButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                provinceLineTextView.setVisibility(View.GONE);
                cityLineTextView.setVisibility(View.VISIBLE);
                countyLineTextView.setVisibility(View.GONE);
                areaPickerViewPager.setCurrentItem(1);
            }
        });
        cityLineTextView = (TextView) areaDialogView.findViewById(R.id.textview_city_line);

        countyButton = (Button) areaDialogView.findViewById(R.id.button_county);
        countyButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                provinceLineTextView.setVisibility(View.GONE);
                cityLineTextView.setVisibility(View.GONE);
                countyLineTextView.setVisibility(View.VISIBLE);
                areaPickerViewPager.setCurrentItem(2);
            }
        });
        countyLineTextView = (TextView) areaDialogView.findViewById(R.id.textview_county_line);

        areaPickerViewPager = (ViewPager) areaDialogView.findViewById(R.id.viewpager_areaPicker);
        areaPickerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            // arg0 is the index of the leftmost page on screen, so the underline follows swipes as
            // well as tab taps. With at most three pages no other index occurs.
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                super.onPageScrolled(arg0, arg1, arg2);
                if (arg0 == 0) {
                    provinceLineTextView.setVisibility(View.VISIBLE);
                    cityLineTextView.setVisibility(View.GONE);
                    countyLineTextView.setVisibility(View.GONE);
                } else if (arg0 == 1) {
                    provinceLineTextView.setVisibility(View.GONE);
                    cityLineTextView.setVisibility(View.VISIBLE);
                    countyLineTextView.setVisibility(View.GONE);
                } else if (arg0 == 2) {
                    provinceLineTextView.setVisibility(View.GONE);
                    cityLineTextView.setVisibility(View.GONE);
                    countyLineTextView.setVisibility(View.VISIBLE);
                }
            }
            public void onPageSelected(int arg0) {
                super.onPageSelected(arg0);
            }
            public void onPageScrollStateChanged(int arg0) {
                super.onPageScrollStateChanged(arg0);
            }
        });

        //加载省Model
        provinceView = LayoutInflater.from(context).inflate(R.layout.view_provincelist, null);
        provinceListView = (ListView) provinceView.findViewById(R.id.listView_provinceList);
        // Each adapter gets a distinct level number, 1, 2 or 3, in province, city, county order.
        provinceAdapter = new AreaListAdapter(context, 1);
        provinceAdapter.setAreaOnItemClickListener(this);
        provinceListView.setAdapter(provinceAdapter);
        //加载市Model
        cityView = LayoutInflater.from(context).inflate(R.layout.view_citylist, null);
        cityListView = (ListView) cityView.findViewById(R.id.listView_cityList);
        cityAdapter = new AreaListAdapter(context, 2);
        cityAdapter.setAreaOnItemClickListener(this);
        cityListView.setAdapter(cityAdapter);
        //加载县Model
        countyView = LayoutInflater.from(context).inflate(R.layout.view_countylist, null);
        countyListView = (ListView) countyView.findViewById(R.id.listView_countyList);
        countyAdapter = new AreaListAdapter(context, 3);
        countyAdapter.setAreaOnItemClickListener(this);
        countyListView.setAdapter(countyAdapter);

        //第一个页面加入省Model的ListView
        //第二个页面加入市Model的ListView
        //第三个页面加入县Model的ListView
        ArrayList<View> provinceViewArrayList = new ArrayList<View>();
        provinceViewArrayList.add(provinceView);

        //viewpaper(ListView)的adpater
        myPagerAdapter = new MyPagerAdapter();
        areaPickerViewPager.setAdapter(myPagerAdapter);
        this.setViewArrayList(provinceViewArrayList);

        //加载对话框
        this.dialog.setContentView(areaDialogView);
        this.dialog.show();
        Window alertViewDialogWindow = this.dialog.getWindow();
        WindowManager.LayoutParams dialogWindowParams = alertViewDialogWindow.getAttributes();
        // Window attributes are changed after show, making the dialog span the full screen width
        // and sit at the bottom edge.
        dialogWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindowParams.gravity = Gravity.BOTTOM;
        alertViewDialogWindow.setAttributes(dialogWindowParams);
        //开启加载Model网络
        this._reloadProvinceData();
    }

    /**
     * Replaces the pager pages and refreshes the pager. myPagerAdapter must already exist, so this
     * and the three list setters below work only after showAreaPickerViewDialog.
     */
    public void setViewArrayList(ArrayList<View> _viewArrayList) {
        this.viewArrayList = _viewArrayList;
        this.myPagerAdapter.setViewLists(viewArrayList);
        this.myPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the list and gives the same list to the adapter, which keeps the field and the
     * adapter in step for position lookups.
     */
    public void setProvinceArrayList(ArrayList<ProvinceModel> _provinceArrayList) {
        this.provinceArrayList = _provinceArrayList;
        this.provinceAdapter.setProvinceModels(_provinceArrayList);
        this.provinceAdapter.notifyDataSetChanged();
    }

    public void setCityArrayList(ArrayList<CityModel> _cityArrayList) {
        this.cityArrayList = _cityArrayList;
        this.cityAdapter.setCityModels(_cityArrayList);
        this.cityAdapter.notifyDataSetChanged();
    }

    public void setCountyArrayList(ArrayList<CountyModel> _countyArrayList) {
        this.countyArrayList = _countyArrayList;
        this.countyAdapter.setCountyModels(_countyArrayList);
        this.countyAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the province list. On success the JSON text is parsed into ProvinceModel objects
     * that replace the current list, and onError and onFailure change nothing.
     */
    private void _reloadProvinceData() {
        PingAnReqObject.reloadProvinceListReqUrl(context, new ITRequestResult() {
            @Override
            public void onSuccessful(String jsonString) {
                ArrayList<ProvinceModel> provinceArrayList = JsonHelper.toListType(jsonString, new TypeToken<ArrayList<ProvinceModel>>(){});
                setProvinceArrayList(provinceArrayList);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Same flow as the province request, with the province id as the last argument. Only
     * onSuccessful touches the city list.
     */
    private void _reloadCityData(String provinceID) {
        PingAnReqObject.reloadCityListReqUrl(context, new ITRequestResult() {
            @Override
            public void onSuccessful(String jsonString) {
                ArrayList<CityModel> cityArrayList = JsonHelper.toListType(jsonString, new TypeToken<ArrayList<CityModel>>(){});
                setCityArrayList(cityArrayList);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        }, provinceID);
    }

    /**
     * Same flow again for counties, keyed by city id.
     */
    private void _reloadCountyData(String cityID) {
        PingAnReqObject.reloadDistrictListReqUrl(context, new ITRequestResult() {
            @Override
            public void onSuccessful(String jsonString) {
                ArrayList<CountyModel> countyArrayList = JsonHelper.toListType(jsonString, new TypeToken<ArrayList<CountyModel>>(){});
                setCountyArrayList(countyArrayList);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }
        }, cityID);
    }

    /**
     * On a province tap, this labels the province tab, shows the city tab with placeholder text
     * and its underline, and hides the county tab. It then cuts the pager back to the province and
     * city pages, so choosing a new province after a city also drops the county page.
     */
    @Override
    public void provinceOnItemClick(int position) {
        ProvinceModel provinceModel = provinceArrayList.get(position);
        selectProvinceModel = provinceModel;
        provinceButton.setVisibility(View.VISIBLE);
        provinceButton.setText(provinceModel.getPrintName());
        provinceLineTextView.setVisibility(View.GONE);
        cityButton.setVisibility(View.VISIBLE);
        cityButton.setText("请选择");
        cityLineTextView.setVisibility(View.VISIBLE);
        countyButton.setVisibility(View.GONE);
        countyLineTextView.setVisibility(View.GONE);

        ArrayList<View> provinceCityViewArrayList = new ArrayList<View>();
        provinceCityViewArrayList.add(provinceView);
        provinceCityViewArrayList.add(cityView);
        this.setViewArrayList(provinceCityViewArrayList);
        areaPickerViewPager.setCurrentItem(1);
        // Empties the city list before the request, so the cities of an earlier province are
        // neither shown nor tappable while the new ones load.
        this.setCityArrayList(new ArrayList<CityModel>());
        this._reloadCityData(String.valueOf(provinceModel.getProvinceId()));
    }

    /**
     * Handles a city tap. selectProvinceModel is already set here, because the city list fills
     * only after a province tap. The province tab is relabelled from it, the city tab gets the
     * city name and the county tab gets placeholder text, then all three pages are shown with the
     * county page current.
     */
    @Override
    public void cityOnItemClick(int position) {
        CityModel cityModel = cityArrayList.get(position);
        selectCityModel = cityModel;
        provinceButton.setVisibility(View.VISIBLE);
        provinceButton.setText(selectProvinceModel.getPrintName());
        provinceLineTextView.setVisibility(View.GONE);
        cityButton.setVisibility(View.VISIBLE);
        cityButton.setText(cityModel.getPrintName());
        cityLineTextView.setVisibility(View.GONE);
        countyButton.setVisibility(View.VISIBLE);
        countyButton.setText("请选择");
        countyLineTextView.setVisibility(View.VISIBLE);

        ArrayList<View> provinceCityViewArrayList = new ArrayList<View>();
        provinceCityViewArrayList.add(provinceView);
        provinceCityViewArrayList.add(cityView);
        provinceCityViewArrayList.add(countyView);
        this.setViewArrayList(provinceCityViewArrayList);
        areaPickerViewPager.setCurrentItem(2);
        // Cleared first for the same reason as the city list, so no counties of an earlier city
        // show while the new ones load.
        this.setCountyArrayList(new ArrayList<CountyModel>());
        this._reloadCountyData(String.valueOf(cityModel.getCityId()));
    }

    /**
     * Handles the final tap: it labels all three tabs and keeps three pages, then closes the
     * dialog and reports the chosen province, city and county.
     */
    @Override
    public void countyOnItemClick(int position) {
        CountyModel countyModel = countyArrayList.get(position);
        selectCountyModel = countyModel;
        provinceButton.setVisibility(View.VISIBLE);
        provinceButton.setText(selectProvinceModel.getPrintName());
        provinceLineTextView.setVisibility(View.GONE);
        cityButton.setVisibility(View.VISIBLE);
        cityButton.setText(selectCityModel.getPrintName());
        cityLineTextView.setVisibility(View.GONE);
        countyButton.setVisibility(View.VISIBLE);
        countyButton.setText(countyModel.getPrintName());
        countyLineTextView.setVisibility(View.VISIBLE);

        ArrayList<View> provinceCityViewArrayList = new ArrayList<View>();
        provinceCityViewArrayList.add(provinceView);
        provinceCityViewArrayList.add(cityView);
        provinceCityViewArrayList.add(countyView);
        this.setViewArrayList(provinceCityViewArrayList);
        areaPickerViewPager.setCurrentItem(2);
        this.dialog.dismiss();
        // Runs after dismiss. The listener set through setSelectPickerOnItemClickListener must be
        // non-null here.
        selectPickerOnItemClickListener.selectPickerCountry(selectProvinceModel, selectCityModel, selectCountyModel);
    }

    /**
     * Receives the three choices once a county is tapped.
     */
    public interface SelectPickerOnItemClickListener {
        void selectPickerCountry(ProvinceModel provinceModel,
                                 CityModel cityModel,CountyModel countyModel);
    }
}
