/*
 * Keeps a local SQLite cache of seven all-TEXT tables through Android's SQLiteOpenHelper: daily
 * vehicle checks, site inspection checks, patrol capture vehicles, patrol reports, received
 * devices, shift-received devices and inventory devices. The framework calls onCreate for a new
 * database file, which runs each CREATE TABLE string in turn. It calls onUpgrade when the stored
 * version is lower than the one passed to the constructor. onUpgrade picks one branch by the old
 * version and uses isFieldExist and isTableExist so that columns and the site inspection table are
 * added only when absent. printAllTableNames only writes what sqlite_master holds to the log.
 */
package cn.melleria.app.pkb.utility.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * The caller supplies file name, cursor factory and version; the framework compares that version
 * with the one stored in the file to choose between onCreate, onUpgrade or neither when the
 * database is first opened.
 */
public class MyDatabaseHelper extends  SQLiteOpenHelper
{
	/**
	 * Context given to the constructor; set once there.
	 */
	private Context myContent = null;
	/**
	 * Log tag for isTableExist and printAllTableNames; isFieldExist logs under "db" instead. It is
	 * public, static and not final, so any code can reassign it.
	 */
	public static String TAG = "MyDatabaseHelper";

	//每日自查名称
	public final static String VeihicleTableName = " DailyCheckVehicleList ";
	/**
	 * Daily check table: every column is TEXT, so counts, flags, coordinates and times are stored
	 * as strings, and with no primary key the schema allows duplicate rows. A fresh database
	 * already gets unitName, shopId, takeVideoCount, needTakePhoto and interTime here, the same
	 * five columns onUpgrade adds to older files.
	 */
	private final static String Create_VehicleCheckList="CREATE TABLE "+
            "DailyCheckVehicleList" + " ("
            + "userId" + " text, "
            + "unitName" + " text, "
            + "shopId" + " text, "
			+ "takeVideoCount"+ " text, "
            + "needTakePhoto"+ " text, "
            + "interTime"+ " text, "
			+ "warehId" + " text, "
            + "taskId" + " text, "
            + "countsId" + " text, "
            + "warehType" + " text, "
            + "warehAddress" + " text, "
            + "carId" + " text, "
            + "vehicleId" + " text, "
            + "vin" + " text, "
            + "rfidCode" + " text, "
            + "newRfid" + " text, "
            + "localCheckStatus"+ " text, "
            + "checkStatus"+ " text,  "
            + "checkType" + " text, "
            + "deviceType" + " text, "
            + "isScan" + " text, "
            + "scanTime" + " text, "
            + "result"+" text, "
            + "checkTime"+ " text, "
            + "radidus"+ " text, "
            + "warehlng"+ " text, "
            + "warehlat" + " text, "
            + "longitude" + " text, "
            + "latitude" + " text, "
            + "fenceScope" + " text, "
            + "brandName" + " text, "
            + "carColor" + " text, "
            + "vehicleStatus" + " text, "
            + "vehicleStatusName" + " text, "
            + "pledgeStatus" + " text, "
            + "pledgeStatusName" + " text, "
            + "secondLevel" + " text, "
            + "thirdLevel" + " text, "
            + "vehicleCondition" + " text, "
            + "remark" + " text, "
            + "fileKey" + " text, "
            + "filePath" + " text)";

