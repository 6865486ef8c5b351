/*
 * Groups an int image id, an in-memory Bitmap and an int tag for one attachment; the setter keeps
 * the Bitmap reference it is given, so every holder of this instance sees the same Bitmap object.
 */
package cn.melleria.app.pkb.pages.model;

import android.graphics.Bitmap;

public class CJ_UploadAttachModel {

    //上传附件对象
    private int attachImageId;
    private Bitmap attachBitmap;
    private int attachTag;

    public int getAttachTag() {
        return attachTag;
    }

    public void setAttachTag(int attachTag) {
        this.attachTag = attachTag;
    }

    public int getAttachImageId() {
        return attachImageId;
    }

    public void setAttachImageId(int attachImageId) {
        this.attachImageId = attachImageId;
    }

    public Bitmap getAttachBitmap() {
        return attachBitmap;
    }

    public void setAttachBitmap(Bitmap attachBitmap) {
        this.attachBitmap = attachBitmap;
    }

}
