/*
 * Feeds a grid of image buttons used for uploading display photos, where each slot's model says
 * whether it is an add slot, an upload button or an already chosen photo. The owner sets the slot
 * list and a click listener; getView picks the button image from the slot type and passes a tap on
 * any slot, with that slot's model, to the listener. Rows are recycled through a holder kept in
 * the view's tag.
 */
package cn.melleria.app.pkb.pages.areacenter.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceUploadPicModel;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_RollsRoyceUploadPicAdapter extends BaseAdapter {
    // 上下文
    private Context mContext;
    // 罗尔斯营销展示-上传图片集合
    private List<CJ_RollsRoyceUploadPicModel> uploadPicList;

    // 构造方法
    public CJ_RollsRoyceUploadPicAdapter(Context context) {
        this.mContext = context;
    }

    // 上传图片陈列点击事件监听
    private RollsRoyceUploadPicOnItemListener uploadPicOnItemListener;

    /**
     * 上传图片陈列点击事件接口
     */
    public interface RollsRoyceUploadPicOnItemListener {
        void rollsRoyceUploadPicOnItemClick(final CJ_RollsRoyceUploadPicModel picModel);
    }

    /**
     * 上传图片陈列点击事件监听
     */
    public void setUploadPicOnItemListener(RollsRoyceUploadPicOnItemListener uploadPicOnItemListener) {
        // Must be set before any slot can be tapped, since each slot's click handler calls this
        // listener directly.
        this.uploadPicOnItemListener = uploadPicOnItemListener;
    }

    // 设置上传图片集合
    public void setUploadPicList(List<CJ_RollsRoyceUploadPicModel> uploadPicList) {
        this.uploadPicList = uploadPicList;
    }

    // 获取适配器元素数量
    @Override
    public int getCount() {
        // While no list has been set the grid has zero slots, so getView is never reached with a
        // null list.
        return uploadPicList != null ? uploadPicList.size() : 0;
    }

    // 不提供元素对象,始终返回null
    @Override
    public Object getItem(int position) {
        return null;
    }

    // 获取元素id
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 滑动界面获取元素
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RollsRoyceUploadPicViewHolder holder;
        // A null convertView means no recycled cell exists, so the layout is inflated and the
        // button lookup is cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rollsroyceuploadpic,parent,false);
            holder = new RollsRoyceUploadPicViewHolder();
            // 获取各个控件
            holder.uploadPicImageButton = (ImageButton) convertView.findViewById(R.id.imageBtn_rollsRoyceUploadPicGrid_photo);
            // 存入控件对象至视图层对象
            convertView.setTag(holder);
        } else {
            holder = (RollsRoyceUploadPicViewHolder) convertView.getTag();
        }

        // 根据索引获取上传图片数据模型
        final CJ_RollsRoyceUploadPicModel picModel = uploadPicList.get(position);
        // 显示图片陈列位
        if (picModel.getPicType().equals("1")){
            // 添加陈列位
            holder.uploadPicImageButton.setImageResource(R.mipmap.btn_addpic);
        }else if (picModel.getPicType().equals("2")){
            // 上传图片按钮
            holder.uploadPicImageButton.setImageResource(R.mipmap.btn_upload_photo);
        }else if (picModel.getPicType().equals("3")){
            // 根据图片路径生成bitmap
            Bitmap bitmap = BitmapFactory.decodeFile(picModel.getPicPath());
            // decodeFile returns null when the path cannot be decoded, and setting a null bitmap
            // leaves the button with no image.
            holder.uploadPicImageButton.setImageBitmap(bitmap);
        }
        // A new listener replaces the previous one on each bind, so a recycled button reports the
        // model at its current position; picModel is final so the anonymous class can capture it.
        holder.uploadPicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                uploadPicOnItemListener.rollsRoyceUploadPicOnItemClick(picModel);
            }
        });

        return convertView;
    }

    private class RollsRoyceUploadPicViewHolder {
        private ImageButton uploadPicImageButton;         // 营销陈列预览图片按钮
    }
}
