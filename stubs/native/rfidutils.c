/*
 * Stand-in for the RFID reader's native library libRFIDUtils (melleria.cn.jni.RFIDUtils), which
 * the project does not have. It speaks a plain frame format with the Bluetooth PDA's stand-in:
 *
 *   0xBB type cmd lenHi lenLo payload[len] checksum 0x7E
 *
 * checksum is the low byte of the sum of type..payload. getWCmd() returns the single-read
 * command (type 0x00, cmd 0x22, no payload). A tag notice is type 0x02, cmd 0x22, with the
 * payload tidLen, tid[tidLen], epc[...]; parseData() reports it as revData(tid, epc) in upper-case
 * hex. Frames may arrive split over several notifications: unfinished bytes are kept.
 */
#include <jni.h>
#include <string.h>
#include <stdio.h>

static unsigned char pending[1024];
static int pendingLen = 0;

static void hex(const unsigned char *b, int n, char *out) {
    for (int i = 0; i < n; i++) sprintf(out + 2 * i, "%02X", b[i]);
    out[2 * n] = 0;
}

JNIEXPORT jstring JNICALL Java_melleria_cn_jni_RFIDUtils_stringFromJNI(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "RFIDUtils stand-in 1.0");
}

JNIEXPORT jbyteArray JNICALL Java_melleria_cn_jni_RFIDUtils_getWCmd(JNIEnv *env, jclass cls) {
    const jbyte cmd[] = {(jbyte) 0xBB, 0x00, 0x22, 0x00, 0x00, 0x22, 0x7E};
    jbyteArray arr = (*env)->NewByteArray(env, sizeof cmd);
    (*env)->SetByteArrayRegion(env, arr, 0, sizeof cmd, cmd);
    return arr;
}

JNIEXPORT void JNICALL Java_melleria_cn_jni_RFIDUtils_parseData(JNIEnv *env, jclass cls,
                                                                jbyteArray msg, jobject callback) {
    int n = (*env)->GetArrayLength(env, msg);
    if (n > (int) sizeof pending - pendingLen) pendingLen = 0;
    (*env)->GetByteArrayRegion(env, msg, 0, n, (jbyte *) pending + pendingLen);
    pendingLen += n;

    jclass cbClass = (*env)->GetObjectClass(env, callback);
    jmethodID rev = (*env)->GetMethodID(env, cbClass, "revData", "(Ljava/lang/String;Ljava/lang/String;)V");
    int pos = 0;
    while (1) {
        while (pos < pendingLen && pending[pos] != 0xBB) pos++;
        if (pendingLen - pos < 7) break;
        int len = (pending[pos + 3] << 8) | pending[pos + 4];
        int total = len + 7;
        if (pendingLen - pos < total) break;
        const unsigned char *f = pending + pos;
        unsigned char sum = 0;
        for (int i = 1; i < 5 + len; i++) sum += f[i];
        if (f[total - 1] != 0x7E || f[5 + len] != sum) { pos++; continue; }
        if (f[1] == 0x02 && f[2] == 0x22 && len >= 1 && f[5] < len) {
            int tidLen = f[5];
            char tid[512], epc[512];
            hex(f + 6, tidLen, tid);
            hex(f + 6 + tidLen, len - 1 - tidLen, epc);
            jstring jt = (*env)->NewStringUTF(env, tid), je = (*env)->NewStringUTF(env, epc);
            (*env)->CallVoidMethod(env, callback, rev, jt, je);
            (*env)->DeleteLocalRef(env, jt);
            (*env)->DeleteLocalRef(env, je);
        }
        pos += total;
    }
    memmove(pending, pending + pos, pendingLen - pos);
    pendingLen -= pos;
}
