/*
 * Supports spot checks on daily inventory vehicle lists: it picks a random subset of eligible
 * vehicles that must be photographed and sizes that subset from a ratio table. It also answers
 * queries about flagged vehicles that were scanned locally but still have no photo.
 * getNeedTakePhotoMap flags vehicles by setting needTakePhoto to "1", and the later checks filter
 * on that flag together with localCheckStatus "1" and an empty filePath. The 120-second limit
 * after scanTime splits such vehicles into those still to be photographed (mustTakePhoto) and
 * those past the limit (noCanUsePDAVIN).
 */
package cn.melleria.app.pkb.utility.utils

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.PDARandomCheckRadioBean
import cn.melleria.app.pkb.pages.businesscenter.model.extension.INVENTORY_NORMAL
import cn.melleria.app.pkb.pages.businesscenter.model.extension.PledgeStatus
import cn.melleria.app.pkb.pages.businesscenter.model.extension.VehicleStatus
import cn.melleria.app.pkb.pages.businesscenter.model.extension.pledgeStatus2
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random

//上次扫描时间到下一次拍照扫描时间限制(120s)
const val MAX_INTERVAL_TAKEPHOTO_SCAN = (2 * 60 * 1000).toLong()

/**
 * 抽查
 */
fun randomSampling(m: Int, n: Int): MutableList<Int> {
    // When n is at least m, every index comes back in order, so asking for 5 of 3 gives [0, 1, 2];
    // m of zero or less gives an empty list.
    if (n >= m) {
        return (0 until m).toMutableList()
    }
    val list = (0 until m).toMutableList()
    val random = Random(System.currentTimeMillis())
    val outputList: MutableList<Int> = ArrayList()
    // Removing each pick from the pool draws without replacement, so the indices are distinct;
    // with m=4 and n=2, taking position 1 of [0,1,2,3] and then position 2 of [0,2,3] gives [1,3].
    for (i in 1..n) {
        val randomIndex = random.nextInt(list.size)
        val selectedElement = list.removeAt(randomIndex)
        outputList.add(selectedElement)
    }

    return outputList
}

/**
 * 是否有抽查轮询到的车辆
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.isHasRandom(): Boolean {
    return filter {
        "1" == it.needTakePhoto
    }.size > 0
}

/**
 * 获取抽查的车辆
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.getNeedTakePhotoMap(
    numberOfSpotChecks: Int
): HashMap<String, String> {
    val map = hashMapOf<String, String>()
    // Eligible vehicles have checkStatus "0" and are either pledged, or in transit with status
    // ALREADY_RECEIVED.
    val list = filter {
        "0" == it.checkStatus && ((it.pledgeStatus2 == PledgeStatus.PLEDGED)
                || ((it.pledgeStatus2 == PledgeStatus.IN_TRANSIT)
                && it.status == VehicleStatus.ALREADY_RECEIVED.status))
    }
    // Indices point into the filtered list, which holds the same objects as the receiver, so
    // setting needTakePhoto flags the vehicles in the original list; if two vehicles share a VIN,
    // they leave a single map entry.
    randomSampling(list.size, numberOfSpotChecks).forEach {
        map[list[it].vin] = list[it].rfidCode
        list[it].needTakePhoto = "1"
    }
    return map
}

/**
 * 本地库存状态是否还有抽查车辆漏扫
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.isHasNoTakePhoto(): Boolean {
    return filter {
        "1" == it.needTakePhoto && "1" == it.localCheckStatus &&
                (it.filePath.isNullOrEmpty() && it.result == INVENTORY_NORMAL)
    }.isNotEmpty()
}

/**
 * 通知手机对应的抽查比例
 */
fun ArrayList<PDARandomCheckRadioBean>?.getCheckedCount(total: Int): Int {
    var result = 0
    this?.forEach {
        // When ranges overlap, the last matching entry wins, and a match whose ratioValue is null
        // keeps the earlier result.
        if (it.ratiosStart != null && it.ratiosEnd != null &&
            (it.ratiosStart!! <= total) && (it.ratiosEnd!! >= total)
        ) {
            result = it.ratioValue ?: return@forEach
        }
    }
    //通知手机的抽查百分比
    return (result / 100.0 * total).toInt()
}

/**
 * 是否有无法扫描的车
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.noCanInventory(): Boolean {
    // The clock is read once, so every vehicle is compared against the same instant; unlike the
    // neighbouring checks, this filter does not require result to be INVENTORY_NORMAL.
    val nowTime = System.currentTimeMillis()
    return filter {
        ("1" == it.needTakePhoto && "1" == it.localCheckStatus &&
                (it.filePath.isNullOrEmpty() && (nowTime - it.scanTime.dateStrToTimeLong() > MAX_INTERVAL_TAKEPHOTO_SCAN)))
    }.isNotEmpty()
}

/**
 * 扫描时间距今是否已超过拍照扫描时间限制
 */
fun CJ_DailyCheckLibVehicleModel?.noCanUsePDA(): Boolean {
    // A null receiver yields false; otherwise scanTime is parsed with dateStrToTimeLong and
    // compared with the 120-second limit.
    return this != null && System.currentTimeMillis() - scanTime.dateStrToTimeLong() > MAX_INTERVAL_TAKEPHOTO_SCAN
}

/**
 * 获取已超过扫描时限且未拍照的抽查车辆VIN，没有则返回空串
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.noCanUsePDAVIN(): String {
    return filter {
        ("1" == it.needTakePhoto && "1" == it.localCheckStatus &&
                (it.filePath.isNullOrEmpty() && (it.result == INVENTORY_NORMAL) && it.noCanUsePDA()))
    }.let {
        if (it.isEmpty()) "" else it[0].vin
    }
}

/**
 * 是否有必须拍照的车
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.mustTakePhoto(): CJ_DailyCheckLibVehicleModel? {
    // Same filter as noCanUsePDAVIN with the time test inverted, so it returns the first flagged
    // vehicle still within the limit.
    return filter {
        ("1" == it.needTakePhoto && "1" == it.localCheckStatus &&
                (it.filePath.isNullOrEmpty() && (it.result == INVENTORY_NORMAL) && !it.noCanUsePDA()))
    }.let {
        if (it.isEmpty()) null else it[0]
    }
}

/**
 * 获取本地库存状态中漏扫的抽查车辆VIN
 */
fun ArrayList<CJ_DailyCheckLibVehicleModel>.isHasNoTakePhotoVIN(): String {
    // The filter matches isHasNoTakePhoto, and [0] throws on an empty result, so callers must
    // first see isHasNoTakePhoto return true.
    return filter {
        "1" == it.needTakePhoto && "1" == it.localCheckStatus && (it.filePath.isNullOrEmpty() && it.result == INVENTORY_NORMAL)
    }[0].vin
}