    /**
     * Each ALTER string adds one TEXT column to the daily check table. SQLite rejects adding a
     * column that already exists with a duplicate-column error, so onUpgrade runs these only after
     * isFieldExist returns false.
     */
    private static final String Alter_Create_VehicleCheckList_UnitName="alter table  DailyCheckVehicleList  add column "
                                                                      +"unitName"+ " text";
    private static final String Alter_Create_VehicleCheckList_NeedTakePhoto="alter table  DailyCheckVehicleList  add column "
                                                                            +"needTakePhoto"+ " text";
    private static final String Alter_Create_VehicleCheckList_InterTime="alter table  DailyCheckVehicleList  add column "
                                                                            +"interTime"+ " text";
    private static final String Alter_Create_VehicleCheckList_TakeVideoCount="alter table  DailyCheckVehicleList  add column "
            +"takeVideoCount"+ " text";
    /**
     * shopId is the one column that every upgrade branch checks for, including the branch for
     * oldVersion < 7.
     */
    private static final String Alter_Create_VehicleCheckList_ShopId="alter table  DailyCheckVehicleList  add column "
            +"shopId"+ " text";
	//现场检查自查名称
	public final static String SiteInspectVeihicleTableName =" SiteInspectDailyCheckVehicleList ";
	/**
	 * Site inspection table: the daily check columns except shopId, plus longitude, latitude and
	 * fence columns for vehicle, certificate and key, and spvobj. onUpgrade creates it from this
	 * same string, so upgraded and fresh files get the same layout.
	 */
	private final static String Create_SiteInspectVehicleCheckList="CREATE TABLE "+
            "SiteInspectDailyCheckVehicleList" + " ("
            + "userId" + " text, "
            + "unitName" + " text, "
            + "longitudeVehi" + " TEXT, "
            + "latitudeVehi" + " TEXT, "
            + "fenceVehi" + " TEXT, "
            + "longitudeCert" + " TEXT, "
            + "latitudeCert" + " TEXT, "
            + "fenceCert" + " TEXT, "
            + "longitudeKey" + " TEXT, "
            + "latitudeKey" + " TEXT, "
            + "fenceKey" + " TEXT, "
            + "spvobj" + " TEXT, "
			+ "takeVideoCount"+ " text, "
            + "needTakePhoto"+ " text, "
            + "interTime"+ " text, "
			+ "warehId" + " text, "
            + "taskId" + " text, "
            + "countsId" + " text, "
            + "warehType" + " text, "
            + "warehAddress" + " text, "
            + "carId" + " text, "
            + "vehicleId" + " text, "
            + "vin" + " text, "
            + "rfidCode" + " text, "
            + "newRfid" + " text, "
            + "localCheckStatus"+ " text, "
            + "checkStatus"+ " text,  "
            + "checkType" + " text, "
            + "deviceType" + " text, "
            + "isScan" + " text, "
            + "scanTime" + " text, "
            + "result"+" text, "
            + "checkTime"+ " text, "
            + "radidus"+ " text, "
            + "warehlng"+ " text, "
            + "warehlat" + " text, "
            + "longitude" + " text, "
            + "latitude" + " text, "
            + "fenceScope" + " text, "
            + "brandName" + " text, "
            + "carColor" + " text, "
            + "vehicleStatus" + " text, "
            + "vehicleStatusName" + " text, "
            + "pledgeStatus" + " text, "
            + "pledgeStatusName" + " text, "
            + "secondLevel" + " text, "
            + "thirdLevel" + " text, "
            + "vehicleCondition" + " text, "
            + "remark" + " text, "
            + "fileKey" + " text, "
            + "filePath" + " text)";
	//抓取车辆名称
	public final static String PatrolTaskVehiTableName =" patrolTaskVehiTableName ";
	/**
	 * Patrol capture table: uses patrolPlanId, patrolTaskId and unitId where the check tables use
	 * taskId, and adds key and certificate columns such as keyNum and keyFakeNum, all TEXT.
	 * onUpgrade never creates or alters it.
	 */
	private final static String Create_PatrolVehicleList="CREATE TABLE "+
            "patrolTaskVehiTableName" + " ("
            + "userId" + " text, "
            + "patrolPlanId" + " text, "
            + "unitId" + " text, "
            + "warehId" + " text, "
            + "patrolTaskId" + " text, "
            + "countsId" + " text, "
            + "warehType" + " text, "
            + "warehTypeName" + " text, "
            + "warehAddress" + " text, "
            + "carId" + " text, "
            + "vehicleId" + " text, "
            + "vin" + " text, "
            + "rfidCode" + " text, "
            + "newRfid" + " text, "
            + "localCheckStatus"+ " text, "
            + "checkStatus"+ " text, "
            + "checkType" + " text, "
            + "deviceType" + " text, "
            + "isScan" + " text, "
            + "scanTime" + " text, "
            + "result"+" text, "
            + "checkTime"+ " text, "
            + "radidus"+ " text, "
            + "warehlng"+ " text, "
            + "warehlat" + " text, "
            + "longitude" + " text, "
            + "latitude" + " text, "
            + "fenceScope" + " text, "
            + "brandName" + " text, "
            + "carColor" + " text, "
            + "vehicleStatus" + " text, "
            + "vehicleStatusName" + " text, "
            + "pledgeStatus" + " text, "
            + "pledgeStatusName" + " text, "
            + "secondLevel" + " text, "
            + "thirdLevel" + " text, "
            + "vehicleCondition" + " text, "
            + "remark" + " text, "
            + "fileKey" + " text, "
            + "filePath" + " text, "
            + "localKeyCert" + " text, "
            + "keyAndCertiFlag" + " text, "
            + "certiStatus" + " text, "
            + "certiRemark" + " text, "
            + "keyDefNum" + " text, "
            + "keyNum" + " text, "
            + "keyFakeNum" + " text)"
			;

