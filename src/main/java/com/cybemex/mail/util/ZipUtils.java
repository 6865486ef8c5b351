/*
 * Writes the given files into one new ZIP archive, one entry per file, and streams each file
 * through a 1024-byte buffer. zipFiles opens and closes the archive, and addToZipFile adds each
 * entry in array order.
 */
package com.cybemex.mail.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 */

public class ZipUtils {

    /**
     * 将多个文件压缩至一个ZIP文件中
     *
     * @param files   需要压缩的文件列表
     * @param zipFile 压缩后的文件路径
     * @throws IOException 如果发生IO异常
     */
    public static void zipFiles(File[] files, File zipFile) throws IOException {
        // Closing the stream at the end of the try block finishes the archive. An empty array
        // yields a valid, empty archive.
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                addToZipFile(file, zipOut);
            }
        }
    }

    /**
     * 将文件添加到ZIP文件中
     *
     * @param file   需要添加的文件
     * @param zipOut ZIP输出流
     * @throws IOException 如果发生IO异常
     */
    private static void addToZipFile(File file, ZipOutputStream zipOut) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            // Entries are named by file name alone, so folder paths are dropped. Two files with
            // the same name make putNextEntry throw a ZipException.
            ZipEntry zipEntry = new ZipEntry(file.getName());
            zipOut.putNextEntry(zipEntry);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) >= 0) {
                zipOut.write(buffer, 0, length);
            }
            zipOut.closeEntry();
        }
    }
}
