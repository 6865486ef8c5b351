/*
 * Feeds an AdapterView with rows that show an ApprFileModel's name and file size, laid out from a
 * layout resource chosen by the caller. The caller passes that layout to the constructor and then
 * hands over the data with setApprFileList. getCount reports the list size, or 0 while no list is
 * set, and getView fills one row for each position.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.ApprFileModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class ApprFileAdapter extends BaseAdapter {

    private Context mContext;
    private List<ApprFileModel> apprFileList;

    /**
     * Must contain TextViews with the ids textView_apprFile_fileName and
     * textView_apprFile_fileSize, which getView looks up.
     */
    private int mLayOutRes;

    public  ApprFileAdapter(Context context,int layOutRes){
        mContext = context;
        mLayOutRes = layOutRes;
    }
    /**
     * Stores the list by reference without copying it or notifying observers, so callers refresh a
     * visible list with notifyDataSetChanged.
     */
    public void setApprFileList(List<ApprFileModel> apprFileList) {
        this.apprFileList = apprFileList;
    }

    @Override
    public int getCount() {
        if(this.apprFileList == null){
            return 0;
        }
        return this.apprFileList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ApprFileViewHolder apprFileViewHolder = null;
        // A new row is inflated for every position, whatever convertView holds, so each call
        // builds its holder afresh.
        convertView = LayoutInflater.from(mContext).inflate(mLayOutRes,parent,false);
        apprFileViewHolder = new ApprFileViewHolder();
        apprFileViewHolder.fileNameTextView = convertView.findViewById(R.id.textView_apprFile_fileName);
        apprFileViewHolder.fileSizeTextView = convertView.findViewById(R.id.textView_apprFile_fileSize);
        convertView.setTag(apprFileViewHolder);
        // 得到每个item的数据
        ApprFileModel apprFileModel = apprFileList.get(position);
        //实现适配
        if (!GeneralUtils.isNullOrZeroLenght(apprFileModel.getName())){
            apprFileViewHolder.fileNameTextView.setText(apprFileModel.getName());
        }
        else{
            apprFileViewHolder.fileNameTextView.setText("");
        }
        // A missing size still shows the label prefix, with an empty value after it.
        if (!GeneralUtils.isNullOrZeroLenght(apprFileModel.getFileSize())){
            apprFileViewHolder.fileSizeTextView.setText("文件大小:" + apprFileModel.getFileSize());
        }
        else{
            apprFileViewHolder.fileSizeTextView.setText("文件大小:");
        }
        return convertView;
    }

    private class ApprFileViewHolder{
        private TextView fileNameTextView;
        private TextView fileSizeTextView;
    }
}
