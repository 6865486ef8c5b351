/*
 * Screen that gathers tag reads from a Bluetooth PDA reader and lists each distinct tag. onCreate
 * gets the shared PDAReaderManager, registers this activity for both its Bluetooth-status and
 * reader callbacks, and turns Bluetooth on. It then binds labelNameList to the list adapter.
 * Reader callbacks add unseen tags to that list, refresh the adapter and update the count header,
 * while status and connection callbacks show toasts. onDestroy calls cleanReceiver on the manager.
 */
package cn.melleria.app.pkb.pages.other.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.other.controller.PDAListAdapter;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;

import melleria.cn.PDAReaderManager;

public class PDAListActivity extends AppCompatActivity implements PDAReaderManager.BluetoothStatusOnListener,
        PDAReaderManager.PDAReaderManagerOnListener{

    private PDAListAdapter pdaListAdapter;
    private ArrayList<String> labelNameList;

    private PDAReaderManager pdaReaderManager;

    private TextView pdaLabelNumberTextView;
    private ListView pdaListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdalist);

        TextView v = (TextView)findViewById(R.id.text_navTitle);
        v.setText("PDA列表");

        AppManager.getInstance().addActivity(this);

        //返回按钮设置
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity( PDAListActivity.this);

            }
        });

        // The list must exist before _initWithConfigPDAListView passes it to the adapter.
        // pdaReadStickerClick adds to this same field and then calls notifyDataSetChanged.
        this.labelNameList = new ArrayList<>();

        this.pdaReaderManager = PDAReaderManager.getInstance(this);
        // Both listeners are set before enableBluetooth is called, so status changes caused by
        // turning Bluetooth on can reach this activity.
        this.pdaReaderManager.setmBluetoothStatusOnListener(this);
        this.pdaReaderManager.setmPdaReaderManagerOnListener(this);
        this.pdaReaderManager.enableBluetooth();

        this._initWithConfigPDAListView();
    }

    private void _initWithConfigPDAListView() {
        pdaLabelNumberTextView = (TextView)findViewById(R.id.textView_pdaLableNumber);
        pdaListView = (ListView) findViewById(R.id.listview_pdaList);

        pdaListAdapter = new PDAListAdapter(this, R.layout.item_textlist);
        pdaListAdapter.setPdaScanList(labelNameList);
        pdaListView.setAdapter(pdaListAdapter);

    }

    @Override
    public void addObserverBluetoothStatusClick(int status, String message) {
        // Status values outside 0 to 3 are ignored and show nothing.
        if (status == 0) {   // 蓝牙已关闭
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (status == 1){   // 蓝牙已开启
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (status == 2){        // 蓝牙正在关闭
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (status == 3){    // 蓝牙正在开启
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(String name, String address) {
        // Scan results are ignored while Bluetooth is off or when the reported address is empty.
        if (!this.pdaReaderManager.isEnabledBluetooth()) {
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(address)) {
            return;
        }
        name.toUpperCase().indexOf("CJJRJG");
    }

    @Override
    public void pdaReadStickerClick(int status, String message) {
        if (status == 0) {     //读取到标签数据
            // Duplicate reads are dropped by a linear contains check. For example, reads "A", "B",
            // "A" leave the list as [A, B] with a count of 2.
            if (labelNameList.contains(message) == false) {
                labelNameList.add(message);
                pdaListAdapter.notifyDataSetChanged();
            }
            // The header is rewritten on every tag read, including duplicates, but the count only
            // changes when a new tag is added.
            pdaLabelNumberTextView.setText("防撕标签数量(" + labelNameList.size() + ")");
        } else if (status == 1) {     //设备连接成功
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
        } else if (status == 2){//设备连接失败
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            System.out.println("按下了back键  onKeyDown()");
            // Back is handled by finishing through AppManager, and super.onKeyDown is skipped for
            // this key.
            AppManager.getInstance().finishActivity( PDAListActivity.this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // Runs on every destroy after super.onDestroy, releasing the manager's receiver for this
        // screen.
        this.pdaReaderManager.cleanReceiver();
    }
}
