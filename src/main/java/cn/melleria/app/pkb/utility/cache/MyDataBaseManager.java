/*
 * Stores and queries locally cached records in seven SQLite tables: daily-check and
 * site-inspection vehicles, patrol vehicles and reports, and scanned devices for receiving, work
 * shifts and inventory. getInstance builds one shared instance, and its constructor opens the
 * database once through MyDatabaseHelper. Every method then works on the shared static handle.
 * Each method that reads or writes rows fetches the current userId from SPUtils and binds it as a
 * column value or filter, so rows of different signed-in users sit side by side and each call sees
 * only its own user's rows. The batch methods wrap the single-row methods in one transaction.
 */
package cn.melleria.app.pkb.utility.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolReportModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in static fields, so the constructor's assignments set the helper and database
 * handle seen by every caller in the process. getInstance assigns mContext before it constructs,
 * which is the order the constructor relies on.
 */
public class MyDataBaseManager {
    /**
     * Log tag, used only by the site-inspection submit-status update.
     */
    private static String TAG = "MyDataBaseManager";
    private static MyDataBaseManager myDataBaseManager;
    /**
     * Kept after construction so isTableExist can ask the helper about tables on the same open
     * database handle.
     */
    private static MyDatabaseHelper myDatabaseHelper;
    /**
     * Application context, overwritten on every getInstance call. The constructor hands it to the
     * helper once, while every SPUtils lookup of userId reads it again on each method call.
     */
    private static Context mContext;
    /**
     * The single writable handle, opened in the constructor and shared by every method.
     * Transactions begun by the batch and read methods run on this handle, so per-row calls made
     * inside a batch join the batch's transaction instead of committing on their own.
     */
    private static SQLiteDatabase sqLiteDatabase;
    /**
     * Schema version passed to MyDatabaseHelper together with the file name
     * DailyCheckLibVehicle.db; every table this class touches lives in that one file.
     */
    private static int DB_VERSION = 7;

    /**
     * Reads the static mContext rather than taking a parameter, so mContext must already be
     * assigned; getInstance assigns it just before calling here. Opening the writable database
     * here means the first getInstance call pays the cost of opening the file, and later calls
     * reuse the open handle.
     */
    public MyDataBaseManager() {
        this.myDatabaseHelper = new MyDatabaseHelper(mContext, "DailyCheckLibVehicle.db", null, DB_VERSION);
        this.sqLiteDatabase = this.myDatabaseHelper.getWritableDatabase();
    }

    public static MyDataBaseManager getInstance(Context context) {
        // Assigned before the null check so that even the first construction sees a context.
        // Taking the application context keeps the stored reference tied to the application rather
        // than to whichever Activity or Service called in.
        mContext = context.getApplicationContext();
        // Double-checked creation: the outer check skips locking once the instance exists. The
        // inner check, made under the class lock, stops two threads that both saw null from each
        // building a helper and opening the database.
        if (myDataBaseManager == null) {
            synchronized (MyDataBaseManager.class) {
                if (myDataBaseManager == null) {
                    myDataBaseManager = new MyDataBaseManager();
                }
            }
        }
        // Every caller receives the same instance, so all of them share one database handle and
        // the transaction state on it.
        return myDataBaseManager;
    }