    //备付金巡检报告
    public final static String PatrolReportTableName =" PatrolReportTableName ";
    /**
     * Patrol report table with one TEXT column per report field. onUpgrade never creates or alters
     * it.
     */
    private final static String Create_PatrolReport="CREATE TABLE "+
            "PatrolReportTableName" + " ("
            + "userId" + " text, "
            + "patrolId" + " text, "
            + "ptlShopId" + " text, "
            + "storeName" + " text, "
            + "ptlShopName" + " text, "
            + "brandName" + " text, "
            + "checkers" + " text, "
            + "reportAuthor" + " text, "
            + "checkDate" + " text, "
            + "financingUnitMoney" + " text, "
            + "unitPropertyType" + " text, "
            + "unitPropertyName" + " text, "
            + "sales" + " text, "
            + "monthProduction" + " text, "
            + "monthRepertory"+ " text, "
            + "dailyVehicle"+ " text, "
            + "vehicleNums"+ " text, "
            + "vehicleReason" + " text, "
            + "onpassage" + " text, "
            + "onpassageReason" + " text, "
            + "qualifieds" + " text, "
            + "qualifiedReason" + " text, "
            + "vehiKeys"+" text, "
            + "keysReason"+ " text, "
            + "fxGetOutOfLine"+ " text, "
            + "feeMoney"+ " text, "
            + "feeMoneySubmit" + " text, "
            + "coordinate" + " text, "
            + "coordinateReason" + " text, "
            + "requirement" + " text, "
            + "peerinfo" + " text, "
            + "peerinfoReason" + " text, "
            + "unitEmpName"+ " text, "
            + "unitEmpSex"+ " text, "
            + "unitEmpAge"+ " text, "
            + "firstEntryTime"+ " text, "
            + "inspectorData" + " text, "
            + "inspectorReason" + " text, "
            + "unitGetOutOfLine" + " text, "
            + "purpose" + " text, "
            + "unitEvaluate" + " text, "
            + "uevaluateReason" + " text, "
            + "inspectorEvaluate"+ " text, "
            + "ievaluateReason" + " text, "
            + "spvQuestListStr" + " text, "
            + "agencyQuestListStr" + " text, "
            + "managerQuestListStr" + " text, "
            + "doorHeadFilesStr" + " text, "
            + "supervisorFilesStr"+ " text, "
            + "mainLibFilesStr"+ " text, "
            + "twoLibFilesStr"+ " text, "
            + "safeBoxFilesStr"+ " text, "
            + "instructionsFilesStr"+ " text, "
            + "otherPhotoFilesStr" + " text)"
            ;
	
	//领用设备名称
	public final static String ReceiveDeviceTableName =" ReceiveDeviceTableName ";
	/**
	 * Received device table. It has the same columns as the shift table below, except instanceId,
	 * receiveAssetStatus and remark.
	 */
	private final static String Create_ReceiveDeviceList="CREATE TABLE "+
			"ReceiveDeviceTableName" + " ("
					+ "userId" + " text, "
					+ "deviceId" +" text, "
					+ "apprId" + " text, "
					+ "assetsId" + " text, "
					+ "addrId" + " text, "
					+ "assetsName" + " text, "
					+ "assetsType" + " text, "
					+ "equipmentCoding" + " text, "
					+ "confirmDeviceCode" + " text, "
					+ "assetBrand" + " text, "
					+ "assetModel" + " text, "
					+ "shopName" + " text, "
					+ "bankName" + " text, "
					+ "brandName" + " text, "
					+ "handReason" + " text, "
					+ "keysNumber" + " text, "
					+ "simId" + " text, "
					+ "macAddr"+ " text, "
					+ "encodingType"+ " text, "
					+ "appAssetsType"+ " text, "
					+ "receiveStatus"+ " text, "
					+ "confirmWay" + " text, "
					+ "localReceive" + " text)";

