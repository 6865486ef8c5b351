/*
 * Adapter that shows each CJ_DictModel's dictValue in a row inflated from a layout resource given
 * to the constructor. That layout must contain textView_choice_title. A null list reports zero
 * rows, and rows are recycled through a holder kept in the view's tag. getItem returns null, so
 * callers work from the position.
 */
package cn.melleria.app.pkb.utility.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.CJ_DictModel;

import java.util.ArrayList;

public class CJ_WorkStationChoiceAdapter extends BaseAdapter {

    private int mLayoutRes;
    private ArrayList<CJ_DictModel> mList;

    /**
     * Leaves mLayoutRes at 0, so getView has no layout to inflate unless the int constructor is
     * used.
     */
    public CJ_WorkStationChoiceAdapter() {
        super();
    }

    public CJ_WorkStationChoiceAdapter(int layoutRes) {
        super();
        this.mLayoutRes = layoutRes;
    }

    public void setmList(ArrayList<CJ_DictModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty until setmList is called.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WarnChoiceViewHolder mHolder;
        if (view == null) {
            // No Context is stored, so the inflater is taken from the parent ListView's context.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(this.mLayoutRes, viewGroup, false);
            mHolder = new WarnChoiceViewHolder();
            mHolder.mTextView = view.findViewById(R.id.textView_choice_title);
            view.setTag(mHolder);
        } else {
            mHolder = (WarnChoiceViewHolder) view.getTag();
        }
        // Every row's text is reset on each bind, so recycled rows show the current item's value.
        CJ_DictModel model = mList.get(i);
        mHolder.mTextView.setText(model.getDictValue());
        return view;
    }

    private class WarnChoiceViewHolder {
        private TextView mTextView;
    }

}