    /**
     * Inserts every model into DailyCheckVehicleList inside one transaction, so the list is stored
     * together or not at all. An empty list commits an empty transaction and writes nothing. A
     * SQLException on any row is caught, the success mark is skipped, and endTransaction rolls
     * back every row already inserted in this call. The method then returns normally, so the
     * printed stack trace is the only trace of the rollback.
     */
    public void batchAddDailyCheckLibVehicleList(List<CJ_DailyCheckLibVehicleModel> datas){
        // Starting the transaction before the loop also stops each insert from committing on its
        // own, so a list of 200 models ends in one commit rather than 200.
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                addDailyCheckLibVehicleModelData(datas.get(i));
            }
            // Reached only if every row in the loop succeeded; without this mark, endTransaction
            // below discards all the inserts made so far.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            // Only android.database.SQLException is caught. Any other runtime exception still
            // reaches the finally block without the success mark, so it also rolls back, and then
            // it propagates to the caller.
            ex.printStackTrace();
        } finally {
            // Runs on every path, so the shared handle never stays inside an open transaction
            // after this method, whether the batch committed or rolled back.
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Same all-or-nothing pattern as the daily-check batch insert, but each row goes to
     * SiteInspectDailyCheckVehicleList through addSiteInspecttionVehicleModelData, which also
     * stores the ten coordinate and fence fields.
     */
    public void batchAddSiteInspectionVehicleList(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                addSiteInspecttionVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Applies updateDailyCheckLibVehicleSubmitModel to each model in one transaction, so only
     * checkStatus changes, on the row matched by userId, taskId and carId. A model that matches no
     * row updates nothing and raises no error, so the batch still commits.
     */
    public void batchUpdateDailyCheckLibVehicleSubmitList(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                updateDailyCheckLibVehicleSubmitModel(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Site-inspection counterpart of the submit-status batch. Each model's checkStatus is written
     * to SiteInspectDailyCheckVehicleList by userId, taskId and carId, and each call also writes
     * one debug log line with the VIN.
     */
    public void batchUpdateSiteInspectCheckLibVehicleSubmitList(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                updateSiteInspectionCheckLibVehicleSubmitModel(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Applies updateDailyCheckLibVehicleModelData to each model in one transaction. Those updates
     * match only by userId and vin, so a VIN stored under two tasks for the same user has both
     * rows overwritten. If two models in the list share a VIN, the later one's values are what
     * remain.
     */
    public void batchUpdateDailyCheckLibVehicleList(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                updateDailyCheckLibVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Same as batchUpdateDailyCheckLibVehicleList except that each row goes through
     * updateDailyCheckPDAVehicleModelData, which writes needTakePhoto where the other writes
     * takeVideoCount.
     */
    public void batchUpdateDailyCheckLibVehicleList2(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                updateDailyCheckPDAVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Deletes each model's row in one transaction through
     * deleteToVinDailyCheckLibVehicleModelData, which matches on userId, warehId, taskId and
     * carId, not on the VIN. Models that match no row are passed over without error.
     */
    public void batchDeleteDailyCheckLibVehicleList(List<CJ_DailyCheckLibVehicleModel> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                deleteToVinDailyCheckLibVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Each string is a taskId. Every DailyCheckVehicleList row of the current user under that task
     * is deleted, and the deletes commit together. A taskId repeated in the list deletes nothing
     * the second time.
     */
    public void batchDeleteAllDailyCheckLibTaskWithVehicleList(List<String> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                deleteTaskAllDailyCheckLibVehicleModelsData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Site-inspection counterpart: each taskId clears the current user's rows for that task from
     * SiteInspectDailyCheckVehicleList, and all the deletes commit together.
     */
    public void batchDeleteAllSiteTaskWithVehicleList(List<String> datas){
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                deleteTaskAllSiteInspectionVehicleModelsData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Inserts one DailyCheckVehicleList row built from the model plus the current userId. The
     * method does no existence check of its own; isExistDailyCheckLibVehicleModelData looks up the
     * key columns warehId, taskId and carId. Called alone, the insert commits immediately; called
     * from a batch, it joins the batch's transaction.
     */
    public void addDailyCheckLibVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){

        // Values are positional: entry n binds to the nth column named in the insert below, so a
        // new column needs a getter at the matching position in both lists. Some names differ
        // between model and table: getId goes to carId, getColor to carColor, getStatus to
        // vehicleStatus and getRadius to radidus. The array is a String[], so each getter here
        // returns a String.
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getUnitName(),
                dailyCheckLibVehicleModel.getWarehId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getCountsId(),
                dailyCheckLibVehicleModel.getWarehType(),
                dailyCheckLibVehicleModel.getWarehAddress(),
                dailyCheckLibVehicleModel.getId(),
                dailyCheckLibVehicleModel.getVehicleId(),
                dailyCheckLibVehicleModel.getVin(),
                dailyCheckLibVehicleModel.getRfidCode(),
                dailyCheckLibVehicleModel.getNewRfid(),
                dailyCheckLibVehicleModel.getLocalCheckStatus(),
                dailyCheckLibVehicleModel.getCheckStatus(),
                dailyCheckLibVehicleModel.getCheckType(),
                dailyCheckLibVehicleModel.getDeviceType(),
                dailyCheckLibVehicleModel.getIsScan(),
                dailyCheckLibVehicleModel.getScanTime(),
                dailyCheckLibVehicleModel.getResult(),
                dailyCheckLibVehicleModel.getCheckTime(),
                dailyCheckLibVehicleModel.getRadius(),
                dailyCheckLibVehicleModel.getWarehlng(),
                dailyCheckLibVehicleModel.getWarehlat(),
                dailyCheckLibVehicleModel.getLongitude(),
                dailyCheckLibVehicleModel.getLatitude(),
                dailyCheckLibVehicleModel.getFenceScope(),
                dailyCheckLibVehicleModel.getBrandName(),
                dailyCheckLibVehicleModel.getColor(),
                dailyCheckLibVehicleModel.getStatus(),
                dailyCheckLibVehicleModel.getStatusName(),
                dailyCheckLibVehicleModel.getPledgeStatus(),
                dailyCheckLibVehicleModel.getPledgeStatusName(),
                dailyCheckLibVehicleModel.getSecondLevel(),
                dailyCheckLibVehicleModel.getThirdLevel(),
                dailyCheckLibVehicleModel.getVehicleCondition(),
                dailyCheckLibVehicleModel.getRemark(),
                dailyCheckLibVehicleModel.getFileKey(),
                dailyCheckLibVehicleModel.getFilePath(),
                dailyCheckLibVehicleModel.getNeedTakePhoto(),
                dailyCheckLibVehicleModel.getInterTime(),
                dailyCheckLibVehicleModel.getTakeVideoCount(),
                //进店
                dailyCheckLibVehicleModel.getShopId(),

        };
        // The statement names 42 columns and has 42 placeholders, matching the 42 array entries:
        // userId first, then the 41 model values ending with shopId. For example, the 8th value,
        // getId, lands in carId, and the 42nd, getShopId, lands in shopId. Any change must keep
        // the three lists the same length and order.
        sqLiteDatabase.execSQL("insert into DailyCheckVehicleList (userId, unitName, warehId, taskId, " +
                        "countsId, warehType, warehAddress, carId, vehicleId, vin, " +
                        "rfidCode, newRfid, localCheckStatus, checkStatus, checkType, " +
                        "deviceType, isScan, scanTime, result, checkTime, " +
                        "radidus, warehlng, warehlat, longitude, latitude, " +
                        "fenceScope, brandName, carColor, vehicleStatus, vehicleStatusName, " +
                        "pledgeStatus, pledgeStatusName, secondLevel, thirdLevel, vehicleCondition, " +
                        "remark, fileKey, filePath,needTakePhoto,interTime,takeVideoCount,shopId) values(?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?)",
                bindargs);
    }

    /**
     * Inserts one SiteInspectDailyCheckVehicleList row. The first 41 values mirror the daily-check
     * insert up to takeVideoCount, without shopId. They are followed by spvobj and the vehicle,
     * certificate and key coordinate and fence values, for 51 bound values in all.
     */
    public void addSiteInspecttionVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){

        // Same positional rule as the daily-check insert. The ten entries after getTakeVideoCount
        // must keep the order spvobj, longitudeVehi, latitudeVehi, fenceVehi, longitudeCert,
        // latitudeCert, fenceCert, longitudeKey, latitudeKey, fenceKey to line up with the column
        // list.
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getUnitName(),
                dailyCheckLibVehicleModel.getWarehId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getCountsId(),
                dailyCheckLibVehicleModel.getWarehType(),
                dailyCheckLibVehicleModel.getWarehAddress(),
                dailyCheckLibVehicleModel.getId(),
                dailyCheckLibVehicleModel.getVehicleId(),
                dailyCheckLibVehicleModel.getVin(),
                dailyCheckLibVehicleModel.getRfidCode(),
                dailyCheckLibVehicleModel.getNewRfid(),
                dailyCheckLibVehicleModel.getLocalCheckStatus(),
                dailyCheckLibVehicleModel.getCheckStatus(),
                dailyCheckLibVehicleModel.getCheckType(),
                dailyCheckLibVehicleModel.getDeviceType(),
                dailyCheckLibVehicleModel.getIsScan(),
                dailyCheckLibVehicleModel.getScanTime(),
                dailyCheckLibVehicleModel.getResult(),
                dailyCheckLibVehicleModel.getCheckTime(),
                dailyCheckLibVehicleModel.getRadius(),
                dailyCheckLibVehicleModel.getWarehlng(),
                dailyCheckLibVehicleModel.getWarehlat(),
                dailyCheckLibVehicleModel.getLongitude(),
                dailyCheckLibVehicleModel.getLatitude(),
                dailyCheckLibVehicleModel.getFenceScope(),
                dailyCheckLibVehicleModel.getBrandName(),
                dailyCheckLibVehicleModel.getColor(),
                dailyCheckLibVehicleModel.getStatus(),
                dailyCheckLibVehicleModel.getStatusName(),
                dailyCheckLibVehicleModel.getPledgeStatus(),
                dailyCheckLibVehicleModel.getPledgeStatusName(),
                dailyCheckLibVehicleModel.getSecondLevel(),
                dailyCheckLibVehicleModel.getThirdLevel(),
                dailyCheckLibVehicleModel.getVehicleCondition(),
                dailyCheckLibVehicleModel.getRemark(),
                dailyCheckLibVehicleModel.getFileKey(),
                dailyCheckLibVehicleModel.getFilePath(),
                dailyCheckLibVehicleModel.getNeedTakePhoto(),
                dailyCheckLibVehicleModel.getInterTime(),
                dailyCheckLibVehicleModel.getTakeVideoCount(),
                //坐标新增
                dailyCheckLibVehicleModel.getSpvobj(),
                dailyCheckLibVehicleModel.getLongitudeVehi(),
                dailyCheckLibVehicleModel.getLatitudeVehi(),
                dailyCheckLibVehicleModel.getFenceVehi(),
                dailyCheckLibVehicleModel.getLongitudeCert(),
                dailyCheckLibVehicleModel.getLatitudeCert(),
                dailyCheckLibVehicleModel.getFenceCert(),
                dailyCheckLibVehicleModel.getLongitudeKey(),
                dailyCheckLibVehicleModel.getLatitudeKey(),
                dailyCheckLibVehicleModel.getFenceKey(),

        };
        // 51 columns and 51 placeholders. The 42nd value, getSpvobj, goes to spvobj and the 51st,
        // getFenceKey, to fenceKey.
        sqLiteDatabase.execSQL("insert into SiteInspectDailyCheckVehicleList (userId, unitName, warehId, taskId, " +
                        "countsId, warehType, warehAddress, carId, vehicleId, vin, " +
                        "rfidCode, newRfid, localCheckStatus, checkStatus, checkType, " +
                        "deviceType, isScan, scanTime, result, checkTime, " +
                        "radidus, warehlng, warehlat, longitude, latitude, " +
                        "fenceScope, brandName, carColor, vehicleStatus, vehicleStatusName, " +
                        "pledgeStatus, pledgeStatusName, secondLevel, thirdLevel, vehicleCondition, " +
                        "remark, fileKey, filePath,needTakePhoto,interTime,takeVideoCount," +
                        "spvobj,longitudeVehi,latitudeVehi,fenceVehi,longitudeCert,latitudeCert,fenceCert,longitudeKey,latitudeKey,fenceKey) values(?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?)",
                bindargs);
    }

    /**
     * Looks up daily-check rows by userId, warehId, taskId and carId and returns them as models;
     * an empty list means no row is stored for that vehicle. Callers judge presence by the list's
     * size, since no boolean is returned. Only the columns read below are filled: needTakePhoto,
     * takeVideoCount and shopId are not read, so those fields keep the values a freshly
     * constructed CJ_DailyCheckLibVehicleModel has.
     */
    public ArrayList<CJ_DailyCheckLibVehicleModel> isExistDailyCheckLibVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        // userId is read at call time, so changing the stored user between calls changes which
        // rows every method here sees.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_DailyCheckLibVehicleModel> lists = new ArrayList<>();
        // Order must follow the placeholders in the query: userId, warehId, taskId, then the
        // model's getId compared against carId.
        String[] selectionArgs = new String[]{userId, dailyCheckLibVehicleModel.getWarehId(), dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId()};
        // The read is wrapped in a transaction that the finally block always marks successful. The
        // block only reads, so committing it changes nothing stored.
        sqLiteDatabase.beginTransaction();
        try {
            // Identifiers are bound as parameters rather than spliced into the SQL, so values
            // containing quotes or spaces are compared as plain text.
            Cursor cursor = sqLiteDatabase.rawQuery("select * from DailyCheckVehicleList where userId = ? and warehId = ? and taskId = ? and carId = ?", selectionArgs);
            // moveToNext returns false at once on an empty result, so no match yields an empty
            // list rather than null.
            while (cursor.moveToNext()) {
                CJ_DailyCheckLibVehicleModel tple = new CJ_DailyCheckLibVehicleModel();
                // Columns are looked up by name on every row, so these strings must match the
                // table's column names. The renamed ones are carId into setId, radidus into
                // setRadius, carColor into setColor and vehicleStatus into setStatus.
                tple.setUnitName(cursor.getString(cursor.getColumnIndex("unitName")));
                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));
                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));
                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));
                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setInterTime(cursor.getString(cursor.getColumnIndex("interTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));
                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                lists.add(tple);
            }
            // Closed before the finally block runs, once every row has been copied into a model.
            cursor.close();
        } finally {
            // The success mark is set even when the query throws, so this method never flags an
            // enclosing transaction on the same handle as failed.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        return lists;
    }

    /**
     * Writes only checkStatus for the current user's row that matches taskId and carId; warehId is
     * not part of this key. The new value binds first, then the three values for the where clause.
     */
    public void updateDailyCheckLibVehicleSubmitModel(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        Object[] bindargs=new String[]{
                dailyCheckLibVehicleModel.getCheckStatus(),
                userId,
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId()};
        sqLiteDatabase.execSQL("update DailyCheckVehicleList set checkStatus = ? where userId = ? and taskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Same single-field update as the daily-check version, run against
     * SiteInspectDailyCheckVehicleList and preceded by one debug log line per call.
     */
    public void updateSiteInspectionCheckLibVehicleSubmitModel(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        String userId = SPUtils.getValue(mContext, "userId", "").toString();
        Object[] bindargs = new String[]{
                dailyCheckLibVehicleModel.getCheckStatus(),
                userId,
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId()};
        // Logs the status being written and the VIN. The VIN is not part of the update's key,
        // which uses taskId and carId.
        Log.d(TAG, "updateSiteInspectionCheckLibVehicleSubmitModel: " + dailyCheckLibVehicleModel.getCheckStatus() + "VIN:" + dailyCheckLibVehicleModel.getVin());
        sqLiteDatabase.execSQL("update SiteInspectDailyCheckVehicleList set checkStatus = ? where userId = ? and taskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Trims the name before asking MyDatabaseHelper, so " PatrolReportTableName " is checked as
     * PatrolReportTableName. A null tableName throws a NullPointerException on trim.
     */
    public Boolean isTableExist(String tableName) {
        return myDatabaseHelper.isTableExist(sqLiteDatabase,tableName.trim());
    }

    /**
     * 更新自查任务里提交状态
     * @param newCheckStatus
     * @param localCheckStatus
     * @param taskId
     */
    public void updateDailyCheckLibVehicleWithCheckStatus(String newCheckStatus, String localCheckStatus, String taskId, String oldCheckStatus){
        // Moves every row of the task whose checkStatus equals oldCheckStatus to newCheckStatus,
        // and sets localCheckStatus on those same rows. For example, with oldCheckStatus "A" and
        // newCheckStatus "B", rows at "A" become "B" and rows at any other status are left alone,
        // so a second identical call finds no row still at "A". Bind order follows the statement:
        // the two set values, then userId, taskId and oldCheckStatus.
        Object[] bindargs=new String[]{
                newCheckStatus,
                localCheckStatus,
                SPUtils.getValue(mContext, "userId", "").toString(),
                taskId,
                oldCheckStatus};
        sqLiteDatabase.execSQL("update DailyCheckVehicleList set checkStatus = ?, localCheckStatus = ? where userId = ? and taskId = ? and checkStatus = ?",
                bindargs);
    }

    /**
     * Overwrites nineteen check-result fields on every row of the current user whose vin matches,
     * whatever its task or warehouse. Identity and descriptive columns such as taskId, carId,
     * brandName and the warehouse fields are left as stored, as are needTakePhoto and shopId.
     */
    public void updateDailyCheckLibVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        // The 19 set values come first, in statement order, ending with takeVideoCount; userId and
        // vin follow for the where clause, for 21 entries.
        Object[] bindargs = new String[]{
                dailyCheckLibVehicleModel.getCheckStatus(),
                dailyCheckLibVehicleModel.getLocalCheckStatus(),
                dailyCheckLibVehicleModel.getCheckType(),
                dailyCheckLibVehicleModel.getDeviceType(),
                dailyCheckLibVehicleModel.getIsScan(),
                dailyCheckLibVehicleModel.getScanTime(),
                dailyCheckLibVehicleModel.getResult(),
                dailyCheckLibVehicleModel.getCheckTime(),
                dailyCheckLibVehicleModel.getLongitude(),
                dailyCheckLibVehicleModel.getLatitude(),
                dailyCheckLibVehicleModel.getFenceScope(),
                dailyCheckLibVehicleModel.getSecondLevel(),
                dailyCheckLibVehicleModel.getThirdLevel(),
                dailyCheckLibVehicleModel.getVehicleCondition(),
                dailyCheckLibVehicleModel.getRemark(),
                dailyCheckLibVehicleModel.getNewRfid(),
                dailyCheckLibVehicleModel.getFileKey(),
                dailyCheckLibVehicleModel.getFilePath(),
                //视频
                dailyCheckLibVehicleModel.getTakeVideoCount(),
                userId,
                dailyCheckLibVehicleModel.getVin()
        };
        // Matching on vin updates the same vehicle in every task it appears in for this user. The
        // submit-status update, by contrast, targets a single task and carId.
        sqLiteDatabase.execSQL("update DailyCheckVehicleList set checkStatus = ?, localCheckStatus = ?, " +
                        "checkType = ?, deviceType = ?, isScan = ?, scanTime = ?, result = ?, " +
                        "checkTime = ?, longitude = ?, latitude=?, fenceScope = ?, secondLevel = ?, thirdLevel = ?, " +
                        "vehicleCondition = ?, remark = ?, newRfid = ?, fileKey = ?, filePath = ? , takeVideoCount = ?"+
                        "where userId = ? and vin = ?",
                bindargs);
    }

    /**
     * Same update as updateDailyCheckLibVehicleModelData, still keyed by userId and vin, except
     * that the nineteenth set value is needTakePhoto instead of takeVideoCount. This version
     * leaves takeVideoCount as stored.
     */
    public void updateDailyCheckPDAVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        Object[] bindargs = new String[]{
                dailyCheckLibVehicleModel.getCheckStatus(),
                dailyCheckLibVehicleModel.getLocalCheckStatus(),
                dailyCheckLibVehicleModel.getCheckType(),
                dailyCheckLibVehicleModel.getDeviceType(),
                dailyCheckLibVehicleModel.getIsScan(),
                dailyCheckLibVehicleModel.getScanTime(),
                dailyCheckLibVehicleModel.getResult(),
                dailyCheckLibVehicleModel.getCheckTime(),
                dailyCheckLibVehicleModel.getLongitude(),
                dailyCheckLibVehicleModel.getLatitude(),
                dailyCheckLibVehicleModel.getFenceScope(),
                dailyCheckLibVehicleModel.getSecondLevel(),
                dailyCheckLibVehicleModel.getThirdLevel(),
                dailyCheckLibVehicleModel.getVehicleCondition(),
                dailyCheckLibVehicleModel.getRemark(),
                dailyCheckLibVehicleModel.getNewRfid(),
                dailyCheckLibVehicleModel.getFileKey(),
                dailyCheckLibVehicleModel.getFilePath(),
                dailyCheckLibVehicleModel.getNeedTakePhoto(),
                userId,
                dailyCheckLibVehicleModel.getVin()
        };
        // Nineteen set placeholders plus two key placeholders make 21, matching the 21 array
        // entries above.
        sqLiteDatabase.execSQL("update DailyCheckVehicleList set checkStatus = ?, localCheckStatus = ?, " +
                        "checkType = ?, deviceType = ?, isScan = ?, scanTime = ?, result = ?, " +
                        "checkTime = ?, longitude = ?, latitude=?, fenceScope = ?, secondLevel = ?, thirdLevel = ?, " +
                        "vehicleCondition = ?, remark = ?, newRfid = ?, fileKey = ?, filePath = ? , needTakePhoto = ?"+
                        "where userId = ? and vin = ?",
                bindargs);
    }

    /**
     * Despite the method name, the row is chosen by userId, warehId, taskId and carId (the model's
     * getId), the same key the existence lookup uses; the VIN plays no part.
     */
    public void deleteToVinDailyCheckLibVehicleModelData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getWarehId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId()};
        sqLiteDatabase.execSQL("delete from DailyCheckVehicleList where userId = ? and warehId = ? and taskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Site-inspection twin of the per-vehicle delete, using the same four-column key against
     * SiteInspectDailyCheckVehicleList. No batch method in this class calls it.
     */
    public void deleteSiteInspectionVehicleModelDataByVin(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getWarehId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId()};
        sqLiteDatabase.execSQL("delete from SiteInspectDailyCheckVehicleList where userId = ? and warehId = ? and taskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Deletes all of the current user's daily-check rows for one task; rows stored for the same
     * taskId under other users stay.
     */
    public void deleteTaskAllDailyCheckLibVehicleModelsData(String taskId){
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                taskId};
        sqLiteDatabase.execSQL("delete from DailyCheckVehicleList where userId = ? and taskId = ?",
                bindargs);
    }

    /**
     * Same task-wide delete, run against SiteInspectDailyCheckVehicleList.
     */
    public void deleteTaskAllSiteInspectionVehicleModelsData(String taskId) {
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                taskId};
        sqLiteDatabase.execSQL("delete from SiteInspectDailyCheckVehicleList where userId = ? and taskId = ?",
                bindargs);
    }

    /**
     * Returns all of the current user's daily-check rows for a task as models, or an empty list
     * when there are none. Unlike the existence lookup, it also fills needTakePhoto,
     * takeVideoCount and shopId. Code that needs those fields should read through this method, or
     * through getVehicleModelsData, which fills the first two.
     */
    public ArrayList<CJ_DailyCheckLibVehicleModel> getTaskAllDailyCheckLibVehicleModelsData(String taskId){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_DailyCheckLibVehicleModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, taskId};
        // Same read-in-a-transaction pattern as the existence lookup; the finally block marks the
        // transaction successful and ends it on every path.
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from DailyCheckVehicleList where userId = ? and taskId = ?", selectionArgs);
            while (cursor.moveToNext()) {
                CJ_DailyCheckLibVehicleModel tple = new CJ_DailyCheckLibVehicleModel();
                tple.setUnitName(cursor.getString(cursor.getColumnIndex("unitName")));
                // needTakePhoto and takeVideoCount come from columns written by the insert and by
                // one of the two vin-keyed updates each.
                tple.setNeedTakePhoto(cursor.getString(cursor.getColumnIndex("needTakePhoto")));
                tple.setTakeVideoCount(cursor.getString(cursor.getColumnIndex("takeVideoCount")));
                //进店
                tple.setShopId(cursor.getString(cursor.getColumnIndex("shopId")));

                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));
                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));
                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));
                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setInterTime(cursor.getString(cursor.getColumnIndex("interTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));
                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                lists.add(tple);
            }
            cursor.close();
        } finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        return lists;
    }

    /**
     * Returns the current user's site-inspection rows for a task. It includes spvobj and the
     * vehicle, certificate and key coordinate and fence fields that only this table stores. shopId
     * is not among this table's inserted columns and is not read.
     */
    public ArrayList<CJ_DailyCheckLibVehicleModel> getTaskAllDailySiteInspectionVehicleModelsData(String taskId) {
        String userId = SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_DailyCheckLibVehicleModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, taskId};
        // Same always-successful read transaction as the daily-check readers.
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from SiteInspectDailyCheckVehicleList where userId = ? and taskId = ?", selectionArgs);
            while (cursor.moveToNext()) {
                CJ_DailyCheckLibVehicleModel tple = new CJ_DailyCheckLibVehicleModel();
                tple.setUnitName(cursor.getString(cursor.getColumnIndex("unitName")));
                tple.setNeedTakePhoto(cursor.getString(cursor.getColumnIndex("needTakePhoto")));
                tple.setTakeVideoCount(cursor.getString(cursor.getColumnIndex("takeVideoCount")));

                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));
                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));
                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));
                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setInterTime(cursor.getString(cursor.getColumnIndex("interTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));
                //坐标新增
                tple.setLongitudeVehi(cursor.getString(cursor.getColumnIndex("longitudeVehi")));
                // The coordinate fields are read by column name, so their order here need not
                // follow the insert order; each one goes into its same-named setter.
                tple.setLatitudeVehi(cursor.getString(cursor.getColumnIndex("latitudeVehi")));
                tple.setFenceVehi(cursor.getString(cursor.getColumnIndex("fenceVehi")));
                tple.setLatitudeCert(cursor.getString(cursor.getColumnIndex("latitudeCert")));
                tple.setLongitudeCert(cursor.getString(cursor.getColumnIndex("longitudeCert")));
                tple.setLatitudeKey(cursor.getString(cursor.getColumnIndex("latitudeKey")));
                tple.setLongitudeKey(cursor.getString(cursor.getColumnIndex("longitudeKey")));
                tple.setFenceKey(cursor.getString(cursor.getColumnIndex("fenceKey")));
                tple.setFenceCert(cursor.getString(cursor.getColumnIndex("fenceCert")));
                tple.setSpvobj(cursor.getString(cursor.getColumnIndex("spvobj")));

                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                lists.add(tple);
            }
            cursor.close();
        } finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        return lists;
    }

    /**
     * 根据VIN查询数据库
     * @param dailyCheckLibVehicleModel
     * @return
     */
    public CJ_DailyCheckLibVehicleModel getVehicleModelsData(CJ_DailyCheckLibVehicleModel dailyCheckLibVehicleModel){
        // A null model returns null before any database work, the same result the method gives
        // when no row matches.
        if (dailyCheckLibVehicleModel == null){
            return null;
        }
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_DailyCheckLibVehicleModel> lists = new ArrayList<>();
        // Unlike the per-vehicle delete, this lookup keys on userId, taskId and vin rather than on
        // warehId and carId.
        String[] selectionArgs = new String[]{userId, dailyCheckLibVehicleModel.getTaskId(), dailyCheckLibVehicleModel.getVin()};
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from DailyCheckVehicleList where userId = ? and taskId = ? and vin = ?", selectionArgs);
            while (cursor.moveToNext()) {
                CJ_DailyCheckLibVehicleModel tple = new CJ_DailyCheckLibVehicleModel();
                tple.setUnitName(cursor.getString(cursor.getColumnIndex("unitName")));
                tple.setNeedTakePhoto(cursor.getString(cursor.getColumnIndex("needTakePhoto")));
                tple.setTakeVideoCount(cursor.getString(cursor.getColumnIndex("takeVideoCount")));

                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("taskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));
                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));
                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));
                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setInterTime(cursor.getString(cursor.getColumnIndex("interTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));
                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                lists.add(tple);
            }
            cursor.close();
        } finally {
            // Same always-successful finish; the list is checked only after the transaction has
            // ended.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        // Only the first matching row is returned. If the same VIN was stored twice under one
        // task, the rest are read and then dropped, and which row comes first is whatever order
        // SQLite yields without an order by.
        if (lists.size() < 1 ){
            return null;
        }
        return lists.get(0);
    }

    /**
     * Clears every daily-check row of the current user across all tasks, leaving other users' rows
     * and the site-inspection table alone. It runs outside any transaction, so the delete commits
     * at once.
     */
    public void dropAllCheckLibWithVehicleData(){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        String sql = "delete from DailyCheckVehicleList where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

    /**
     * Inserts each patrol vehicle into patrolTaskVehiTableName in one transaction. As in the
     * daily-check batches, a SQLException on any row rolls back the rows already inserted in this
     * call.
     */
    public void batchAddPatrolTaskVehicleList(List<CJ_PatrolVehiModel> datas) {
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                addPatrolTaskVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Deletes each patrol vehicle by its five-part key (userId, patrolPlanId, unitId,
     * patrolTaskId, carId), with all the deletes committed together.
     */
    public void batchDeletePatrolTaskVehicleList(List<CJ_PatrolVehiModel> datas) {
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                deleteToVinPatrolTaskVehicleModelData(datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * One patrolPlanId applies to the whole list, and each string is a patrol task id. Every
     * vehicle row of that plan and task is removed, and the deletes commit together.
     */
    public void batchDeletePatrolTaskAllVehicleWithPatrolTaskList(String patrolPlanId, List<String> datas) {
        sqLiteDatabase.beginTransaction();
        try {
            for (int i = 0; i < datas.size(); i++) {
                //删除当前巡店任务下的所有车辆
                deletePatrolTaskWithAllVehicleModelsData(patrolPlanId, datas.get(i));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * Inserts one patrol vehicle row. The model's getTaskId goes into the patrolTaskId column and
     * getId into carId. The row also carries patrolPlanId and unitId, so it can later be selected
     * per plan and unit or per plan and task.
     */
    public void addPatrolTaskVehicleModelData(CJ_PatrolVehiModel dailyCheckLibVehicleModel){
        // 47 positional values: userId, five plan, unit, warehouse, task and count ids, three
        // warehouse fields, five vehicle identifiers, fourteen check and location fields, twelve
        // vehicle-detail fields, then localKeyCert, keyAndCertiFlag and the five certificate and
        // key fields.
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                dailyCheckLibVehicleModel.getPatrolPlanId(),
                dailyCheckLibVehicleModel.getUnitId(),
                dailyCheckLibVehicleModel.getWarehId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getCountsId(),

                dailyCheckLibVehicleModel.getWarehType(),
                dailyCheckLibVehicleModel.getWarehTypeName(),
                dailyCheckLibVehicleModel.getWarehAddress(),

                dailyCheckLibVehicleModel.getId(),
                dailyCheckLibVehicleModel.getVehicleId(),
                dailyCheckLibVehicleModel.getVin(),
                dailyCheckLibVehicleModel.getRfidCode(),
                dailyCheckLibVehicleModel.getNewRfid(),

                dailyCheckLibVehicleModel.getLocalCheckStatus(),
                dailyCheckLibVehicleModel.getCheckStatus(),
                dailyCheckLibVehicleModel.getCheckType(),
                dailyCheckLibVehicleModel.getDeviceType(),
                dailyCheckLibVehicleModel.getIsScan(),
                dailyCheckLibVehicleModel.getScanTime(),
                dailyCheckLibVehicleModel.getResult(),
                dailyCheckLibVehicleModel.getCheckTime(),
                dailyCheckLibVehicleModel.getRadius(),
                dailyCheckLibVehicleModel.getWarehlng(),
                dailyCheckLibVehicleModel.getWarehlat(),
                dailyCheckLibVehicleModel.getLongitude(),
                dailyCheckLibVehicleModel.getLatitude(),
                dailyCheckLibVehicleModel.getFenceScope(),

                dailyCheckLibVehicleModel.getBrandName(),
                dailyCheckLibVehicleModel.getColor(),
                dailyCheckLibVehicleModel.getStatus(),
                dailyCheckLibVehicleModel.getStatusName(),
                dailyCheckLibVehicleModel.getPledgeStatus(),
                dailyCheckLibVehicleModel.getPledgeStatusName(),
                dailyCheckLibVehicleModel.getSecondLevel(),
                dailyCheckLibVehicleModel.getThirdLevel(),
                dailyCheckLibVehicleModel.getVehicleCondition(),
                dailyCheckLibVehicleModel.getRemark(),
                dailyCheckLibVehicleModel.getFileKey(),
                dailyCheckLibVehicleModel.getFilePath(),

                dailyCheckLibVehicleModel.getLocalKeyCert(),
                dailyCheckLibVehicleModel.getKeyAndCertiFlag(),
                //凭证和钥匙
                dailyCheckLibVehicleModel.getCertiStatus(),
                dailyCheckLibVehicleModel.getCertiRemark(),
                dailyCheckLibVehicleModel.getKeyDefNum(),
                dailyCheckLibVehicleModel.getKeyNum(),
                dailyCheckLibVehicleModel.getKeyFakeNum(),

        };
        // Columns are grouped five per line, with matching groups of five placeholders. The last
        // group of two covers keyNum and keyFakeNum, for 47 in all.
        sqLiteDatabase.execSQL("insert into patrolTaskVehiTableName (userId, patrolPlanId, unitId, warehId, patrolTaskId,  " +
                        "countsId, warehType, warehTypeName, warehAddress, carId, " +
                        "vehicleId, vin, rfidCode, newRfid, localCheckStatus, " +
                        "checkStatus, checkType, deviceType, isScan, scanTime, " +
                        "result, checkTime, radidus, warehlng, warehlat, " +
                        "longitude, latitude, fenceScope, brandName, carColor, " +
                        "vehicleStatus, vehicleStatusName, pledgeStatus, pledgeStatusName, secondLevel, " +
                        "thirdLevel, vehicleCondition, remark, fileKey, filePath, " +
                        "localKeyCert, keyAndCertiFlag, certiStatus, certiRemark, keyDefNum, " +
                        "keyNum, keyFakeNum) values(?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?" +
                        ")",
                bindargs);
    }

    /**
     * Sets checkStatus to the literal 1 for one patrol vehicle, whatever checkStatus the model
     * carries; only the five key values are bound.
     */
    public void updatePatrolTaskVehicleWithCheckStatus(CJ_PatrolVehiModel dailyCheckLibVehicleModel){
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getPatrolPlanId(),
                dailyCheckLibVehicleModel.getUnitId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId(),
        };
        sqLiteDatabase.execSQL("update patrolTaskVehiTableName set checkStatus = 1 where userId = ? and patrolPlanId = ?  and unitId = ? and patrolTaskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Same shape as the check-status update, but it writes the literal 1 into keyAndCertiFlag and
     * leaves checkStatus as stored.
     */
    public void updatePatrolTaskCertiKeyWithKeyAndCertiFlag(CJ_PatrolVehiModel dailyCheckLibVehicleModel){
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getPatrolPlanId(),
                dailyCheckLibVehicleModel.getUnitId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId(),
        };
        sqLiteDatabase.execSQL("update patrolTaskVehiTableName set keyAndCertiFlag = 1 where userId = ? and patrolPlanId = ?  and unitId = ? and patrolTaskId = ? and carId = ?",
                bindargs);
    }

    /**
     * 根据车辆ID删除数据
     * @param dailyCheckLibVehicleModel
     */
    public void deleteToVinPatrolTaskVehicleModelData(CJ_PatrolVehiModel dailyCheckLibVehicleModel){
        // Five key values in where-clause order: userId, patrolPlanId, unitId, the patrol task id
        // from getTaskId, and carId from getId; the VIN is not consulted.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getPatrolPlanId(),
                dailyCheckLibVehicleModel.getUnitId(),
                dailyCheckLibVehicleModel.getTaskId(),
                dailyCheckLibVehicleModel.getId(),
        };
        sqLiteDatabase.execSQL("delete from patrolTaskVehiTableName where userId = ? and patrolPlanId = ? and unitId = ? and patrolTaskId = ? and carId = ?",
                bindargs);
    }

    /**
     * Removes every patrol vehicle of one unit within a plan for the current user, across all of
     * that unit's patrol tasks.
     */
    public void deleteUnitWithPatrolTaskVehicleModelsData(String patrolPlanId, String unitId){
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                patrolPlanId,
                unitId};
        sqLiteDatabase.execSQL("delete from patrolTaskVehiTableName where userId = ? and patrolPlanId = ? and unitId = ?",
                bindargs);
    }

    /**
     * Removes every patrol vehicle of one patrol task within a plan, whichever unit the rows
     * belong to. The batch task delete calls this once per task id.
     */
    public void deletePatrolTaskWithAllVehicleModelsData(String patrolPlanId, String taskId){
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                patrolPlanId,
                taskId};
        sqLiteDatabase.execSQL("delete from patrolTaskVehiTableName where userId = ? and patrolPlanId = ? and patrolTaskId = ?",
                bindargs);
    }

    /**
     * 获取当前店内所有车辆
     * @param patrolPlanId
     * @param unitId
     * @return
     */
    public ArrayList<CJ_PatrolVehiModel> getUnitWithPatrolTaskVehicleModelsData(String patrolPlanId, String unitId){
        // Reads all vehicles of one unit in a plan, across patrol tasks. It selects exactly the
        // rows that deleteUnitWithPatrolTaskVehicleModelsData would delete.
        String userId = SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_PatrolVehiModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, patrolPlanId, unitId};
        sqLiteDatabase.beginTransaction();
        try {
            // Filters by userId, patrolPlanId and unitId only; the patrol task id is not part of
            // this key.
            Cursor cursor = sqLiteDatabase.rawQuery("select * from patrolTaskVehiTableName where userId = ? and patrolPlanId = ? and unitId = ?", selectionArgs);
            while (cursor.moveToNext()) {
                CJ_PatrolVehiModel tple = new CJ_PatrolVehiModel();

                tple.setPatrolPlanId(cursor.getString(cursor.getColumnIndex("patrolPlanId")));
                tple.setUnitId(cursor.getString(cursor.getColumnIndex("unitId")));
                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                // The patrolTaskId column is mapped back into the model's taskId, reversing the
                // insert's mapping.
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("patrolTaskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));

                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehTypeName(cursor.getString(cursor.getColumnIndex("warehTypeName")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));

                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));

                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));

                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));

                // localKeyCert and keyAndCertiFlag are read back here, so the literal 1 written by
                // updatePatrolTaskCertiKeyWithKeyAndCertiFlag comes out as the string "1" in the
                // model.
                tple.setLocalKeyCert(cursor.getString(cursor.getColumnIndex("localKeyCert")));
                tple.setKeyAndCertiFlag(cursor.getString(cursor.getColumnIndex("keyAndCertiFlag")));
                //凭证和钥匙
                tple.setCertiStatus(cursor.getString(cursor.getColumnIndex("certiStatus")));
                tple.setCertiRemark(cursor.getString(cursor.getColumnIndex("certiRemark")));
                tple.setKeyDefNum(cursor.getString(cursor.getColumnIndex("keyDefNum")));
                tple.setKeyNum(cursor.getString(cursor.getColumnIndex("keyNum")));
                tple.setKeyFakeNum(cursor.getString(cursor.getColumnIndex("keyFakeNum")));

                lists.add(tple);
            }
            cursor.close();
        } finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        return lists;
    }

    /**
     * Reads all vehicles of one patrol task in a plan, whatever unit they belong to. It selects
     * exactly the rows that deletePatrolTaskWithAllVehicleModelsData would delete.
     */
    public ArrayList<CJ_PatrolVehiModel> getPatrolTaskWithAllVehicleModelsData(String patrolPlanId, String taskId) {
        String userId = SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_PatrolVehiModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, patrolPlanId, taskId};
        // Same always-successful read transaction as the other vehicle readers.
        sqLiteDatabase.beginTransaction();
        try {
            Cursor cursor = sqLiteDatabase.rawQuery("select * from patrolTaskVehiTableName where userId = ? and patrolPlanId = ? and patrolTaskId = ?", selectionArgs);
            while (cursor.moveToNext()) {
                CJ_PatrolVehiModel tple = new CJ_PatrolVehiModel();

                tple.setPatrolPlanId(cursor.getString(cursor.getColumnIndex("patrolPlanId")));
                tple.setUnitId(cursor.getString(cursor.getColumnIndex("unitId")));
                tple.setWarehId(cursor.getString(cursor.getColumnIndex("warehId")));
                tple.setTaskId(cursor.getString(cursor.getColumnIndex("patrolTaskId")));
                tple.setCountsId(cursor.getString(cursor.getColumnIndex("countsId")));

                tple.setWarehType(cursor.getString(cursor.getColumnIndex("warehType")));
                tple.setWarehTypeName(cursor.getString(cursor.getColumnIndex("warehTypeName")));
                tple.setWarehAddress(cursor.getString(cursor.getColumnIndex("warehAddress")));

                tple.setId(cursor.getString(cursor.getColumnIndex("carId")));
                tple.setVehicleId(cursor.getString(cursor.getColumnIndex("vehicleId")));
                tple.setVin(cursor.getString(cursor.getColumnIndex("vin")));
                tple.setRfidCode(cursor.getString(cursor.getColumnIndex("rfidCode")));
                tple.setNewRfid(cursor.getString(cursor.getColumnIndex("newRfid")));

                tple.setLocalCheckStatus(cursor.getString(cursor.getColumnIndex("localCheckStatus")));
                tple.setCheckStatus(cursor.getString(cursor.getColumnIndex("checkStatus")));
                tple.setCheckType(cursor.getString(cursor.getColumnIndex("checkType")));
                tple.setDeviceType(cursor.getString(cursor.getColumnIndex("deviceType")));
                tple.setIsScan(cursor.getString(cursor.getColumnIndex("isScan")));
                tple.setScanTime(cursor.getString(cursor.getColumnIndex("scanTime")));
                tple.setResult(cursor.getString(cursor.getColumnIndex("result")));
                tple.setCheckTime(cursor.getString(cursor.getColumnIndex("checkTime")));
                tple.setRadius(cursor.getString(cursor.getColumnIndex("radidus")));
                tple.setWarehlng(cursor.getString(cursor.getColumnIndex("warehlng")));
                tple.setWarehlat(cursor.getString(cursor.getColumnIndex("warehlat")));
                tple.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                tple.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                tple.setFenceScope(cursor.getString(cursor.getColumnIndex("fenceScope")));

                tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
                tple.setColor(cursor.getString(cursor.getColumnIndex("carColor")));
                tple.setStatus(cursor.getString(cursor.getColumnIndex("vehicleStatus")));
                tple.setStatusName(cursor.getString(cursor.getColumnIndex("vehicleStatusName")));
                tple.setPledgeStatus(cursor.getString(cursor.getColumnIndex("pledgeStatus")));
                tple.setPledgeStatusName(cursor.getString(cursor.getColumnIndex("pledgeStatusName")));
                tple.setSecondLevel(cursor.getString(cursor.getColumnIndex("secondLevel")));
                tple.setThirdLevel(cursor.getString(cursor.getColumnIndex("thirdLevel")));
                tple.setVehicleCondition(cursor.getString(cursor.getColumnIndex("vehicleCondition")));
                tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                tple.setFileKey(cursor.getString(cursor.getColumnIndex("fileKey")));
                tple.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));

                tple.setLocalKeyCert(cursor.getString(cursor.getColumnIndex("localKeyCert")));
                tple.setKeyAndCertiFlag(cursor.getString(cursor.getColumnIndex("keyAndCertiFlag")));
                //凭证和钥匙
                tple.setCertiStatus(cursor.getString(cursor.getColumnIndex("certiStatus")));
                tple.setCertiRemark(cursor.getString(cursor.getColumnIndex("certiRemark")));
                tple.setKeyDefNum(cursor.getString(cursor.getColumnIndex("keyDefNum")));
                tple.setKeyNum(cursor.getString(cursor.getColumnIndex("keyNum")));
                tple.setKeyFakeNum(cursor.getString(cursor.getColumnIndex("keyFakeNum")));

                lists.add(tple);
            }
            cursor.close();
        } finally {
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
        }
        return lists;
    }

    /**
     * Clears every patrol vehicle row of the current user across all plans, units and tasks.
     * Patrol reports in PatrolReportTableName are not touched.
     */
    public void dropAllPatrolTaskWithVehicleData(){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        String sql = "delete from patrolTaskVehiTableName where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

    /**
     * Inserts one patrol report row for the current user, identified by patrolId and ptlShopId.
     * The statement is a plain insert, so replacing a report means first removing the old one with
     * deleteToPatrolIdPatrolTaskWithReportModel.
     */
    public void addPatrolTaskWithReportModelData(CJ_PatrolReportModel dailyCheckLibVehicleModel){
        // 54 positional values. getName is the one renamed field: it goes into the storeName
        // column, and the reader maps storeName back into setName.
        Object[] bindargs=new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                dailyCheckLibVehicleModel.getPatrolId(),
                dailyCheckLibVehicleModel.getPtlShopId(),

                dailyCheckLibVehicleModel.getName(),
                dailyCheckLibVehicleModel.getPtlShopName(),
                dailyCheckLibVehicleModel.getBrandName(),
                dailyCheckLibVehicleModel.getCheckers(),
                dailyCheckLibVehicleModel.getReportAuthor(),
                dailyCheckLibVehicleModel.getCheckDate(),
                dailyCheckLibVehicleModel.getFinancingUnitMoney(),
                dailyCheckLibVehicleModel.getUnitPropertyType(),
                dailyCheckLibVehicleModel.getUnitPropertyName(),
                dailyCheckLibVehicleModel.getSales(),
                dailyCheckLibVehicleModel.getMonthProduction(),
                dailyCheckLibVehicleModel.getMonthRepertory(),
                dailyCheckLibVehicleModel.getDailyVehicle(),
                dailyCheckLibVehicleModel.getVehicleNums(),
                dailyCheckLibVehicleModel.getVehicleReason(),
                dailyCheckLibVehicleModel.getOnpassage(),
                dailyCheckLibVehicleModel.getOnpassageReason(),
                dailyCheckLibVehicleModel.getQualifieds(),
                dailyCheckLibVehicleModel.getQualifiedReason(),
                dailyCheckLibVehicleModel.getVehiKeys(),
                dailyCheckLibVehicleModel.getKeysReason(),
                dailyCheckLibVehicleModel.getFxGetOutOfLine(),
                dailyCheckLibVehicleModel.getFeeMoney(),
                dailyCheckLibVehicleModel.getFeeMoneySubmit(),
                dailyCheckLibVehicleModel.getCoordinate(),
                dailyCheckLibVehicleModel.getCoordinateReason(),
                dailyCheckLibVehicleModel.getRequirement(),
                dailyCheckLibVehicleModel.getPeerinfo(),
                dailyCheckLibVehicleModel.getPeerinfoReason(),
                dailyCheckLibVehicleModel.getUnitEmpName(),
                dailyCheckLibVehicleModel.getUnitEmpSex(),
                dailyCheckLibVehicleModel.getUnitEmpAge(),
                dailyCheckLibVehicleModel.getFirstEntryTime(),
                dailyCheckLibVehicleModel.getInspectorData(),
                dailyCheckLibVehicleModel.getInspectorReason(),
                dailyCheckLibVehicleModel.getUnitGetOutOfLine(),
                dailyCheckLibVehicleModel.getPurpose(),
                dailyCheckLibVehicleModel.getUnitEvaluate(),
                dailyCheckLibVehicleModel.getUevaluateReason(),
                dailyCheckLibVehicleModel.getInspectorEvaluate(),
                dailyCheckLibVehicleModel.getIevaluateReason(),
                dailyCheckLibVehicleModel.getSpvQuestListStr(),
                dailyCheckLibVehicleModel.getAgencyQuestListStr(),
                dailyCheckLibVehicleModel.getManagerQuestListStr(),
                dailyCheckLibVehicleModel.getDoorHeadFilesStr(),
                dailyCheckLibVehicleModel.getSupervisorFilesStr(),
                dailyCheckLibVehicleModel.getMainLibFilesStr(),
                dailyCheckLibVehicleModel.getTwoLibFilesStr(),
                dailyCheckLibVehicleModel.getSafeBoxFilesStr(),
                dailyCheckLibVehicleModel.getInstructionsFilesStr(),
                dailyCheckLibVehicleModel.getOtherPhotoFilesStr(),
        };
        // Three identity columns, six header columns, then nine groups of five, with the
        // placeholders grouped the same way: 3 + 6 + 45 = 54.
        sqLiteDatabase.execSQL("insert into PatrolReportTableName (userId, patrolId, ptlShopId,  " +
                        "storeName, ptlShopName, brandName, checkers, reportAuthor, checkDate, " +
                        "financingUnitMoney, unitPropertyType, unitPropertyName, sales, monthProduction, " +
                        "monthRepertory, dailyVehicle, vehicleNums, vehicleReason, onpassage, " +
                        "onpassageReason, qualifieds, qualifiedReason, vehiKeys, keysReason, " +
                        "fxGetOutOfLine, feeMoney, feeMoneySubmit, coordinate, coordinateReason, " +
                        "requirement, peerinfo, peerinfoReason, unitEmpName, unitEmpSex, " +
                        "unitEmpAge, firstEntryTime, inspectorData, inspectorReason, unitGetOutOfLine, " +
                        "purpose, unitEvaluate, uevaluateReason, inspectorEvaluate, ievaluateReason, " +
                        "spvQuestListStr, agencyQuestListStr, managerQuestListStr, doorHeadFilesStr, supervisorFilesStr, " +
                        "mainLibFilesStr, twoLibFilesStr, safeBoxFilesStr, instructionsFilesStr, otherPhotoFilesStr" +
                        ") values(?,?,?," +
                        "?,?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?," +
                        "?,?,?,?,?" +
                        ")",
                bindargs);
    }

    /**
     * 根据巡店ID和门店ID删除报告数据
     * @param model
     */
    public void deleteToPatrolIdPatrolTaskWithReportModel(CJ_PatrolReportModel model) {
        // Deletes every report of the current user for one patrolId and ptlShopId pair, so a
        // report inserted twice for that pair is fully removed by one call.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),
                model.getPatrolId(),
                model.getPtlShopId()
        };
        sqLiteDatabase.execSQL("delete from PatrolReportTableName where userId = ? and patrolId = ? and ptlShopId = ?",
                bindargs);
    }

    /**
     * Returns every report stored for the current user, patrolId and ptlShopId; an empty list
     * means none is stored for that pair. Unlike the vehicle readers, this query is not wrapped in
     * a transaction.
     */
    public ArrayList<CJ_PatrolReportModel> getPatrolTaskWithReportModelData(CJ_PatrolReportModel model){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_PatrolReportModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, model.getPatrolId(), model.getPtlShopId()};
        Cursor cursor = sqLiteDatabase.rawQuery("select * from PatrolReportTableName where userId = ? and patrolId = ? and ptlShopId = ?", selectionArgs);
        while (cursor.moveToNext()) {
            CJ_PatrolReportModel tple = new CJ_PatrolReportModel();

            tple.setPatrolId(cursor.getString(cursor.getColumnIndex("patrolId")));
            tple.setPtlShopId(cursor.getString(cursor.getColumnIndex("ptlShopId")));

            // storeName is the column the insert fills from getName.
            tple.setName(cursor.getString(cursor.getColumnIndex("storeName")));
            tple.setPtlShopName(cursor.getString(cursor.getColumnIndex("ptlShopName")));
            tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
            tple.setCheckers(cursor.getString(cursor.getColumnIndex("checkers")));
            tple.setReportAuthor(cursor.getString(cursor.getColumnIndex("reportAuthor")));
            tple.setCheckDate(cursor.getString(cursor.getColumnIndex("checkDate")));
            tple.setFinancingUnitMoney(cursor.getString(cursor.getColumnIndex("financingUnitMoney")));
            tple.setUnitPropertyType(cursor.getString(cursor.getColumnIndex("unitPropertyType")));
            tple.setUnitPropertyName(cursor.getString(cursor.getColumnIndex("unitPropertyName")));
            tple.setSales(cursor.getString(cursor.getColumnIndex("sales")));
            tple.setMonthProduction(cursor.getString(cursor.getColumnIndex("monthProduction")));
            tple.setMonthRepertory(cursor.getString(cursor.getColumnIndex("monthRepertory")));
            tple.setDailyVehicle(cursor.getString(cursor.getColumnIndex("dailyVehicle")));
            tple.setVehicleNums(cursor.getString(cursor.getColumnIndex("vehicleNums")));
            tple.setVehicleReason(cursor.getString(cursor.getColumnIndex("vehicleReason")));
            tple.setOnpassage(cursor.getString(cursor.getColumnIndex("onpassage")));
            tple.setOnpassageReason(cursor.getString(cursor.getColumnIndex("onpassageReason")));
            tple.setQualifieds(cursor.getString(cursor.getColumnIndex("qualifieds")));
            tple.setQualifiedReason(cursor.getString(cursor.getColumnIndex("qualifiedReason")));
            tple.setVehiKeys(cursor.getString(cursor.getColumnIndex("vehiKeys")));
            tple.setKeysReason(cursor.getString(cursor.getColumnIndex("keysReason")));
            tple.setFxGetOutOfLine(cursor.getString(cursor.getColumnIndex("fxGetOutOfLine")));
            tple.setFeeMoney(cursor.getString(cursor.getColumnIndex("feeMoney")));
            tple.setFeeMoneySubmit(cursor.getString(cursor.getColumnIndex("feeMoneySubmit")));
            tple.setCoordinate(cursor.getString(cursor.getColumnIndex("coordinate")));
            tple.setCoordinateReason(cursor.getString(cursor.getColumnIndex("coordinateReason")));
            tple.setRequirement(cursor.getString(cursor.getColumnIndex("requirement")));
            tple.setPeerinfo(cursor.getString(cursor.getColumnIndex("peerinfo")));
            tple.setPeerinfoReason(cursor.getString(cursor.getColumnIndex("peerinfoReason")));
            tple.setUnitEmpName(cursor.getString(cursor.getColumnIndex("unitEmpName")));
            tple.setUnitEmpSex(cursor.getString(cursor.getColumnIndex("unitEmpSex")));
            tple.setUnitEmpAge(cursor.getString(cursor.getColumnIndex("unitEmpAge")));
            tple.setFirstEntryTime(cursor.getString(cursor.getColumnIndex("firstEntryTime")));
            tple.setInspectorData(cursor.getString(cursor.getColumnIndex("inspectorData")));
            tple.setInspectorReason(cursor.getString(cursor.getColumnIndex("inspectorReason")));
            tple.setUnitGetOutOfLine(cursor.getString(cursor.getColumnIndex("unitGetOutOfLine")));
            tple.setPurpose(cursor.getString(cursor.getColumnIndex("purpose")));
            tple.setUnitEvaluate(cursor.getString(cursor.getColumnIndex("unitEvaluate")));
            tple.setUevaluateReason(cursor.getString(cursor.getColumnIndex("uevaluateReason")));
            tple.setInspectorEvaluate(cursor.getString(cursor.getColumnIndex("inspectorEvaluate")));
            tple.setIevaluateReason(cursor.getString(cursor.getColumnIndex("ievaluateReason")));
            tple.setSpvQuestListStr(cursor.getString(cursor.getColumnIndex("spvQuestListStr")));
            tple.setAgencyQuestListStr(cursor.getString(cursor.getColumnIndex("agencyQuestListStr")));
            tple.setManagerQuestListStr(cursor.getString(cursor.getColumnIndex("managerQuestListStr")));
            tple.setDoorHeadFilesStr(cursor.getString(cursor.getColumnIndex("doorHeadFilesStr")));
            tple.setSupervisorFilesStr(cursor.getString(cursor.getColumnIndex("supervisorFilesStr")));
            tple.setMainLibFilesStr(cursor.getString(cursor.getColumnIndex("mainLibFilesStr")));
            tple.setTwoLibFilesStr(cursor.getString(cursor.getColumnIndex("twoLibFilesStr")));
            tple.setSafeBoxFilesStr(cursor.getString(cursor.getColumnIndex("safeBoxFilesStr")));
            tple.setInstructionsFilesStr(cursor.getString(cursor.getColumnIndex("instructionsFilesStr")));
            tple.setOtherPhotoFilesStr(cursor.getString(cursor.getColumnIndex("otherPhotoFilesStr")));

            lists.add(tple);
        }
        cursor.close();
        return lists;
    }

    /**
     * Clears all of the current user's patrol reports. Patrol vehicle rows are cleared separately
     * by dropAllPatrolTaskWithVehicleData.
     */
    public void dropPatrolTaskWithReportData(){
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        String sql = "delete from PatrolReportTableName where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

    /**
     * 增加资产领用扫描的设备
     * @param model
     */
    public void addDeviceReceiveDataWithModel(CJ_ReceiveDeviceModel model){
        // Inserts one scanned device row for the current user. The model's getId is stored in
        // deviceId, which the delete and update methods below use with userId as the row key.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
                model.getApprId(),
                model.getAssetsId(),
                model.getAddrId(),
                model.getAssetsName(),
                model.getAssetsType(),
                model.getEquipmentCoding(),
                model.getConfirmDeviceCode(),
                model.getAssetBrand(),
                model.getAssetModel(),
                model.getShopName(),
                model.getBankName(),
                model.getBrandName(),
                model.getHandReason(),
                model.getKeysNumber(),
                model.getSimId(),
                model.getMacAddr(),
                model.getEncodingType(),
                model.getAppAssetsType(),
                model.getReceiveStatus(),
                model.getConfirmWay(),
                model.getLocalReceive(),

        };
        // 23 columns and 23 placeholders in matching groups, with userId first and localReceive
        // last, the same order as the array above.
        sqLiteDatabase.execSQL("insert into ReceiveDeviceTableName (userId, " +
                        "deviceId, apprId, assetsId, addrId, " +
                        "assetsName, assetsType, equipmentCoding, " +
                        "confirmDeviceCode, assetBrand, assetModel, " +
                        "shopName, bankName, brandName, " +
                        "handReason, keysNumber, simId, macAddr, " +
                        "encodingType, appAssetsType, receiveStatus, " +
                        "confirmWay, localReceive) " +
                        "values(?, ?, ?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?)",
                bindargs);
    }

    /**
     * 根据deviceId删除
     * @param model
     */
    public void deleteToDeviceReceiveWithDeviceId(CJ_ReceiveDeviceModel model){
        // Deletes by userId and deviceId only, so a device stored under two different apprId
        // values is removed from both.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("delete from ReceiveDeviceTableName where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 更新本地领用标记
     * @param model
     */
    public void updateDeviceReceiveWithLocalReceive(CJ_ReceiveDeviceModel model){
        // Changes only localReceive. The set value binds first, then the key values userId and
        // deviceId.
        Object[] bindargs = new String[]{
                model.getLocalReceive(),
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update ReceiveDeviceTableName set localReceive = ? where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 更新可更新数据的业务数据
     * @param model
     */
    public void updateDeviceReceiveDataWithModel(CJ_ReceiveDeviceModel model){
        // Writes localReceive together with the three confirmation fields for one device. The
        // other stored fields, such as equipmentCoding and receiveStatus, keep their inserted
        // values.
        Object[] bindargs = new String[]{
                model.getLocalReceive(),

                model.getConfirmDeviceCode(),
                model.getHandReason(),
                model.getConfirmWay(),

                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update ReceiveDeviceTableName set localReceive = ?, " +
                        "confirmDeviceCode = ?, handReason = ?, confirmWay = ? " +
                        "where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 根据 apprId或者 apprId + assetsId
     * @param apprId
     */
    public ArrayList<CJ_ReceiveDeviceModel> getDeviceReceiveDataWithApprId(String apprId, String assetsId){
        // Returns the current user's devices for an approval, narrowed to one asset when assetsId
        // is given; no match gives an empty list.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_ReceiveDeviceModel> lists = new ArrayList<>();

        Cursor cursor = null;

        // When GeneralUtils.isNullOrZeroLenght(assetsId) is false, the query adds assetsId as a
        // third filter; otherwise it returns every device of the apprId. Both branches assign
        // cursor, so the loop below always has one to read.
        if (!GeneralUtils.isNullOrZeroLenght(assetsId)) {
            String[] selectionArgs = new String[]{userId, apprId, assetsId};
            cursor = sqLiteDatabase.rawQuery("select * from ReceiveDeviceTableName where userId = ? and apprId = ? and assetsId = ?", selectionArgs);
        } else {
            String[] selectionArgs = new String[]{userId, apprId};
            cursor = sqLiteDatabase.rawQuery("select * from ReceiveDeviceTableName where userId = ? and apprId = ?", selectionArgs);
        }

        // Reads without a transaction. All 22 model fields are filled from columns of the same
        // names, except deviceId, which goes into setId.
        while (cursor.moveToNext()) {
            CJ_ReceiveDeviceModel tple = new CJ_ReceiveDeviceModel();

            tple.setId(cursor.getString(cursor.getColumnIndex("deviceId")));
            tple.setApprId(cursor.getString(cursor.getColumnIndex("apprId")));
            tple.setAssetsId(cursor.getString(cursor.getColumnIndex("assetsId")));
            tple.setAddrId(cursor.getString(cursor.getColumnIndex("addrId")));

            tple.setAssetsName(cursor.getString(cursor.getColumnIndex("assetsName")));
            tple.setAssetsType(cursor.getString(cursor.getColumnIndex("assetsType")));
            tple.setEquipmentCoding(cursor.getString(cursor.getColumnIndex("equipmentCoding")));

            tple.setConfirmDeviceCode(cursor.getString(cursor.getColumnIndex("confirmDeviceCode")));
            tple.setAssetBrand(cursor.getString(cursor.getColumnIndex("assetBrand")));
            tple.setAssetModel(cursor.getString(cursor.getColumnIndex("assetModel")));
            tple.setShopName(cursor.getString(cursor.getColumnIndex("shopName")));
            tple.setBankName(cursor.getString(cursor.getColumnIndex("bankName")));

            tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
            tple.setHandReason(cursor.getString(cursor.getColumnIndex("handReason")));
            tple.setKeysNumber(cursor.getString(cursor.getColumnIndex("keysNumber")));
            tple.setSimId(cursor.getString(cursor.getColumnIndex("simId")));
            tple.setMacAddr(cursor.getString(cursor.getColumnIndex("macAddr")));
            tple.setEncodingType(cursor.getString(cursor.getColumnIndex("encodingType")));
            tple.setAppAssetsType(cursor.getString(cursor.getColumnIndex("appAssetsType")));

            tple.setReceiveStatus(cursor.getString(cursor.getColumnIndex("receiveStatus")));
            tple.setConfirmWay(cursor.getString(cursor.getColumnIndex("confirmWay")));
            tple.setLocalReceive(cursor.getString(cursor.getColumnIndex("localReceive")));

            lists.add(tple);
        }
        cursor.close();

        return lists;
    }

    /**
     * Deletion counterpart of getDeviceReceiveDataWithApprId, with the same branch on assetsId, so
     * it removes exactly the rows that call would return for the same arguments.
     */
    public void deleteDeviceReceiveDataWithApprId(String apprId, String assetsId){
        String userId = SPUtils.getValue(mContext, "userId", "").toString();

        Object[] objects = null;

        String sql = null;

        // The SQL text and its argument array are chosen together in each branch, so the
        // placeholder count always equals the number of values bound.
        if (!GeneralUtils.isNullOrZeroLenght(assetsId)) {
            objects = new String[]{userId, apprId, assetsId};
            sql = "delete from ReceiveDeviceTableName where userId = ? and apprId = ? and assetsId = ?";
        } else {
            objects = new String[]{userId, apprId};
            sql = "delete from ReceiveDeviceTableName where userId = ? and apprId = ?";
        }

        // Runs with no transaction of its own, so the delete commits immediately unless the caller
        // has one open on this handle.
        sqLiteDatabase.execSQL(sql, objects);
    }

    /**
     * 清除资产领用设备列表
     */
    public void dropDeviceReceiveListData(){
        // Clears every receive-device row of the current user across approvals. The work-shift
        // table is separate and is cleared by dropWorkShiftDeviceReceiveListData.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        // 删除
        String sql = "delete from ReceiveDeviceTableName where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

    /**
     * 增加资产领用扫描的设备
     * @param model
     */
    public void addWorkShiftDeviceReceiveDataWithModel(CJ_ReceiveDeviceModel model){
        // Work-shift version of the receive insert, writing WorkShiftDeviceReceiveTableName. It
        // adds instanceId after assetsId, and receiveAssetStatus and remark before receiveStatus,
        // giving 26 values.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
                model.getApprId(),
                model.getAssetsId(),
                model.getInstanceId(),
                model.getAddrId(),
                model.getAssetsName(),
                model.getAssetsType(),
                model.getEquipmentCoding(),
                model.getConfirmDeviceCode(),
                model.getAssetBrand(),
                model.getAssetModel(),
                model.getShopName(),
                model.getBankName(),
                model.getBrandName(),
                model.getHandReason(),
                model.getKeysNumber(),
                model.getSimId(),
                model.getMacAddr(),
                model.getEncodingType(),
                model.getAppAssetsType(),

                model.getReceiveAssetStatus(),
                model.getRemark(),
                model.getReceiveStatus(),
                model.getConfirmWay(),
                model.getLocalReceive(),

        };
        // 26 columns and 26 placeholders; the extra instanceId makes the first placeholder group
        // six long.
        sqLiteDatabase.execSQL("insert into WorkShiftDeviceReceiveTableName (userId, " +
                        "deviceId, apprId, assetsId, instanceId, addrId, " +
                        "assetsName, assetsType, equipmentCoding, " +
                        "confirmDeviceCode, assetBrand, assetModel, " +
                        "shopName, bankName, brandName, " +
                        "handReason, keysNumber, simId, macAddr, " +
                        "encodingType, appAssetsType, receiveAssetStatus, " +
                        "remark, receiveStatus, confirmWay, localReceive) " +
                        "values(?, ?, ?, ?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?, ?," +
                        "?, ?, ?," +
                        "?, ?, ?, ?)",
                bindargs);
    }

    /**
     * 根据deviceId删除
     * @param model
     */
    public void deleteToWorkShiftDeviceReceiveWithDeviceId(CJ_ReceiveDeviceModel model){
        // Deletes by userId and deviceId across all approvals in the work-shift table.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("delete from WorkShiftDeviceReceiveTableName where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 更新本地领用标记
     * @param model
     */
    public void updateWorkShiftDeviceWithLocalReceive(CJ_ReceiveDeviceModel model){
        // Same localReceive-only update as for the receive table, run against the work-shift
        // table.
        Object[] bindargs = new String[]{
                model.getLocalReceive(),
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update WorkShiftDeviceReceiveTableName set localReceive = ? where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 手动更新可更新数据的业务数据
     * @param model
     */
    public void updateWorkShiftConfirmDeviceCodeWithModel(CJ_ReceiveDeviceModel model){
        // Writes localReceive and the three confirmation fields. receiveAssetStatus and remark are
        // left alone here; updateWorkShiftDeviceStatusAndRemarkWithModel writes them.
        Object[] bindargs = new String[]{
                model.getLocalReceive(),

                model.getConfirmDeviceCode(),
                model.getHandReason(),
                model.getConfirmWay(),

                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update WorkShiftDeviceReceiveTableName set localReceive = ?, " +
                        "confirmDeviceCode = ?, handReason = ?, confirmWay = ? " +
                        "where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 更新可更新资产数据
     * @param model
     */
    public void updateWorkShiftDeviceStatusAndRemarkWithModel(CJ_ReceiveDeviceModel model){
        // Writes localReceive together with receiveAssetStatus and remark for one device. Both
        // work-shift update methods set localReceive, so whichever runs last decides its stored
        // value.
        Object[] bindargs = new String[]{
                model.getLocalReceive(),

                model.getReceiveAssetStatus(),
                model.getRemark(),

                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update WorkShiftDeviceReceiveTableName set localReceive = ?, " +
                        "receiveAssetStatus = ?, remark = ? " +
                        "where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 根据 apprId或者 apprId + assetsId
     * @param apprId
     */
    public ArrayList<CJ_ReceiveDeviceModel> getWorkShiftDeviceReceiveDataWithApprId(String apprId, String assetsId){
        // Same selection by apprId, or apprId plus assetsId, as the receive-table reader; it also
        // fills instanceId, receiveAssetStatus and remark.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_ReceiveDeviceModel> lists = new ArrayList<>();

        Cursor cursor = null;

        if (!GeneralUtils.isNullOrZeroLenght(assetsId)) {
            String[] selectionArgs = new String[]{userId, apprId, assetsId};
            cursor = sqLiteDatabase.rawQuery("select * from WorkShiftDeviceReceiveTableName where userId = ? and apprId = ? and assetsId = ?", selectionArgs);
        } else {
            String[] selectionArgs = new String[]{userId, apprId};
            cursor = sqLiteDatabase.rawQuery("select * from WorkShiftDeviceReceiveTableName where userId = ? and apprId = ?", selectionArgs);
        }

        while (cursor.moveToNext()) {
            CJ_ReceiveDeviceModel tple = new CJ_ReceiveDeviceModel();

            tple.setId(cursor.getString(cursor.getColumnIndex("deviceId")));
            tple.setApprId(cursor.getString(cursor.getColumnIndex("apprId")));
            tple.setAssetsId(cursor.getString(cursor.getColumnIndex("assetsId")));
            tple.setInstanceId(cursor.getString(cursor.getColumnIndex("instanceId")));
            tple.setAddrId(cursor.getString(cursor.getColumnIndex("addrId")));

            tple.setAssetsName(cursor.getString(cursor.getColumnIndex("assetsName")));
            tple.setAssetsType(cursor.getString(cursor.getColumnIndex("assetsType")));
            tple.setEquipmentCoding(cursor.getString(cursor.getColumnIndex("equipmentCoding")));

            tple.setConfirmDeviceCode(cursor.getString(cursor.getColumnIndex("confirmDeviceCode")));
            tple.setAssetBrand(cursor.getString(cursor.getColumnIndex("assetBrand")));
            tple.setAssetModel(cursor.getString(cursor.getColumnIndex("assetModel")));
            tple.setShopName(cursor.getString(cursor.getColumnIndex("shopName")));
            tple.setBankName(cursor.getString(cursor.getColumnIndex("bankName")));

            tple.setBrandName(cursor.getString(cursor.getColumnIndex("brandName")));
            tple.setHandReason(cursor.getString(cursor.getColumnIndex("handReason")));
            tple.setKeysNumber(cursor.getString(cursor.getColumnIndex("keysNumber")));
            tple.setSimId(cursor.getString(cursor.getColumnIndex("simId")));
            tple.setMacAddr(cursor.getString(cursor.getColumnIndex("macAddr")));
            tple.setEncodingType(cursor.getString(cursor.getColumnIndex("encodingType")));
            tple.setAppAssetsType(cursor.getString(cursor.getColumnIndex("appAssetsType")));

            tple.setReceiveAssetStatus(cursor.getString(cursor.getColumnIndex("receiveAssetStatus")));
            tple.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
            tple.setReceiveStatus(cursor.getString(cursor.getColumnIndex("receiveStatus")));
            tple.setConfirmWay(cursor.getString(cursor.getColumnIndex("confirmWay")));
            tple.setLocalReceive(cursor.getString(cursor.getColumnIndex("localReceive")));

            lists.add(tple);
        }
        cursor.close();

        return lists;
    }

    /**
     * Deletes the same rows that getWorkShiftDeviceReceiveDataWithApprId would return for the same
     * arguments.
     */
    public void deleteWorkShiftDeviceReceiveDataWithApprId(String apprId, String assetsId){
        String userId = SPUtils.getValue(mContext, "userId", "").toString();

        Object[] objects = null;

        String sql = null;

        if (!GeneralUtils.isNullOrZeroLenght(assetsId)) {
            objects = new String[]{userId, apprId, assetsId};
            sql = "delete from WorkShiftDeviceReceiveTableName where userId = ? and apprId = ? and assetsId = ?";
        } else {
            objects = new String[]{userId, apprId};
            sql = "delete from WorkShiftDeviceReceiveTableName where userId = ? and apprId = ?";
        }

        sqLiteDatabase.execSQL(sql, objects);
    }

    /**
     * 清除领用盘点任务列表
     */
    public void dropWorkShiftDeviceReceiveListData(){
        // Clears every work-shift device row of the current user; the receive and inventory tables
        // are unaffected.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        // 删除
        String sql = "delete from WorkShiftDeviceReceiveTableName where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

    /**
     * 增加资产盘点扫描的设备
     * @param model
     */
    public void addInventoryDeviceDataWithModel(CJ_InventoryDeviceModel model){
        // Inserts one scanned inventory device for the current user, storing getId in deviceId.
        // The 21 values follow the column list below position for position.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
                model.getInventoryPlanId(),
                model.getFixedAssetsId(),
                model.getInventoryDId(),
                model.getIsInventory(),
                model.getLocalInventory(),
                model.getInventoryMode(),
                model.getManualMatchReason(),
                model.getInventoryResult(),
                model.getAbnormalType(),
                model.getAbnormalReason(),
                model.getSysCoding(),
                model.getConfirmSysCoding(),
                model.getVendorName(),
                model.getAssetStyle(),
                model.getKeysNumber(),
                model.getSimId(),
                model.getMacAddr(),
                model.getAssetNameType(),
                model.getImgUrl(),

        };
        // 21 columns and 21 placeholders, with userId first and imgUrl last.
        sqLiteDatabase.execSQL("insert into InventoryDeviceTableName (userId, " +
                        "deviceId, inventoryPlanId, fixedAssetsId, " +
                        "inventoryDId, isInventory, localInventory, " +
                        "inventoryMode, manualMatchReason, inventoryResult, " +
                        "abnormalType, abnormalReason, sysCoding, confirmSysCoding, " +
                        "vendorName, assetStyle, keysNumber, simId, macAddr, assetNameType, imgUrl) " +
                        "values(?, ?, ?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, " +
                        "?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?)",
                bindargs);
    }

    /**
     * 根据deviceId删除
     * @param model
     */
    public void deleteToInventoryDeviceWithDeviceId(CJ_InventoryDeviceModel model){
        // Deletes by userId and deviceId only, across every inventory plan and fixed asset.
        Object[] bindargs = new String[]{
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("delete from InventoryDeviceTableName where userId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 手动更新可更新数据的业务数据
     * @param model
     */
    public void updateInventoryConfirmDeviceCodeWithModel(CJ_InventoryDeviceModel model){
        // Updates the manual-match fields confirmSysCoding, manualMatchReason and inventoryMode,
        // keyed only by userId and deviceId. The same deviceId under another plan is therefore
        // updated too; the result updates below use the narrower four-part key.
        Object[] bindargs = new String[]{
                model.getConfirmSysCoding(),
                model.getManualMatchReason(),
                model.getInventoryMode(),

                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getId(),
        };
        sqLiteDatabase.execSQL("update InventoryDeviceTableName set " +
                        "confirmSysCoding = ?, manualMatchReason = ?, inventoryMode = ? " +
                        "where userId = ? and deviceId = ?",
                bindargs);
    }


    public void updateInventoryDeviceResultWithModel(CJ_InventoryDeviceModel model){

        // Writes localInventory and the three result fields for one device, keyed by userId,
        // inventoryPlanId, fixedAssetsId and deviceId, so the same device under another plan keeps
        // its own result.
        Object[] bindargs = new String[]{
                model.getLocalInventory(),

                model.getInventoryResult(),
                model.getAbnormalType(),
                model.getAbnormalReason(),

                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getInventoryPlanId(),
                model.getFixedAssetsId(),
                model.getId(),

        };
        sqLiteDatabase.execSQL("update InventoryDeviceTableName set " +
                        "localInventory = ?, inventoryResult = ?, abnormalType = ?, abnormalReason = ? " +
                        "where userId = ? and inventoryPlanId = ? and fixedAssetsId = ?  and deviceId = ?",
                bindargs);
    }

    /**
     * 更新本地盘点标记
     * @param model
     */
    public void updateInventoryDeviceeWithLocalInventory(CJ_InventoryDeviceModel model){
        // Sets only localInventory, using the same four-part key as the result update.
        Object[] bindargs = new String[]{
                model.getLocalInventory(),
                SPUtils.getValue(mContext, "userId", "").toString(),

                model.getInventoryPlanId(),
                model.getFixedAssetsId(),
                model.getId(),
        };
        sqLiteDatabase.execSQL("update InventoryDeviceTableName set localInventory = ? " +
                        "where userId = ? and inventoryPlanId = ? and fixedAssetsId = ? and deviceId = ?",
                bindargs);
    }

    /**
     * 根据 inventoryPlanId 获取当前任务下盘点的所有资产列表
     * @param inventoryPlanId
     */
    public ArrayList<CJ_InventoryDeviceModel> getInventoryDeviceDataWithInventoryPlanId(String inventoryPlanId, String fixedAssetsId){
        // Returns the current user's inventory devices for one plan and fixed asset. Both ids are
        // always bound here, unlike the receive readers, where assetsId is optional.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        ArrayList<CJ_InventoryDeviceModel> lists = new ArrayList<>();
        String[] selectionArgs = new String[]{userId, inventoryPlanId, fixedAssetsId};
        // Reads without a transaction. deviceId maps back into setId and the other twenty columns
        // into setters of the same names.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from InventoryDeviceTableName where userId = ? and inventoryPlanId = ? and fixedAssetsId = ?", selectionArgs);
        while (cursor.moveToNext()) {
            CJ_InventoryDeviceModel tple = new CJ_InventoryDeviceModel();

            tple.setId(cursor.getString(cursor.getColumnIndex("deviceId")));
            tple.setInventoryPlanId(cursor.getString(cursor.getColumnIndex("inventoryPlanId")));
            tple.setFixedAssetsId(cursor.getString(cursor.getColumnIndex("fixedAssetsId")));

            tple.setInventoryDId(cursor.getString(cursor.getColumnIndex("inventoryDId")));
            tple.setIsInventory(cursor.getString(cursor.getColumnIndex("isInventory")));
            tple.setLocalInventory(cursor.getString(cursor.getColumnIndex("localInventory")));

            tple.setInventoryMode(cursor.getString(cursor.getColumnIndex("inventoryMode")));
            tple.setManualMatchReason(cursor.getString(cursor.getColumnIndex("manualMatchReason")));
            tple.setInventoryResult(cursor.getString(cursor.getColumnIndex("inventoryResult")));

            tple.setAbnormalType(cursor.getString(cursor.getColumnIndex("abnormalType")));
            tple.setAbnormalReason(cursor.getString(cursor.getColumnIndex("abnormalReason")));
            tple.setSysCoding(cursor.getString(cursor.getColumnIndex("sysCoding")));
            tple.setConfirmSysCoding(cursor.getString(cursor.getColumnIndex("confirmSysCoding")));

            tple.setVendorName(cursor.getString(cursor.getColumnIndex("vendorName")));
            tple.setAssetStyle(cursor.getString(cursor.getColumnIndex("assetStyle")));
            tple.setKeysNumber(cursor.getString(cursor.getColumnIndex("keysNumber")));
            tple.setSimId(cursor.getString(cursor.getColumnIndex("simId")));
            tple.setMacAddr(cursor.getString(cursor.getColumnIndex("macAddr")));
            tple.setAssetNameType(cursor.getString(cursor.getColumnIndex("assetNameType")));
            tple.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));

            lists.add(tple);
        }
        cursor.close();
        return lists;
    }

    /**
     * Deletes exactly the rows that getInventoryDeviceDataWithInventoryPlanId returns for the same
     * plan and asset.
     */
    public void deleteInventoryDeviceDataWithInventoryPlanId(String inventoryPlanId, String fixedAssetsId){
        String userId = SPUtils.getValue(mContext, "userId", "").toString();

        Object[] bindargs = new String[]{
                userId,
                inventoryPlanId,
                fixedAssetsId,
        };

        String sql = "delete from InventoryDeviceTableName where userId = ? and inventoryPlanId = ? and fixedAssetsId = ?";

        sqLiteDatabase.execSQL(sql, bindargs);
    }

    /**
     * 清除资产盘点设备列表
     */
    public void dropInventoryDeviceListData(){
        // Clears every inventory device row of the current user across all plans.
        String userId=SPUtils.getValue(mContext, "userId", "").toString();
        String[] selectionArgs = new String[]{userId};
        // 删除
        String sql = "delete from InventoryDeviceTableName where userId = ?";
        sqLiteDatabase.execSQL(sql, selectionArgs);
    }

}
