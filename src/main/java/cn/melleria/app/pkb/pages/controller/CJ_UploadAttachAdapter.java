/*
 * Shows upload attachments as images in a list or grid. It reads the list passed in at
 * construction and keeps that reference, so the caller edits the list in place. Each element's
 * attachTag decides whether the image comes from a drawable resource id or from a Bitmap.
 */
package cn.melleria.app.pkb.pages.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.CJ_UploadAttachModel;

import java.util.ArrayList;

/**
 *  上传附件适配器
 */
public class CJ_UploadAttachAdapter extends BaseAdapter{

    //上下文
    private Context mContext;
    //上传附件
    private  ArrayList<CJ_UploadAttachModel> arrayList;
    //布局ID
    private int mLayoutRes;

    /**
     * Stores the caller's list reference, so changes to it show up after notifyDataSetChanged.
     */
    public CJ_UploadAttachAdapter(Context mContext, ArrayList<CJ_UploadAttachModel> arrayList,int mLayoutRes){
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.mLayoutRes = mLayoutRes;
    }

    @Override
    public int getCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for a null list.
        return  arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UploadAttachViewHolder attachViewHolder = null;
        // Inflates and caches the ImageView only for new rows. Recycled rows reuse the holder from
        // the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes,parent,false);
            attachViewHolder = new UploadAttachViewHolder();
            attachViewHolder.uploadAttachImageView = (ImageView)convertView.findViewById(R.id.imageView_uploadAttach);
            convertView.setTag(attachViewHolder);
        }else{
            attachViewHolder = (UploadAttachViewHolder)convertView.getTag();
        }

        CJ_UploadAttachModel cjUploadAttachModel = arrayList.get(position);
        // Tags 1 and 2 both use a drawable id, and tag 3 uses a Bitmap. Any other tag leaves the
        // image set on the reused view.
        if(cjUploadAttachModel.getAttachTag() == 1 || cjUploadAttachModel.getAttachTag() == 2){
            attachViewHolder.uploadAttachImageView.setImageResource(cjUploadAttachModel.getAttachImageId());
        }else if(cjUploadAttachModel.getAttachTag() == 3){
            attachViewHolder.uploadAttachImageView.setImageBitmap(cjUploadAttachModel.getAttachBitmap());
        }
        return convertView;
    }

    public class UploadAttachViewHolder{
        ImageView uploadAttachImageView;
    }
}
