/*
 * Renders a mixed list holding two row types. FormOneModel elements show a date row and
 * FormTwoModel elements show an order number row. Each call checks the element's runtime type and
 * inflates the matching layout, and the caller supplies the list through setFormListDataArr.
 */
package cn.melleria.app.pkb.pages.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.FormOneModel;
import cn.melleria.app.pkb.pages.model.FormTwoModel;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 *   表格列表适配器
 */
public class FormListAdapter extends BaseAdapter{

    //上下文
    private Context mContext;
    //表格列表数据
    private List<Object> formListDataArr;

    /**
     * Leaves mContext null; the adapter needs the Context constructor before any row can be
     * inflated.
     */
    public FormListAdapter(){
    }

    public FormListAdapter(Context mContext){
        this.mContext = mContext;
    }

    /**
     *  设置表格列表数据
     * @param formListDataArr
     */
    public void setFormListDataArr(List<Object> formListDataArr) {
        this.formListDataArr = formListDataArr;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty.
        return formListDataArr != null ? formListDataArr.size() : 0;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View formItemView = null;
        // convertView is not used; every call inflates the layout that matches the element's type,
        // so the two row kinds never share a recycled view.
        if(formListDataArr.get(i) instanceof FormOneModel){
            FormOneModel formListModel = (FormOneModel)formListDataArr.get(i);
            formItemView = LayoutInflater.from(mContext).inflate(R.layout.item_formlist_one,viewGroup,false);
            TextView formDateTextView = (TextView)formItemView.findViewById(R.id.textview_formlistDate);
            formDateTextView.setText(formListModel.getPrjUpDate());
        }else if(formListDataArr.get(i) instanceof FormTwoModel){
            FormTwoModel formTwoModel = (FormTwoModel)formListDataArr.get(i);
            formItemView = LayoutInflater.from(mContext).inflate(R.layout.item_formlist_two,viewGroup,false);
            TextView orderNumberTextView = (TextView)formItemView.findViewById(R.id.textview_formlistNumber);
            // A null or empty code gives just 单号：; code A1 gives 单号：A1.
            if(GeneralUtils.isNullOrZeroLenght(formTwoModel.getPrjCode())){
                orderNumberTextView.setText("单号：");
            }else {
                orderNumberTextView.setText("单号：" + formTwoModel.getPrjCode());
            }
        }
        return formItemView;
    }


}
