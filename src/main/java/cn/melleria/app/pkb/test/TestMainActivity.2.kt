package cn.melleria.app.pkb.test

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Environment
import android.os.StatFs

import java.io.File
import java.net.Inet4Address
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a file's length with 1024-based units and one decimal in the default locale, e.g. 1536
 * bytes -> "1.5 KB".
 */
fun getFileSize(file: File): String {
    val size = file.length()
    return when {
        // length() reports 0 for a missing file, so that also yields "0 B".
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
    // Any failure, including a missing active network or link properties, ends in null.
    try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network = cm.activeNetwork ?: return null
        val linkProperties = cm.getLinkProperties(network) ?: return null
        for (linkAddress in linkProperties.linkAddresses) {
            val inetAddress = linkAddress.address
            // The first matching address wins; with useIPv4 false, every non-IPv4 address
            // qualifies.
            if ((useIPv4 && inetAddress is Inet4Address) || (!useIPv4 && inetAddress !is Inet4Address)) {
                return inetAddress.hostAddress
            }
        }
    } catch (e: Exception) { e.printStackTrace() }
    return null
}

/**
 * Returns install and update times plus the raw update timestamp in one string, or the exception
 * text if the package is missing.
 */
fun getAppDetails(packageName: String,packageManager: PackageManager): String {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        // 获取安装时间
        val firstInstallTime = packageInfo.firstInstallTime // 时间戳（毫秒）
        // The timestamps are epoch milliseconds, shown in the device's default time zone.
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

fun getInternalStorageInfo(): Pair<Long, Long> {
    val path = Environment.getDataDirectory().path
    val statFs = StatFs(path)

    val blockSize = statFs.blockSizeLong          // 每个块的大小（字节）
    val totalBlocks = statFs.blockCountLong       // 总块数
    // Counts only blocks available to this app, so free space can be below what the file system
    // reports as unused.
    val availableBlocks = statFs.availableBlocksLong // 可用块数

    // Long multiplication, e.g. 4096-byte blocks × 1,000,000 = 4,096,000,000 bytes.
    val totalSpace = totalBlocks * blockSize       // 总空间
    val freeSpace = availableBlocks * blockSize    // 可用空间

    return Pair(totalSpace, freeSpace) // 返回总空间和可用空间
}

fun getExternalStorageInfo(): Pair<Long, Long> {
    // Read-only media still has a size, so only other states throw.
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

fun isAppInstalled(context: Context?, pkgName: String?): Boolean {
    var installed = false
    // A null context or package name reports false without querying.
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
        // API 33 takes the PackageInfoFlags overload; older levels use the int flags.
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
    // getInstallSourceInfo needs API 30; null package names show "未知".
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
