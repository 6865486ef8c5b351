/*
 * Opens a full-screen map centred on one point passed in by the caller, and marks that point.
 * onCreate parses the Longitude and Latitude string extras, then _initWithConfigMapView builds the
 * LatLng, moves the map to it at zoom 18 and adds a marker there. The close button and the back
 * key both just finish the activity.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_MapViewActivity extends AppCompatActivity {

    private MapView mapView;
    private BaiduMap baiduMap;
    double longitude_double;
    double latitude_double;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);

        ImageButton imageButton_close = (ImageButton)findViewById(R.id.imageBtn_mapViewClose);
        imageButton_close.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Both extras must be decimal strings. A missing one makes Double.valueOf throw
        // NullPointerException and a malformed one throws NumberFormatException, so the screen
        // fails to open. The parse must run before _initWithConfigMapView, which reads these
        // fields.
        longitude_double = Double.valueOf(bundle.getString("Longitude"));
        latitude_double = Double.valueOf(bundle.getString("Latitude"));

        _initWithConfigMapView();
    }

    private void _initWithConfigMapView() {
        // LatLng takes latitude first, which is the reverse of the order the fields are declared
        // in.
        LatLng latLng=new LatLng(latitude_double, longitude_double);

        //获取地图控件引用
        mapView = (MapView)findViewById(R.id.mapView_checkLocation);
        baiduMap = mapView.getMap();

        //将地图设置为普通视图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setMyLocationEnabled(true);
        // Centre and zoom go into a single status update, so the map opens already on the point
        // rather than moving to it in two steps.
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(18.0f).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(update);

        //设置标记
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.btn_map_location);
        OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        baiduMap.addOverlay(option);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-down finishes the activity at once without passing the event to the superclass;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
