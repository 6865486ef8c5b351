/*
 * Lets the user record a certificate by scanning its QR code or typing it in, submits it to the
 * server, and shows a paged list of recorded certificates. onCreate builds the views and requests
 * page 1. Pull-to-refresh reloads page 1 and pull-up loads the next page, both through
 * _reloadWithCertRecordListData, which merges results into allCertRecordArray and pushes them to
 * the adapter via setCertRecordList. A scan stores its text in scanResultStr, and the 提交 button
 * checks it and calls reloadSubmitCertRecordNewInforData. A successful submit clears the scan and
 * reloads the list from page 1.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_CertRecordAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_CertRecordModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_HandCertRecordDialog;

import com.andview.refreshview.XRefreshView;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.qrcodelib.QrCodeReader;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

// 合格证收取操作
public class CJ_CertRecordNewActivity extends AppCompatActivity
							implements QrCodeReader.QrCodeReaderOnListener{

	private ImageButton scanCertImageButton, handCertImageButton;

	private View certRecordEmptyView;
	private XRefreshView certRecordXRefreshView;
	private ListView certRecordListView;
	private CJ_CertRecordAdapter mAdapter;

	/**
	 * certRecordPage is the 1-based page last requested; certRecordRows is the page size (10),
	 * which is also used to detect the last page.
	 */
	private int certRecordPage, certRecordRows;

	/**
	 * Every row loaded so far: it is replaced on the initial load and on refresh, and appended to
	 * on load-more.
	 */
	private ArrayList<CJ_CertRecordModel> allCertRecordArray;
	private ArrayList<CJ_CertRecordModel> certRecordList;

	private TextView scanresultTextView;

	/**
	 * Text of the last scan; it stays empty until a scan succeeds and is cleared after a
	 * successful submit.
	 */
	private String scanResultStr;

	private QrCodeReader certRecordQrCodeReader;

	private CJ_HandCertRecordDialog mDialog;

	private TipLoadDialog certRecordTipLoadDialog;
	/**
	 * True from onCreate or onResume until onPause or onDestroy, and passed as the last argument
	 * to every ProgressHUD call.
	 */
	boolean isCertRecordProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_certrecordnew);

		TextView navTitleTextView;

		navTitleTextView = findViewById(R.id.text_navTitle);
		navTitleTextView.setText("合格证收录");

		AppManager.getInstance().addActivity(this);

		// 返回按钮
		View backButton;
		backButton = findViewById(R.id.btn_navBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View arg0) {
				AppManager.getInstance().finishActivity(CJ_CertRecordNewActivity.this);
			}
		});

		TextView navRightTextView = findViewById(R.id.btn_navRight);
		navRightTextView.setText("提交");
		navRightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
		navRightTextView.setVisibility(View.VISIBLE);
		navRightTextView.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View view) {
				certRecord_submitButtonClick();
			}
		});

		certRecordPage = 1;
		certRecordRows = 10;
		scanResultStr = "";
		// The reader comes from getInstance, so the listener set here is cleared again in
		// onDestroy.
		certRecordQrCodeReader = QrCodeReader.getInstance(this);
		certRecordQrCodeReader.setmQrCodeReaderOnListener(this);

		// Created before the first load, because _reloadWithCertRecordListData shows the loading
		// dialog on it right away.
		certRecordTipLoadDialog = new TipLoadDialog(this);
		allCertRecordArray = new ArrayList<>();

		// The views must exist before the first request, since its callback updates the refresh
		// view, the empty view and the list.
		_initWithConfigCertRecordView();

		isCertRecordProgress = true;

		mDialog = new CJ_HandCertRecordDialog(this);

		// Tag 1 is the initial load; auto-refresh is off, so this call is what fills the list on
		// entry.
		_reloadWithCertRecordListData(1);
	}

	@Override
	protected void onResume() {
		super.onResume();

		isCertRecordProgress = true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (certRecordTipLoadDialog.isShowing()) {
			certRecordTipLoadDialog.dismiss();
		}
		isCertRecordProgress = false;
	}

	private void certRecord_submitButtonClick() {
		if (GeneralUtils.isNullOrZeroLenght(scanResultStr)) {
			ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, "请先扫描合格证二维码！", isCertRecordProgress);
			return;
		}

		// Only text starting with this header is accepted: "ZCCCHGZ_V..." passes, while a scan of
		// any other code is rejected.
		String headerStr = "ZCCCHGZ_V";
		if (!scanResultStr.startsWith(headerStr)) {
			ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, "请扫描正确的合格证二维码！", isCertRecordProgress);
			return ;
		}
		reloadSubmitCertRecordNewInforData(scanResultStr);
	}

	private void reloadSubmitCertRecordNewInforData(String resultStr) {
		ProgressHUD.showLoadingWithStatus(certRecordTipLoadDialog, "正在提交数据，请稍候...", isCertRecordProgress);
		CJ_BusinessCenterReqObject.reloadSubmitCertRecordReqUrl(this, new ITRequestResult() {
			@Override
			public void onSuccessful(int code, String message, String data, String result) {
				ProgressHUD.showSuccessWithStatus(certRecordTipLoadDialog, "提交成功！", isCertRecordProgress);
				// Clearing the scan means pressing 提交 again needs a new scan before anything is
				// sent.
				scanResultStr = "";
				scanresultTextView.setText("");
				certRecordPage = 1;
				// Reloads with tag 1 rather than 2 because no pull-to-refresh is running whose
				// animation would need stopping.
				_reloadWithCertRecordListData(1);
			}
			@Override
			public void onError(int code, String message, String result) {
				// On error or failure the scan is kept, so the user can submit it again.
				ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, message, isCertRecordProgress);
			}
			@Override
			public void onFailure(String message) {
				ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, message, isCertRecordProgress);
			}
		}, resultStr);
	}

	private void _initWithConfigCertRecordView() {
		// 扫描合格证
		scanCertImageButton = (ImageButton) findViewById(R.id.imageBtn_certRecordNew_scanCert);
		scanresultTextView = (TextView) findViewById(R.id.textView_certRecordNew_scanResult);
		scanCertImageButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View view) {
				certRecord_scanCertImageButton();
			}
		});
		// 手动录入合格证
		handCertImageButton = (ImageButton) findViewById(R.id.imageBtn_certRecordNew_handCert);
		handCertImageButton.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View view) {
				certRecord_handCertImageButtonClick();
			}
		});
		certRecordEmptyView = findViewById(R.id.emptyView_certRecordNewList);
		certRecordXRefreshView = (XRefreshView) findViewById(R.id.refreshView_certRecordNewList);
		certRecordXRefreshView.setPullRefreshEnable(true);
		certRecordXRefreshView.setPullLoadEnable(true);
		// lastRefreshTime is static, so the time shown is shared by every instance of this screen.
		certRecordXRefreshView.restoreLastRefreshTime(lastRefreshTime);
		certRecordXRefreshView.setMoveHeadWhenDisablePullRefresh(true);
		certRecordXRefreshView.setAutoRefresh(false);
		certRecordXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				// Refresh restarts at page 1; load-more advances the page first, and its failure
				// handlers step it back.
				certRecordPage = 1;
				_reloadWithCertRecordListData(2);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				certRecordPage += 1;
				_reloadWithCertRecordListData(3);
			}

			@Override
			public void onRelease(float direction) {
				super.onRelease(direction);
			}
		});

		certRecordListView = (ListView) findViewById(R.id.listview_certRecordNewList);
		mAdapter = new CJ_CertRecordAdapter(this, R.layout.item_certrecord);
		certRecordListView.setAdapter(mAdapter);
	}

	// pullTag: 1-初始化加载, 2-刷新, 3-加载更多
	private void _reloadWithCertRecordListData(int pullTag) {
		// Captured as final so the callbacks can branch on which kind of load started them.
		final int certRecordPullTag = pullTag;

		String pageStr = String.valueOf(certRecordPage);
		String rowsStr = String.valueOf(certRecordRows);
		ProgressHUD.showLoadingWithStatus(certRecordTipLoadDialog, "正在加载数据，请稍候...", isCertRecordProgress);

		CJ_BusinessCenterReqObject.reloadGetCertRecordListReqUrl(this, new ITRequestResult() {
			@Override
			public void onSuccessful(int code, String message, String data, String result) {
				ProgressHUD.dismiss(certRecordTipLoadDialog, isCertRecordProgress);
				ArrayList<CJ_CertRecordModel> certRecordListResult = new ArrayList<>();
				// Expects data to be a JSON object whose rows key holds the page; missing data, a
				// missing object or missing rows leaves an empty page.
				if (!GeneralUtils.isNullOrZeroLenght(data)) {
					HashMap jsonData = FastJsonHelper.getJsonToBean(data, HashMap.class);
					if (jsonData != null) {
						Object rowsObject = jsonData.get("rows");
						if (rowsObject != null) {
							certRecordListResult = (ArrayList)FastJsonHelper.getJsonObjectToList(rowsObject, CJ_CertRecordModel.class);
						}
					}
				}
				if (certRecordPullTag == 1) { // 初始化界面调用
					// Initial load and refresh replace everything and re-enable load-more, in case
					// an earlier load-more marked the list complete.
					certRecordXRefreshView.setLoadComplete(false);
					allCertRecordArray = certRecordListResult;
				} else if (certRecordPullTag == 2) { // 刷新调用
					lastRefreshTime = certRecordXRefreshView.getLastRefreshTime();
					certRecordXRefreshView.restoreLastRefreshTime(lastRefreshTime);
					certRecordXRefreshView.stopRefresh();
					certRecordXRefreshView.setLoadComplete(false);
					allCertRecordArray = certRecordListResult;
				} else if (certRecordPullTag == 3) { // 加载更多
					// A short page marks the end: with 10 rows per page, a page of 4 disables
					// further load-more, while a full page of 10 only stops the footer animation.
					if (certRecordListResult.size() < certRecordRows) {
						certRecordXRefreshView.setLoadComplete(true);
					} else {
						certRecordXRefreshView.stopLoadMore();
					}
					allCertRecordArray.addAll(certRecordListResult);
				}
				setCertRecordList(allCertRecordArray);
			}
			@Override
			public void onError(int code, String message, String result) {
				if (certRecordPullTag == 2) { // 刷新调用
					lastRefreshTime = certRecordXRefreshView.getLastRefreshTime();
					certRecordXRefreshView.restoreLastRefreshTime(lastRefreshTime);
					certRecordXRefreshView.stopRefresh();
				} else if (certRecordPullTag == 3) { // 加载更多
					// Steps the page back so the next load-more asks for the same page again; a
					// failed request for page 3 leaves certRecordPage at 2.
					certRecordPage -= 1;
					certRecordXRefreshView.stopLoadMore();
				}
				ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, message, isCertRecordProgress);
			}
			@Override
			public void onFailure(String message) {
				if (certRecordPullTag == 2) { // 刷新调用
					lastRefreshTime = certRecordXRefreshView.getLastRefreshTime();
					certRecordXRefreshView.restoreLastRefreshTime(lastRefreshTime);
					certRecordXRefreshView.stopRefresh();
				} else if (certRecordPullTag == 3) { // 加载更多
					certRecordPage -= 1;
					certRecordXRefreshView.stopLoadMore();
				}
				ProgressHUD.showErrorWithStatus(certRecordTipLoadDialog, message, isCertRecordProgress);
			}
		}, pageStr, rowsStr);
	}

	public void setCertRecordList(ArrayList<CJ_CertRecordModel> certRecordList) {
		this.certRecordList = certRecordList;
		// On an empty list the adapter isn't updated; the empty view is shown and the list view is
		// hidden instead.
		if (certRecordList.size() > 0) {
			certRecordEmptyView.setVisibility(View.GONE);
			certRecordListView.setVisibility(View.VISIBLE);
			mAdapter.setCertRecordList(certRecordList);
			mAdapter.notifyDataSetChanged();
		} else {
			certRecordEmptyView.setVisibility(View.VISIBLE);
			certRecordListView.setVisibility(View.GONE);
		}
	}

	private void certRecord_scanCertImageButton() {
		certRecordQrCodeReader.toQrCodeRead();
	}

	private void certRecord_handCertImageButtonClick() {
		// The listener is replaced each time the dialog opens, and the text it submits goes to the
		// same submit request as a scan, without the header check.
		mDialog.showHandCertRecordDialog();
		mDialog.setHandCertRecordListener(new CJ_HandCertRecordDialog.HandCertRecordListener() {
            @Override
            public void handCertRecordDialogSubmit(String submitStr) {
                reloadSubmitCertRecordNewInforData(submitStr);
            }
        });
	}

	// 扫描合格证成功回调
	@Override
	public void qrCodeReaderScanSuccessClick(String resultStr, String resultType) {
		// Stores the scan for the 提交 button and displays it; resultType isn't used.
		scanResultStr = resultStr;
		scanresultTextView.setText(scanResultStr);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	//设置返回键方法一
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.out.println("按下了back键  onBackPressed");
	}

	//设置返回键 方法二
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity through AppManager, and other keys keep their default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			System.out.println("按下了back键  onKeyDown()");
			AppManager.getInstance().finishActivity(this);
			return false;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		System.out.println("执行 onDestroy()");

		// Dismisses the dialog before dropping the reference, and detaches this activity from the
		// QR reader so it no longer receives scan callbacks after destruction.
		if (certRecordTipLoadDialog.isShowing()) certRecordTipLoadDialog.dismiss();
		isCertRecordProgress = false;
		certRecordTipLoadDialog = null;
		certRecordQrCodeReader.setmQrCodeReaderOnListener(null);
	}

	/**
	 * Last pull-to-refresh time, kept across instances and restored into the refresh view when the
	 * view is set up and after each refresh.
	 */
	public static long lastRefreshTime;
}
