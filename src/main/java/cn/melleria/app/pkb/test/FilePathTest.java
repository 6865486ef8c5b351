/*
 * Logs how java.io.File reports relative, dotted and canonical paths on the device. It creates a
 * few files, prints whether each exists and its size, and then compares the canonical paths of two
 * File objects that differ only by a "./" segment.
 */
package cn.melleria.app.pkb.test;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 这个类演示了File类中getAbsolutePath, getCanonicalPath, getPath的显示和结果区别
 */
public class FilePathTest {

    private Context context = null;

    public FilePathTest(Context context) {
        this.context = context;
    }

    public void demonstrateFilePathMethods() {

        // A relative path: getPath returns it unchanged, while getAbsolutePath prefixes the
        // process working directory without removing the "./".
        File logFile = new File("./data/log.txt");
        Log.d("FilePath", "Absolute Path: " + logFile.getAbsolutePath());
        Log.d("FilePath", "File.getPath: " + logFile.getPath());

        // 从偏好设置中读取的文件路径，可能包含../或者./
        String originalPath = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getString("file_path", "");


        // getPath does not resolve "." or ".." segments, so a stored value that contains them is
        // logged exactly as stored.
        Log.d("FilePath", "Original Path: " + new File(originalPath).getPath());


        // 示例文件路径
        File file1 = new File("/storage/emulated/0/Download/./example.txt");   // 创建一个文件对象，路径中包含 ./
        // file1 and file2 name the same file, so creating only file2 also makes file1.exists()
        // true.
        File file2 = new File("/storage/emulated/0/Download/example.txt");     // 创建第二个文件对象，路径中不包含 ./

        //创建在app自己的Download目录下的文件对象
        File file3 = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/example.png");
        File file4 = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/example2.png");     // 不会被创建

        // All creations share one try block, so if file3 throws, file2 and logFile are not
        // attempted. The false result that createNewFile gives for an existing file is ignored.
        try {

            file3.createNewFile();   //创建后缀文件

            file2.createNewFile();
            logFile.createNewFile();

        } catch (IOException e) {
            Log.d("FilePath", "创建文件异常: " + e.getMessage());
        }

        // 打印各文件是否存在及其大小
        Log.d("FilePath", "file1文件是否存在: " + file1.exists() + file1.length());
        // Existence and length are joined with no separator, so an existing empty file logs as
        // "true0".
        Log.d("FilePath", "file2文件是否存在: " + file2.exists() + file2.length());
        Log.d("FilePath", "file3文件是否存在: " + file3.exists() + file3.length());
        Log.d("FilePath", "file4文件是否存在: " + file4.exists() + file4.length());


        Log.d("FilePath", "logFile文件是否存在: " + logFile.exists());

        // getCanonicalPath removes the "." segment and resolves links, so equal canonical strings
        // mean both objects point at one file.
        try {
            // 获取file1和file2的规范路径
            String canonicalPath1 = file1.getCanonicalPath();
            String canonicalPath2 = file2.getCanonicalPath();

            // 打印出规范路径，检查是否相同
            Log.d("FilePath", "getCanonicalPath canonicalPath1: " + canonicalPath1);
            Log.d("FilePath", "getCanonicalPath file1.getPath(): " + file1.getPath());
            Log.d("FilePath", "getCanonicalPath canonicalPath2: " + canonicalPath2);
            Log.d("FilePath", "getCanonicalPath file2.getPath(): " + file2.getPath());
            Log.d("FilePath", "getCanonicalPath file3.getCanonicalPath(): " + file3.getCanonicalPath());

            // 如果两个路径相同，说明它们指向同一个文件
            Log.d("FilePath", "Are the files the same? " + canonicalPath1.equals(canonicalPath2));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
