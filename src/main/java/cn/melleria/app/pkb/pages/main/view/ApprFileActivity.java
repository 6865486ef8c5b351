/*
 * Shows the attachments of one approval in a list and lets the user add photos to it. Intent
 * extras supply the approval id, the business type, the shop id and a flag. The flag "1" reveals
 * the add button and installs a dialog for permanently denied permissions. onCreate sets up the
 * list and then loads the attachments from the server, and the parsed list goes through
 * setApprFileDataArr, which switches between the empty view and the adapter. Adding runs from an
 * action sheet to camera or gallery capture, shrinks the picture, uploads its bytes and reloads
 * the list on success, while tapping a row hands the attachment path to any app that can view it.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.ApprFileAdapter;
import cn.melleria.app.pkb.pages.main.model.ApprFileModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ApprFileActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    // 传递过来的因子参数
    /** 审批唯一标识 */
    private String apprId;
    /** 业务类型 */
    private String busiType;
    /** 店铺ID */
    private String ptlShopId;
    /** 是否显示工具栏添加按钮 -- 是：1  否：其它 */
    private String isShowAddTag;

    /** 审批附件数据 */
    private List<ApprFileModel> apprFileDataArr;
    /** 审批附件加载状态 */
    private TipLoadDialog apprFileTipLoadDialog;
    /**
     * Passed to every ProgressHUD call except the upload's loading call. It is set true in
     * onCreate and onResume and false in onPause and onDestroy, so callbacks that complete while
     * the screen is paused or gone run with false.
     */
    boolean isApprFileProgress;

    /**
     * Shown in place of the list when a load returns no attachments; setApprFileDataArr keeps
     * exactly one of this view and the list visible.
     */
    private View apprFileEmptyView;
    private ListView apprFileListView;
    /**
     * Created once in _initWithConfigApprFileView; it receives each non-empty result list.
     */
    private ApprFileAdapter fileAdapter;

    // 选择照片
    private PhotoFactory photoFactory;
    /**
     * Directory handed to every PhotoFactory for the picture file: a "photo" folder under
     * DishConstant.PanKuBao_path.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    /**
     * The order matters here: extras are read before the add button and permission setup test
     * isShowAddTag, and the dialog and list are created before the request whose callbacks use
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprfile);

        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("附件");

        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // 读取审批业务相关因子参数
        Intent intent = getIntent();
        apprId = intent.getStringExtra(DishConstant.FileApprId);
        busiType = intent.getStringExtra(DishConstant.FileBusiType);
        ptlShopId = intent.getStringExtra(DishConstant.FilePtlShopId);
        isShowAddTag = intent.getStringExtra(DishConstant.FileIsShowAddTag);

        TextView navRight = findViewById(R.id.btn_navRight);
        navRight.setText("添加");
        navRight.setTextColor(getResources().getColor(R.color.bg_blue));
        // isShowAddTag is compared as text, so only the exact string "1" shows the add button and
        // any other value hides it; the click listener is attached either way.
        if (isShowAddTag.equals("1")) {
            navRight.setVisibility(View.VISIBLE);
        } else {
            navRight.setVisibility(View.GONE);
        }
        navRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprFile_addButtonClick();
            }
        });


        // 设置进度条父视图及加载背景
        isApprFileProgress = true;
        apprFileTipLoadDialog = new TipLoadDialog(this);
        // 配置列表显示
        _initWithConfigApprFileView();
        // 请求审批附件数据
        _reloadWithApprFileData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isApprFileProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (apprFileTipLoadDialog.isShowing()) {
            apprFileTipLoadDialog.dismiss();
        }
        isApprFileProgress = false;
    }

    private void apprFile_addButtonClick() {
        // Offers the camera and the album in that order. The listener sends index 1000 to the
        // camera flow and 1001 to the album flow; any other index does nothing.
        new ActionSheetDialog(this, new String[]{"照相机","相册"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                if (index == 1000) {
                    apprFile_addCameraAction();
                } else if (index == 1001) {
                    apprFile_addAlbumAction();
                }
            }
        }).showActionSheetDialog();
    }

    /** 配置显示 */
    private void _initWithConfigApprFileView() {
        if (isShowAddTag.equals("1")) {
            // Registered only when adding is allowed. When a permission request has been denied
            // for good, the dialog lists the permissions and its positive button opens the system
            // settings through the executor; the cancel button only closes the dialog.
            PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
                @Override
                public void onAction(final Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                    PhotoFactory.transformPermissionText(context, permissions);  // 可将permissions转为中文
                    // Joining with "权限\n" and then appending "权限" gives every permission the
                    // suffix on its own line, e.g. [相机, 存储] becomes "相机权限\n存储权限" followed by the
                    // closing question.
                    String permissionLocal = TextUtils.join("权限\n", permissions);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("权限说明");
                    dialog.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionLocal + "权限\n\n是否去应用权限管理中手动授权呢？");
                    dialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.toSetting();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                }
            });
        }
        apprFileEmptyView = findViewById(R.id.emptyView_apprFile);
        apprFileListView = findViewById(R.id.listview_apprFile);
        // Row taps go to onItemClick below.
        apprFileListView.setOnItemClickListener(this);
        // 初始化适配器
        fileAdapter = new ApprFileAdapter(this, R.layout.item_apprfile);
        apprFileListView.setAdapter(fileAdapter);
    }
    /** 重新加载数据 */
    private void _reloadWithApprFileData() {
        // One dialog carries the whole request: loading first, then dismissed on success, or
        // replaced by the server message on an error status or by the failure text on a transport
        // failure.
        ProgressHUD.showLoadingWithStatus(apprFileTipLoadDialog, "正在加载...", isApprFileProgress);
        ITRequestResult callBack = new ITRequestResult() {
            @Override
            public void onSuccessful(int statusId, String statusMessage, String responseObject, String dataType) {
                ProgressHUD.dismiss(apprFileTipLoadDialog, isApprFileProgress);
                // The body is parsed as a JSON array of ApprFileModel; setApprFileDataArr calls
                // size() on the result, so it expects a list.
                ArrayList<ApprFileModel> resultArray = (ArrayList<ApprFileModel>)FastJsonHelper.getJsonToList(responseObject, ApprFileModel.class);
                setApprFileDataArr(resultArray);
            }

            @Override
            public void onError(int statusId, String statusMessage, String responseObject) {
                ProgressHUD.showErrorWithStatus(apprFileTipLoadDialog, statusMessage, isApprFileProgress);
            }

            @Override
            public void onFailure(String errorMessage) {
                ProgressHUD.showErrorWithStatus(apprFileTipLoadDialog, errorMessage, isApprFileProgress);
            }
        };
        // Only apprId is sent; the business type and shop id are used just for uploads.
        CJ_BusinessCenterReqObject.reloadGetApprFilesReqUrl(this, callBack, apprId);
    }

    /**
     * Stores the list that onItemClick indexes into and picks which view to show. With items, the
     * adapter gets the list and redraws; with none, the empty view appears and the adapter keeps
     * its earlier items, hidden.
     */
    public void setApprFileDataArr(List<ApprFileModel> apprFileDataArr) {
        this.apprFileDataArr = apprFileDataArr;
        if (apprFileDataArr.size() > 0) {
            apprFileEmptyView.setVisibility(View.GONE);
            apprFileListView.setVisibility(View.VISIBLE);

            fileAdapter.setApprFileList(apprFileDataArr);
            fileAdapter.notifyDataSetChanged();
        } else {
            apprFileEmptyView.setVisibility(View.VISIBLE);
            apprFileListView.setVisibility(View.GONE);
        }
    }

    /** 相机添加照片 */
    private void apprFile_addCameraAction() {
        // 当为fileName生成一个唯一的名称(时间戳 + png)
        Calendar calendar = Calendar.getInstance();
        // The current millisecond count names the picture, e.g. 1234567890 gives "1234567890.png",
        // so captures made in different milliseconds get different file names.
        String fileName = calendar.getTimeInMillis() + ".png";

        // A new PhotoFactory for each capture, stored in the field in place of the one from any
        // earlier capture.
        photoFactory = new PhotoFactory(this, photoPath, fileName) ;
        photoFactory.FromCamera()
                .AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(ApprFileActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData result) {
                        // The picture is scaled with 400 by 400 bounds, encoded to bytes by
                        // BitmapUtil with the value 80, and uploaded at once; a cancel shows a
                        // toast and onError does nothing.
                        Bitmap bitmap = result.addScaleCompress(400, 400).GetBitmap();
                        // Bitmap 转换成 byte[]
                        byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                        apprFile_uploadPhotoAction(bytes);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /** 相册添加照片 */
    private void apprFile_addAlbumAction() {
        // 当为fileName生成一个唯一的名称(时间戳 + png)
        Calendar calendar = Calendar.getInstance();
        String fileName = calendar.getTimeInMillis() + ".png";

        photoFactory = new PhotoFactory(this, photoPath, fileName) ;
        // Same flow as the camera path but picking from the gallery, without the output extra and
        // with its own cancel toast.
        photoFactory.FromGallery()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(ApprFileActivity.this, "取消相册", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData result) {
                        Bitmap bitmap = result.addScaleCompress(400, 400).GetBitmap();
                        // Bitmap 转换成 byte[]
                        byte[] bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);

                        apprFile_uploadPhotoAction(bytes);
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }
    /** 上传图片 */
    private void apprFile_uploadPhotoAction(byte[] bytes) {
        // 设置进度条父视图及加载背景
        isApprFileProgress = true;
        // The flag is forced true and the loading call passes a literal true rather than the flag;
        // the result callbacks below then pass the flag.
        ProgressHUD.showLoadingWithStatus(apprFileTipLoadDialog, "数据正在上传，请稍候...", true);

        ITRequestResult callBack = new ITRequestResult() {

            @Override
            public void onSuccessful(int statusId, String statusMessage, String responseObject, String dataType) {
                // 上传成功，重新加载数据
                ProgressHUD.showSuccessWithStatus(apprFileTipLoadDialog, "上传成功！", isApprFileProgress);
                // After the success message the list is reloaded, and its loading message reuses
                // the same dialog, so the new attachment appears without reopening the screen.
                _reloadWithApprFileData();
            }

            @Override
            public void onError(int statusId, String statusMessage, String responseObject) {
                ProgressHUD.showErrorWithStatus(apprFileTipLoadDialog, statusMessage, isApprFileProgress);
            }

            @Override
            public void onFailure(String errorMessage) {
                ProgressHUD.showErrorWithStatus(apprFileTipLoadDialog, errorMessage, isApprFileProgress);
            }

        };

        // Sends the approval id, business type, shop id, the fixed value "1" and the photo bytes.
        MainReqObject.reloadWaitTaskUploadFileReqUrl(this, callBack, apprId, busiType, ptlShopId, "1", bytes);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the attachment up by the row id the adapter reports, not by position, so the
        // adapter's ids must match list indexes for the right file to open.
        ApprFileModel fileModel = apprFileDataArr.get((int)id);

        Intent intent = new Intent();
        // The path is opened as a browsable view intent, so any installed app that claims that URI
        // shows the file. NEW_TASK starts it in its own task, and if nothing matches, a toast is
        // shown instead of the exception escaping.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(fileModel.getPath());
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可打开此附件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    // 是否有浏览器
    public boolean hasbrowser(Intent intent) {
        // Returns true as soon as any default-category activity that resolves the intent comes
        // from a package whose name contains "com.android.browser"; an empty match list gives
        // false.
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.contains("com.android.browser")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen here directly and returns false; every other key goes
        // to the superclass.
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

        // Closes a dialog still on screen, clears the flag and drops the dialog reference.
        if (apprFileTipLoadDialog.isShowing()) {
            apprFileTipLoadDialog.dismiss();
        }
        isApprFileProgress = false;
        apprFileTipLoadDialog = null;
    }
}
