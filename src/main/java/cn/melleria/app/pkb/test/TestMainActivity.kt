/*
 * Hosts a test screen whose buttons each exercise one piece of the app: opening feature screens
 * with empty or partly filled parcelable models, VIN scanning, watermarking and playing video,
 * emailing a log file, face registration behind a camera permission, and a device and app
 * information readout. State shared across handlers lives in mVinAreaPath and waterFile. A
 * successful activity result stores a video path, tv_add_water writes a watermarked copy of that
 * video into a new file, and the two play buttons show the size of either file and play it.
 * Top-level helpers after the class gather file sizes, IP addresses, package install times,
 * storage totals and install source as strings or byte pairs for the tv_bmw text. A set of test
 * functions compares ways of matching two Person lists by id, timed through measureTime.
 */
package cn.melleria.app.pkb.test

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel
import cn.melleria.app.pkb.pages.areacenter.view.CJ_RollsRoyceDetailActivity
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningModel
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BlueObdCheckLibVehiActivity
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdWarningCheckAddActivity
import cn.melleria.app.pkb.pages.face.FaceXRegisterActivity
import cn.melleria.app.pkb.pages.main.model.PtlShopModel2
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolVehiFeedbackActivity
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprVehiMoveBackDetailActivity
import cn.melleria.app.pkb.test.base.Person
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.utils.AddWaterCallBack
import cn.melleria.app.pkb.utility.utils.BitmapUtils2
import cn.melleria.app.pkb.utility.utils.FFmpegUtils
import cn.melleria.app.pkb.utility.utils.InertialNavigation
import com.blankj.utilcode.util.ToastUtils
import com.cybemex.mail.SendMailUtil
import com.minovel.activity.EtopScanVinActivity2
import com.minovel.utils.ConstantConfig
import com.minovel.utils.StreamUtil
import com.orhanobut.logger.Logger
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.tools.SPUtils
import java.io.File
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Network
import android.os.StatFs
import java.net.Inet4Address
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TestMainActivity : AppCompatActivity() {

    /**
     * Registered in onCreate, because an activity result launcher has to be registered before the
     * activity reaches STARTED. Launching it requests every permission in mPermissions, and the
     * callback decides whether face registration opens.
     */
    lateinit var mRequestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private var IsScanVideoPath: Int = 2
    /**
     * Created in onCreate and used only by the tv_inertial_navigation tap.
     */
    private var mInertialNavigation: InertialNavigation? = null
    /**
     * Shows the getFileSize text for whichever video a play button last played.
     */
    private var tv_file_length: TextView? = null
    private val mPermissions =
        arrayOf<String>(Manifest.permission.CAMERA)

    /**
     * Video path shared by the play, watermark and result handlers. onActivityResult sets it from
     * the "vinVideoPath" extra, tv_play falls back to output.mp4 under
     * ConstantConfig.saveVideoPath while it is null, and tv_add_water uses it as the watermark
     * source.
     */
    var mVinAreaPath: String? = null

    private var permissionsCamera: Array<String>? = null

    private var permissionsUtil: PermissionsUtil? = null

    companion object {

        // 请求码
        private const val PERMISSION_CODE: Int = 103
        private const val VIN_SCAN_RECOG = 101

    }

    @SuppressLint("SdCardPath")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_main)

        var tv_bmw = findViewById<TextView>(R.id.tv_bmw)
        var mPackageManager: PackageManager = packageManager
        // Initial text joins the install and update times of this app's own package, the first
        // IPv4 and first non-IPv4 address of the active network, and the same times for a second
        // package. A package that is not found contributes its NameNotFoundException text instead
        // of failing.
        var appString = getAppDetails("cn.melleria.app.pkb", mPackageManager)
        var ipv4Address = getIPAddress(this, true)
        var ipv6Address = getIPAddress(this, false)?.toString()
        var mPackageManager1: PackageManager = packageManager
        var mobile = getAppDetails("com.tencent.mm", mPackageManager1)
        tv_bmw.setText(
            appString + ipv4Address.toString() + "\n" + ipv6Address + mobile
        )
        // Tapping replaces the initial text with build data, storage sizes, install source,
        // addresses and package checks. getExternalStorageInfo throws IllegalStateException when
        // external storage is neither mounted nor mounted read-only.
        findViewById<TextView>(R.id.tv_bmw).setOnClickListener {
            val tv_bmw = findViewById<TextView>(R.id.tv_bmw)
            val model: String = Build.MODEL.toString()
            val manufacturer: String = Build.MANUFACTURER.toString()
            val brand: String = Build.BRAND.toString()
            val produce: String = Build.PRODUCT.toString()
            val sdk: Int = Build.VERSION.SDK_INT
            val release: String = Build.VERSION.RELEASE.toString()
            // Pair.toString renders as "(total, free)" in bytes, for example (64000000000,
            // 12000000000).
            val rom: String = getInternalStorageInfo().toString()
            val sdcard: String = getExternalStorageInfo().toString()
            val installSource: String = getInstallSource(this)
            val ipv4: String = getIPAddress(this, true).toString()
            val ipv6: String? = getIPAddress(this, false)?.toString()
            var mobile: String =
                getAppDetails("com.tencent.mm", packageManager)
            val mobileisInstalled: Boolean = isAppInstalled(this, "com.tencent.mm")


            tv_bmw.setText(
                "设备型号:$model制造商：$manufacturer品牌:$brand" + "产品名:$produce" + "API级别:$sdk" + "版本名称:$release" + "内部存储总存储空间和可用存储空间$rom" +
                        "外部存储总存储空间和可用存储空间$sdcard$installSource" + "IPV4地址:$ipv4/n" + "IPV6地址:$ipv6$mobile$mobileisInstalled${
                            checkWeChatInstallation(
                                packageManager = packageManager
                            )
                        }"
            )
        }

        mInertialNavigation = InertialNavigation()
        tv_file_length = findViewById<TextView>(R.id.tv_file_length)


        // PermissionsUtil is built with this activity and PERMISSION_CODE, and permissionsCamera
        // lists the permissions it is asked about before the OCR video scan.
        permissionsUtil = PermissionsUtil(this,PERMISSION_CODE)
        permissionsCamera =
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )

        // RequestMultiplePermissions delivers a map from each permission to its granted flag.
        // mPermissions holds only CAMERA, so the loop runs once: it either opens
        // FaceXRegisterActivity with an empty AttendanceType extra or shows the camera-permission
        // toast.
        mRequestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                for (item in results.entries) {
                    if (item.value) {
                        val intent = Intent(this, FaceXRegisterActivity::class.java)
                        intent.putExtra("AttendanceType", "")
                        startActivity(intent)
                    } else {
                        ToastUtils.showShort("人脸识别需要允许相机权限")
                    }
                }
            }

        // Pads the root view by the system bar insets so the buttons are not drawn under the
        // status or navigation bar, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val videoView = findViewById<VideoView>(R.id.videoView)

        // Captured by the tv_add_water and tv_play_water handlers. tv_add_water replaces it with a
        // freshly generated path on each tap, so tv_play_water plays the path from the latest tap,
        // or this initial path before any tap.
        var waterFile: File =
            File(BitmapUtils2.genWaterVideoFilePath())

        // The listeners from tv_rool through tv_test_ocr_show_img_path are set inside this
        // handler. Those views respond only after tv_ocr_video has been tapped, and each later tap
        // sets them again.
        findViewById<TextView>(R.id.tv_ocr_video).setOnClickListener {

            // The scan starts only when getPermission returns true for permissionsCamera;
            // otherwise this tap only registers the listeners below.
            if (permissionsUtil!!.getPermission(permissionsCamera)) {
                EtopScanVinActivity2.startOCRandVideo(this, "1231456489")
            }
            findViewById<TextView>(R.id.tv_rool).setOnClickListener {
                // Each navigation handler below builds a Bundle with default-constructed or partly
                // filled models, so the target screen opens with placeholder data under the keys
                // shown.
                val PtlShopModel2: CJ_RollsRoyceTaskModel = CJ_RollsRoyceTaskModel()
                val intent = Intent()
                intent.setClass(this, CJ_RollsRoyceDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("PtlShopModel", PtlShopModel2)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_daily_check).setOnClickListener {
                val PtlShopModel2: PtlShopModel2 = PtlShopModel2()
                val spinnerPopMenu: CJ_ApprChangeCertiAdapter = CJ_ApprChangeCertiAdapter(this)
                val intent = Intent()
                intent.setClass(this, CJ_BlueObdCheckLibVehiActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("PtlShopModel", PtlShopModel2)
                intent.putExtras(bundle)
                startActivity(intent)

            }
            findViewById<TextView>(R.id.tv_bmw_local).setOnClickListener {
                val PtlShopModel2: CJ_RollsRoyceTaskModel = CJ_RollsRoyceTaskModel()
                val intent = Intent()
                intent.setClass(this, Test_BmwMotorcycleActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("PtlShopModel", PtlShopModel2)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_col_car).setOnClickListener {

            }
            findViewById<TextView>(R.id.tv_path_test).setOnClickListener { FilePathTest(this).demonstrateFilePathMethods() }

            // The target screen receives "IsLatestVehicle" as the string "2", plus two freshly
            // constructed models under their own keys.
            findViewById<TextView>(R.id.tv_appr_vehi_move).setOnClickListener {
                var CJ_MoveBackVehicleModel: CJ_MoveBackVehicleModel = CJ_MoveBackVehicleModel()
                val intent = Intent()
                intent.setClass(this, CJ_ApprVehiMoveBackDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("IsLatestVehicle", "2")
                bundle.putParcelable(
                    "WaitTaskDetailModel",
                    CJ_WaitTaskDetailModel()
                )
                bundle.putParcelable("MoveBackVehicleModel", CJ_MoveBackVehicleModel)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_add_wraning).setOnClickListener {
                val intent = Intent()
                val ObdWarningModel: CJ_ObdWarningModel = CJ_ObdWarningModel()
                intent.setClass(this, CJ_ObdWarningCheckAddActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("ObdWarningModel", ObdWarningModel)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_view_attachment).setOnClickListener {
                val intent = Intent()
                intent.setClass(this, ApprFileActivity::class.java)
                // The id and shop id extras are fixed literal strings, and FileIsShowAddTag is
                // passed as the string "1".
                intent.putExtra(DishConstant.FileApprId, "certiApplyListModel.getId()")
                intent.putExtra(DishConstant.FileBusiType, "1028089")
                intent.putExtra(DishConstant.FilePtlShopId, "certiApplyListModel.getPtlShopId()")
                intent.putExtra(DishConstant.FileIsShowAddTag, "1")
                startActivity(intent)
            }
            findViewById<TextView>(R.id.tv_patrol_vehi_feedback).setOnClickListener {
                // apply sets three fields on a fresh model so the feedback screen opens with a
                // given pledge status, check type and result code.
                val patrolVehicleModel = CJ_PatrolVehiModel().apply {
                    pledgeStatus = "4002001"
                    checkType = "1"
                    result = "1087000"
                }
                val patrolTaskGroupModel = CJ_PatrolTaskGroupModel()
                val intent = Intent().apply {
                    setClass(
                        this@TestMainActivity,
                        CJ_PatrolVehiFeedbackActivity::class.java
                    )
                }
                val bundle = Bundle().apply {
                    putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel)
                    putParcelable(DishConstant.PatrolVehicleModel, patrolVehicleModel)
                }
                intent.putExtras(bundle)
                // Started for a result with request code 1000. onActivityResult does not compare
                // the code, so any RESULT_OK reply replaces mVinAreaPath: with the "vinVideoPath"
                // extra when present, otherwise with null.
                startActivityForResult(intent, 1000)
            }
            findViewById<TextView>(R.id.tv_test_for).setOnClickListener {
            }

            findViewById<TextView>(R.id.tv_send_mail).setOnClickListener {
                // The recipient is the value stored under "userAccountName". When it is absent,
                // the empty default is used and passed through toString.
                val SpValue =
                    SPUtils.getValue(applicationContext, "userAccountName", "").toString()
                // The log file is read from logger/logs_0.csv under the app-specific Downloads
                // directory.
                var threadTestLogPath =
                    "" + getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separatorChar + "logger" + File.separatorChar + "logs_0.csv"
                val file = File(threadTestLogPath)
                // The labelled return skips the send when the file is missing, after the not-found
                // toast has been shown.
                if (!file.exists()) {
                    ToastUtils.showShort("文件不存在")
                    return@setOnClickListener
                }
                ToastUtils.showShort("正在发送")

                // SendMailUtil reports the outcome through OnSendCallBack, and each branch only
                // shows a toast.
                SendMailUtil.send(
                    file = file,
                    from = "sender@mail.example",
                    subject = "盘库宝邮件",
                    to = SpValue,
                    objects = object : SendMailUtil.OnSendCallBack {
                        override fun onSuccess() {
                            ToastUtils.showShort("发送成功")
                        }

                        override fun onFail() {
                            ToastUtils.showShort("发送失败")
                        }
                    }
                )
            }
            findViewById<TextView>(R.id.tv_face_x_register).setOnClickListener {
                // Runs the launcher registered in onCreate; its callback opens face registration
                // once CAMERA is granted.
                mRequestPermissionLauncher.launch(mPermissions)
            }
            findViewById<TextView>(R.id.tv_test_ocr_path).setOnClickListener {
                // Builds a blank 100x100 ARGB_8888 bitmap and saves it through StreamUtil under
                // alpha/VinCode/ on external storage with the name part VIN_Y. The returned path
                // is then shown in the button text.
                var scanVinFilePath: String? =
                    Environment.getExternalStorageDirectory().getPath() + "/alpha/VinCode/"
                var bitmap = Bitmap.createBitmap(100,100,Bitmap.Config.ARGB_8888)
                var scanBitmapPath =StreamUtil().
                saveBitmapFile3Test(
                    bitmap,
                    scanVinFilePath,
                    "VIN"+"_" + "Y"
                )
                // Opens the picture viewer on a fixed file path with LookPicType 4, independent of
                // the file just saved.
                lookPicAction(this, 4, "/storage/emulated/0/Android/data/cn.melleria.app.pkb/files/Download/alpha/VinCode/VIN_Y_20241022_8315.jpg")
                findViewById<TextView>(R.id.tv_test_ocr_path).setText(scanBitmapPath)
            }
            findViewById<TextView>(R.id.tv_test_ocr_show_img_path).setOnClickListener {
                // Lists the directory, shows every path containing "W" joined by commas, and opens
                // the first such path in the viewer. A missing directory gives an empty array
                // here, so nothing happens.
                val file0 =  File("/storage/emulated/0/Android/data/cn.melleria.app.pkb/files/Download/alpha/VinCode")
                val files=file0.listFiles() ?: emptyArray()   //返回的是一个存储File类型的数组
                var files_list=ArrayList<String>()
                for(file in files)
                {
                    files_list.add(file.absolutePath)
                }
                for (item in files_list){
                    // When the first match is found, the directory is listed again to gather all
                    // matching paths for the text, and then the loop stops.
                    if (item.contains("W")) {
                        val file =
                            File("/storage/emulated/0/Android/data/cn.melleria.app.pkb/files/Download/alpha/VinCode")
                        val files = file.listFiles()   //返回的是一个存储File类型的数组
                        var files_list1 = ArrayList<String>()
                        for (file in files) {
                            files_list1.add(file.absolutePath)
                        }
                        var files_list2 = ArrayList<String>()
                        for (item in files_list1) {
                            if (item.contains("W")) {
                                files_list2.add(item)
                            }
                        }
                        findViewById<TextView>(R.id.tv_test_ocr_show_img_path).setText(
                            files_list2.joinToString(","))
                        lookPicAction(this, 4, item)
                        // 找到第一个包含 "W" 的路径后退出循环
                        break
                    }
                }
            }


        }

        // 视频加水印测试
        findViewById<TextView>(R.id.tv_add_water).setOnClickListener {
            // Each tap generates new output and image paths and draws the two text lines into the
            // image file. FFmpegUtils then overlays that image on the video at mVinAreaPath and
            // writes the result to waterFile. Both callbacks are empty, so completion and failure
            // show nothing.
            waterFile =
                File(BitmapUtils2.genWaterVideoFilePath())
            val imagePath =
                File(BitmapUtils2.genWaterImgFilePath())
            BitmapUtils2.textToPicture(
                imagePath.path,
                "围栏外",
                "示例市示例区示例路1号"
            )
            FFmpegUtils.addWater(
                mVinAreaPath,
                imagePath.path,
                waterFile,
                null,
                object : AddWaterCallBack {

                    override fun onComplete() {

                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {

                    }

                })
        }


        findViewById<TextView>(R.id.tv_inertial_navigation).setOnClickListener {
            // Hands this context to the InertialNavigation object created in onCreate.
            mInertialNavigation?.getSensorManager(this)
        }
        findViewById<TextView>(R.id.tv_play).setOnClickListener {
            val videoView = findViewById<VideoView>(R.id.videoView)
            // The default applies only while no result path is stored; a later RESULT_OK in
            // onActivityResult overwrites it.
            if (mVinAreaPath == null) {
                mVinAreaPath =
                    "${ConstantConfig.saveVideoPath}/output.mp4"
            }
            if (mVinAreaPath == null) {
                return@setOnClickListener
            }

            // The size label is set before playback, so a missing file shows "0 B" because
            // File.length returns 0 for it.
            tv_file_length?.setText(getFileSize(File(mVinAreaPath)))
            val mPath = mVinAreaPath

            try {
                // Uri.parse on a bare file path gives a URI with no scheme. Exceptions from
                // setting or starting the video are caught and dropped without a message.
                videoView.setVideoURI(Uri.parse(mPath))
                videoView.start() // 开始播放视频
            } catch (e: java.lang.Exception) {

            }
        }
        findViewById<TextView>(R.id.tv_play_water).setOnClickListener {
            // Shows the size of the current waterFile and plays it: the output of the latest
            // tv_add_water tap, or the path created at startup.
            tv_file_length?.setText(getFileSize(waterFile))
            val mPath = waterFile.getPath()
            try {
                videoView.setVideoURI(Uri.parse(mPath))
                videoView.start() // 开始播放视频
            } catch (e: java.lang.Exception) {

            }
        }

        // 对比不同查找方式的耗时
        fun testFor(activity: TestMainActivity) {
            // Builds two lists of 10,000 Person objects with ids "0" to "9999" in the same order,
            // so every lookup in the test functions finds a match. It then times test6 on them.
            var list1 = mutableListOf<Person>()
            var list2 = mutableListOf<Person>()

            for (i in 0 until 10000){
                val id = i.toString()
                val name = "张三"+i
                val address = "长久大厦是上海市普陀区住宅小区。本小区共2栋楼，靠马路的一栋楼是办公楼，4楼以下是商铺，现在开火锅城的，里面的一栋是住宅楼，虽然是住宅，但是办公的也不少，小区的交通和周遍设施都不错，临近长寿路和地铁7号线胶州路路口，离家乐福也只几分钟路程，但{}".format(i)
                list1.add(Person(id, name, address))
                list2.add(Person(id, name, address))
            }

            // Passes test6 as a function reference; swapping in test1, test3, test4 or test5 times
            // another strategy on the same data.
            activity.measureTime("test6",list1, list2, activity::test6)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results update mVinAreaPath. When data is null, the ?. call yields null
        // and the field becomes null.
        if (resultCode == Activity.RESULT_OK) {
            mVinAreaPath = data?.getStringExtra("vinVideoPath")
        }
    }

    // 封装的计时函数，不论是哪个方法，都可以进行计时
    private fun measureTime(tag:String,list1: List<Person>, list2: List<Person>, block: (List<Person>, List<Person>) -> Unit) {
        // Measures wall-clock milliseconds around one call of block, so runs shorter than the
        // clock resolution report 0 ms. The elapsed time is logged twice through Logger and once
        // through Log.d under "TAG".
        val startTime = System.currentTimeMillis()
        block(list1,list2) // 执行传递进来的方法
        val endTime = System.currentTimeMillis()
        val elapsedTime = endTime - startTime
        Logger.t("hello").d("DEBUG日志测试"+tag + " 耗时：$elapsedTime ms") // 输出计时结果
        Logger.d("hello测试"+tag + " 耗时：$elapsedTime ms") // 输出计时结果
        Log.d("TAG", tag + " 耗时：$elapsedTime ms")

    }

    //1.双层for循环（嵌套循环）的方案
    private fun test1(list1: List<Person>, list2: List<Person>){
            // Each element of list1 is compared against list2 from the start until the first equal
            // id, so the cost is up to list1.size times list2.size comparisons. Nothing is
            // returned or stored.
            for (person in list1) {
                for (person1 in list2) {
                    if (person.id==person1.id) {
                        break
                    }
                }
            }
    }

    private fun test3(list1: List<Person>, list2: List<Person>){
        // 从下标i开始在list2中环形查找，最多比较list2.size次
        for (i in list1.indices){
            // n counts comparisons, and k walks list2 from index i, wrapping to 0 after the last
            // index. Example with list2.size 3, i = 2 and no match: it compares at k=2, wraps,
            // compares at 0 and 1, then n reaches 3 and the loop ends after three comparisons.
            // When i is at or past list2.size, the while loop never runs.
            var n=0
            var k=i
            while (k < list2.size){
                if (n==list2.size)break
                if (list1[i].id==list2[k].id){
                    break
                }
                if (k==list2.size-1)k=-1
                n++
                k++
            }
        }
    }

    private fun test4(list1: List<Person>, list2: List<Person>){
        // 按下标遍历list1，在list2中查找第一个id相同的元素
        for (i in list1.indices){
            // firstOrNull stops at the first element with a matching id, so with equally ordered
            // lists the i-th search checks i+1 elements. The result is discarded.
            val person = list2.firstOrNull { it.id == list1[i].id }
        }
    }


    private fun test5(list1: List<Person>, list2: List<Person>){
        for (person in list1) {
            // Same search as test4, but iterating list1 by element instead of by index.
            val person1 = list2.firstOrNull { it.id == person.id }
        }

    }

    /**
     * Builds the id map in one pass over list2, after which each lookup is a hash access, for
     * roughly list1.size plus list2.size steps in all. When list2 holds duplicate ids, associateBy
     * keeps the last element for each id.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun test6(list1: List<Person>, list2: List<Person>){
        //优化方式
                    val map = list2.associateBy { it.id }
//                    这段代码的意思是，我们将第二个集合 list2 中的每个元素，以其 id 作为键，
//                    存入一个名为 map 的哈希映射中。这样，当我们想要查找具有特定 id 的元素时，
//                    可以通过 map.get(id) 或者 map.getOrDefault(id, null) 来获取它，而无需再次遍历整个集合。

                    for(item in list1)
                    {
                        // The value is discarded; an id missing from the map gives null rather
                        // than an exception.
                        val value = map[item.id]
                    }
    }

    /**
     * Starts CJ_LookPicActivity from the given activity, with the viewer type, the file path and a
     * read-only flag fixed to true in the extras bundle.
     */
    private fun lookPicAction(context: Activity, lookPicType: Int, fileUrl: String) {
        val intent = Intent()
        intent.setClass(context, CJ_LookPicActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("LookPicType", lookPicType)
        bundle.putString("LookPicPath", fileUrl)
        bundle.putBoolean("LookPicReadOnly", true)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

/**
 * Picks the first unit the size falls below and formats it to one decimal. Example: 1,536 bytes is
 * not below 1,024 but is below 1,048,576, so it becomes 1536 / 1024.0 = "1.5 KB". A length of 0
 * gives "0 B". format uses the default locale, so the decimal separator can be a comma.
 */
fun getFileSize(file: File): String {
    val size = file.length()
    return when {
        size <= 0 -> "0 B"
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> "%.1f KB".format(size / 1024.0)
        size < 1024 * 1024 * 1024 -> "%.1f MB".format(size / (1024.0 * 1024.0))
        else -> "%.1f GB".format(size / (1024.0 * 1024.0 * 1024.0))
    }
}

/**
 * 获取 IPv4 或 IPv6 地址
 * @param useIPv4 true=返回 IPv4，false=返回 IPv6
 */
fun getIPAddress(context: Context, useIPv4: Boolean): String? {
    // Reads the LinkProperties of the active network and returns the first address of the
    // requested family. With useIPv4 false, any non-IPv4 address counts, which covers IPv6. No
    // active network, no link properties, no match or any exception all yield null.
    try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork needs API 23 and the network-state permission. A SecurityException from a
        // missing permission is caught below and ends as null.
        val network: Network = cm.activeNetwork ?: return null
        val linkProperties = cm.getLinkProperties(network) ?: return null
        for (linkAddress in linkProperties.linkAddresses) {
            val inetAddress = linkAddress.address
            if ((useIPv4 && inetAddress is Inet4Address) || (!useIPv4 && inetAddress !is Inet4Address)) {
                return inetAddress.hostAddress
            }
        }
    } catch (e: Exception) { e.printStackTrace() }
    return null
}

/**
 * Formats the package's first install and last update times as yyyy-MM-dd HH:mm:ss and appends the
 * raw update timestamp in milliseconds. A package that is not found returns the exception text
 * instead of throwing.
 */
fun getAppDetails(packageName: String,packageManager: PackageManager): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // 获取安装时间
        val firstInstallTime = packageInfo.firstInstallTime // 时间戳（毫秒）
        val installDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(firstInstallTime))
        println("Install Time: $installDate")

        // 获取更新时间
        val lastUpdateTime = packageInfo.lastUpdateTime // 时间戳（毫秒）
        val updateDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(lastUpdateTime))
        println("Update Time: $updateDate")

        // 输出时间戳
        "$installDate" + "Update Time: $updateDate" + "时间戳$lastUpdateTime"

    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        println("Package not found")
        "$e"
    }
}

/**
 * Computes total and available bytes of the data partition as block count times block size. For
 * example, 1,000,000 blocks of 4,096 bytes give 4,096,000,000 bytes. The available figure counts
 * only blocks usable by apps.
 */
fun getInternalStorageInfo(): Pair<Long, Long> {
    val path = Environment.getDataDirectory().path
    val statFs = StatFs(path)

    val blockSize = statFs.blockSizeLong          // 每个块的大小（字节）
    val totalBlocks = statFs.blockCountLong       // 总块数
    val availableBlocks = statFs.availableBlocksLong // 可用块数

    val totalSpace = totalBlocks * blockSize       // 总空间
    val freeSpace = availableBlocks * blockSize    // 可用空间

    return Pair(totalSpace, freeSpace) // 返回总空间和可用空间
}

/**
 * Same computation for the primary external storage, after requiring it to be mounted read-write
 * or read-only. Any other state throws IllegalStateException.
 */
fun getExternalStorageInfo(): Pair<Long, Long> {
    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED &&
        Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED_READ_ONLY) {
        throw IllegalStateException("External storage is not mounted.")
    }

    val path = Environment.getExternalStorageDirectory().path
    val statFs = StatFs(path)

    val blockSize = statFs.blockSizeLong          // 每个块的大小（字节）
    val totalBlocks = statFs.blockCountLong       // 总块数
    val availableBlocks = statFs.availableBlocksLong // 可用块数

    val totalSpace = totalBlocks * blockSize       // 总空间
    val freeSpace = availableBlocks * blockSize    // 可用空间

    return Pair(totalSpace, freeSpace) // 返回总空间和可用空间
}

/**
 * Returns true only when both arguments are non-null and getPackageInfo finds the package.
 * NameNotFoundException maps to false; other exceptions are not caught here.
 */
fun isAppInstalled(context: Context?, pkgName: String?): Boolean {
    var installed = false
    if (context != null && pkgName != null) {
        try {
            val packageManager = context.getPackageManager()
            packageManager.getPackageInfo(pkgName, 256)
            installed = true
        } catch (exception: PackageManager.NameNotFoundException) {
            // 包名未找到，说明未安装
            installed = false
        }
    }
    return installed
}

// 判断是否安装了微信
internal fun checkWeChatInstallation(packageManager: PackageManager): String {
    val wechatPackageName = "com.tencent.mm" // 微信的包名
    return try {
        // From API 33, getPackageInfo takes PackageInfoFlags built from the same GET_META_DATA
        // value; earlier levels use the int overload. The result is the install date, update date
        // and raw update timestamp joined together, or the NameNotFoundException text.
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上版本
            packageManager.getPackageInfo(wechatPackageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            // Android 12 及以下版本
            packageManager.getPackageInfo(wechatPackageName, PackageManager.GET_META_DATA)
        }
        println("WeChat is installed.")

        // 获取安装时间
        val firstInstallTime = packageInfo.firstInstallTime // 时间戳（毫秒）
        val installDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(firstInstallTime))
        println("WeChat Install Time: $installDate")

        // 获取更新时间
        val lastUpdateTime = packageInfo.lastUpdateTime // 时间戳（毫秒）
        val updateDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(lastUpdateTime))
        println("WeChat Update Time: $updateDate")
        "$installDate" + "Update Time: $updateDate" + "$lastUpdateTime"
    } catch (e: PackageManager.NameNotFoundException) {
        println("WeChat is not installed.")
        "$e"
    }
}

fun getInstallSource(context: Context): String {
    // From API 30, the installing and initiating package names come from getInstallSourceInfo,
    // each replaced by "未知" when null, and a NameNotFoundException gives a fixed message. Below
    // API 30, getInstallerPackageName is used, with a fallback text when it returns null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Android 11 及以上使用 getInstallSourceInfo
        try {
            val installSourceInfo = context.packageManager.getInstallSourceInfo(context.packageName)
            val installerPackageName = installSourceInfo?.installingPackageName ?: "未知"
            val initiatingPackageName = installSourceInfo?.initiatingPackageName ?: "未知"
            "安装来源包名: $installerPackageName, 发起安装的包名: $initiatingPackageName"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "无法找到安装来源"
        }
    } else {
        // Android 10 及以下使用 getInstallerPackageName
        context.packageManager.getInstallerPackageName(context.packageName) ?: "未知或直接下载"
    }
}