	//上下班领用设备表单
	public final static String WorkShiftDeviceReceiveTableName =" WorkShiftDeviceReceiveTableName ";
	private final static String Create_WorkShiftDeviceReceiveList="CREATE TABLE "+
			"WorkShiftDeviceReceiveTableName" + " ("
					+ "userId" + " text, "
					+ "deviceId" +" text, "
					+ "apprId" + " text, "
					+ "assetsId" + " text, "
					+ "instanceId" + " text, "
					+ "addrId" + " text, "
					+ "assetsName" + " text, "
					+ "assetsType" + " text, "
					+ "equipmentCoding" + " text, "
					+ "confirmDeviceCode" + " text, "
					+ "assetBrand" + " text, "
					+ "assetModel" + " text, "
					+ "shopName" + " text, "
					+ "bankName" + " text, "
					+ "brandName" + " text, "
					+ "handReason" + " text, "
					+ "keysNumber" + " text, "
					+ "simId" + " text, "
					+ "macAddr"+ " text, "
					+ "encodingType"+ " text, "
					+ "appAssetsType"+ " text, "
                    + "receiveAssetStatus"+ " text, "
                    + "remark"+ " text, "
					+ "receiveStatus"+ " text, "
					+ "confirmWay" + " text, "
					+ "localReceive" + " text)";

	//实物盘点设备
	public final static String InventoryDeviceTableName =" InventoryDeviceTableName ";
	/**
	 * Inventory device table, again all TEXT. onUpgrade never creates or alters it.
	 */
	private final static String Create_InventoryDeviceList="CREATE TABLE "+
			"InventoryDeviceTableName" + " ("
                    + "userId" + " text, "
                    + "deviceId" + " text, "
                    + "inventoryPlanId" + " text, "
                    + "fixedAssetsId" + " text, "
                    + "inventoryDId" + " text, "
                    + "isInventory" + " text, "
                    + "localInventory" + " text, "
                    + "inventoryMode" + " text, "
                    + "manualMatchReason" + " text, "
                    + "inventoryResult" + " text, "
					+ "abnormalType" + " text, "
					+ "abnormalReason" + " text, "
                    + "sysCoding" + " text, "
                    + "confirmSysCoding" + " text,"
					+ "vendorName" + " text, "
					+ "assetStyle" + " text, "
					+ "keysNumber" + " text, "
					+ "simId" + " text, "
					+ "macAddr" + " text, "
                    + "assetNameType" + " text, "
                    + "imgUrl" + " text)";



