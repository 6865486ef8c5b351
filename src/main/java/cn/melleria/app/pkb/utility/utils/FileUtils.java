/*
 * Computes a file's MD5 digest by streaming it through an Okio buffer, returning lowercase hex
 * text, or null on I/O error or if MD5 is unavailable.
 */
package cn.melleria.app.pkb.utility.utils;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class FileUtils {

    public static String calculateMD5(File file) {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Buffer buffer = new Buffer();
            // Each pass reads up to 8192 bytes and drains them into the digest. An empty file
            // skips the loop and yields the digest of empty input.
            while (source.read(buffer, 8192) != -1) {
                byte[] byteArray = buffer.readByteArray();
                digest.update(byteArray);
            }
            byte[] md5Bytes = digest.digest();
            return ByteString.of(md5Bytes).hex();
        } catch (NoSuchAlgorithmException | IOException e) {
            return null;
        }
    }

}