	/**
	 * SQLiteOpenHelper rejects a version below 1 with IllegalArgumentException. A null name gives
	 * an in-memory database that disappears when it is closed.
	 */
	public MyDatabaseHelper(Context myContent, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(myContent, name, factory, version);
		this.myContent = myContent;
	}
	/**
	 * The framework runs this inside a transaction when it opens a new file. If any of the seven
	 * statements throws, none of the tables is kept and the version is not stored.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
        db.execSQL(Create_VehicleCheckList);// 每日常规自查
		db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
		db.execSQL(Create_PatrolVehicleList);// 实时抓拍点
        db.execSQL(Create_PatrolReport);//备付金巡检报告
		db.execSQL(Create_ReceiveDeviceList);//领用设备
		db.execSQL(Create_WorkShiftDeviceReceiveList);//上下班领用设备
		db.execSQL(Create_InventoryDeviceList);//实物盘点

	}
	/**
	 * The else-if chain runs exactly one branch: the first one whose bound is greater than
	 * oldVersion. newVersion is never read. Traced: oldVersion 1 takes only the "< 2" branch, 5
	 * takes the "< 6" branch, 6 only checks shopId, and 7 or higher does nothing. Each branch
	 * therefore carries every step that database version still needs, rather than relying on later
	 * branches.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version-1 file that lacks all five columns gets five ALTERs here, in this order, and
		// then the site inspection CREATE.
		if (oldVersion < 2) {
			// isFieldExist reads the column list of the current table. If unitName is missing,
			// getColumnIndex gives -1 and the ALTER runs. If it is present, the ALTER is skipped,
			// so a re-run never hits a duplicate-column error.
			if (!isFieldExist(db, VeihicleTableName, "unitName")) {
				db.execSQL(Alter_Create_VehicleCheckList_UnitName);// 每日常规自查自动升级至unitName
			}
			if (!isFieldExist(db, VeihicleTableName, "needTakePhoto")) {
				db.execSQL(Alter_Create_VehicleCheckList_NeedTakePhoto);// 每日常规自查自动升级至needTakePhoto
			}
			if (!isFieldExist(db, VeihicleTableName, "interTime")) {
				db.execSQL(Alter_Create_VehicleCheckList_InterTime);// 每日常规自查自动升级至interTime
			}
			if (!isFieldExist(db, VeihicleTableName, "takeVideoCount")) {
				db.execSQL(Alter_Create_VehicleCheckList_TakeVideoCount);// 每日常规自查自动升级至takeVideoCount
			}
			if (!isFieldExist(db, VeihicleTableName, "shopId")) {
				db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
			}
			db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
		}else if (oldVersion < 3) {
			if (!isFieldExist(db, VeihicleTableName, "unitName")) {
				db.execSQL(Alter_Create_VehicleCheckList_UnitName);// 每日常规自查自动升级至unitName
			}
			if (!isFieldExist(db, VeihicleTableName, "needTakePhoto")) {
				db.execSQL(Alter_Create_VehicleCheckList_NeedTakePhoto);// 每日常规自查自动升级至needTakePhoto
			}
			if (!isFieldExist(db, VeihicleTableName, "interTime")) {
				db.execSQL(Alter_Create_VehicleCheckList_InterTime);// 每日常规自查自动升级至interTime
			}

			if (!isFieldExist(db, VeihicleTableName, "interTime")) {
				db.execSQL(Alter_Create_VehicleCheckList_InterTime);// 每日常规自查自动升级至interTime
			}
			if (!isFieldExist(db, VeihicleTableName, "takeVideoCount")) {
				db.execSQL(Alter_Create_VehicleCheckList_TakeVideoCount);// 每日常规自查自动升级至takeVideoCount
			}
			if (!isFieldExist(db, VeihicleTableName, "shopId")) {
				db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
			}
			db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
		}
        else if (oldVersion < 4) {
			// From the "< 4" branch on, unitName is not checked; these branches add only the four
			// remaining columns when they are missing.
			if (!isFieldExist(db, VeihicleTableName, "needTakePhoto")) {
				db.execSQL(Alter_Create_VehicleCheckList_NeedTakePhoto);// 每日常规自查自动升级至needTakePhoto
			}

			if (!isFieldExist(db, VeihicleTableName, "interTime")) {
				db.execSQL(Alter_Create_VehicleCheckList_InterTime);// 每日常规自查自动升级至interTime
			}
			if (!isFieldExist(db, VeihicleTableName, "takeVideoCount")) {
				db.execSQL(Alter_Create_VehicleCheckList_TakeVideoCount);// 每日常规自查自动升级至takeVideoCount
			}
            if (!isFieldExist(db, VeihicleTableName, "shopId")) {
                db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
            }
			db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
		}else if (oldVersion < 5) {
			if (!isFieldExist(db, VeihicleTableName, "needTakePhoto")) {
				db.execSQL(Alter_Create_VehicleCheckList_NeedTakePhoto);// 每日常规自查自动升级至needTakePhoto
			}

			if (!isFieldExist(db, VeihicleTableName, "interTime")) {
				db.execSQL(Alter_Create_VehicleCheckList_InterTime);// 每日常规自查自动升级至interTime
			}
			if (!isFieldExist(db, VeihicleTableName, "takeVideoCount")) {
				db.execSQL(Alter_Create_VehicleCheckList_TakeVideoCount);// 每日常规自查自动升级至takeVideoCount
			}
			if (!isFieldExist(db, VeihicleTableName, "shopId")) {
				db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
			}
                db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
        } else if (oldVersion < 6) {
            // Guarded, because a version 5 database may already have the site inspection table.
            if (!isTableExist(db, "SiteInspectDailyCheckVehicleList")) {
                db.execSQL(Create_SiteInspectVehicleCheckList);//现场检查
            }
			if (!isFieldExist(db, VeihicleTableName, "shopId")) {
                db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
            }
        }else if(oldVersion < 7)
        {
            // Version-6 files need only shopId; the site inspection table is left alone here.
            if (!isFieldExist(db, VeihicleTableName, "shopId")) {
                db.execSQL(Alter_Create_VehicleCheckList_ShopId);// 每日常规自查自动升级至shopId
            }
        }
	}
	/**
	 * Returns false without querying when db is null or closed. Otherwise it counts sqlite_master
	 * rows whose type is 'table' and whose name equals tableName, binding tableName as a
	 * parameter. The name must match the stored name exactly: a padded constant such as "
	 * DailyCheckVehicleList " finds no row and gives false, while onUpgrade passes the bare name
	 * "SiteInspectDailyCheckVehicleList".
	 */
	public  boolean isTableExist(SQLiteDatabase db, String tableName) {
		Log.d(TAG, "isTableExist:(db == null) " + (db == null) +                  "!db.isOpen()" +(db != null && !db.isOpen()));
		if (db == null || !db.isOpen()) {
			return false;
		}

		boolean result = false;
		// COUNT(*) always returns one row, so moveToFirst succeeds whenever the query runs. A
		// count of 0 leaves result false.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					result = cursor.getInt(0) > 0;
					Log.d(TAG, "Table '" + tableName + "' exists: " + result);
				}
			} finally {
				// Closing in finally releases the cursor even if getInt or the log call throws.
				cursor.close();
			}
		} else {
			// With a null cursor result stays false, so the caller treats the table as absent.
			Log.e(TAG, "Cursor is null when checking for table existence.");
		}

		return result;
	}
	/**
	 * Diagnostic only: it lists every table in sqlite_master to the log and returns nothing. A
	 * null or closed db is logged as an error and ends the call before any query.
	 */
	public  void printAllTableNames(SQLiteDatabase db) {
		if (db == null || !db.isOpen()) {
			Log.e(TAG, "Database is not open.");
			return;
		}

		// No selection arguments are needed because the filter is a literal, so null is passed.
		Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);

		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						String tableName = cursor.getString(0);
						Log.d(TAG, "Table Name: " + tableName);
						// For the stored name "DailyCheckVehicleList", this comparison with the
						// space-padded constant logs false and the next one, with the bare name,
						// logs true.
						Log.d(TAG, "Table Name:1是否相同 " + tableName.equals(VeihicleTableName));
						Log.d(TAG, "Table Name:2是否相同 " + tableName.equals("DailyCheckVehicleList"));

					} while (cursor.moveToNext());
				} else {
					Log.d(TAG, "No tables found in the database.");
				}
			} finally {
				cursor.close();
			}
		} else {
			Log.e(TAG, "Cursor is null when fetching table names.");
		}
	}
	/**
	 * Tells whether tableName currently has a column named fieldName. LIMIT 0 returns no rows, but
	 * the cursor still carries the column names, so getColumnIndex answers without reading any
	 * data. tableName is concatenated because identifiers cannot be bound as parameters. The
	 * padded constants still work because the extra spaces are just whitespace in the SQL.
	 */
	private boolean isFieldExist(SQLiteDatabase db, String tableName, String fieldName) {
		boolean flag = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
			if (cursor != null && cursor.getColumnIndex(fieldName) != -1) {
				flag = true;
			}
		} catch (Exception e) {
			Log.e("db", "checkColumnExists1..." + e.getMessage());
		} finally {
			// The isClosed check keeps close from running again on a cursor that has already been
			// closed.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return flag;
	}
}
