/*
 * Shows a bank list where one-character names act as index headers and longer names as selectable
 * banks. isEnabled and getView both test the name's length, so headers are drawn with the
 * select_bank layout and cannot be clicked, while every other entry uses item_select_bank.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;
import zhx.application.bean.Bank;

/**
 * Description:选择银行卡
 */
public class SelectBankAdapter extends BaseAdapter {

    private Context context;
    private List<Bank> list;
    private ViewHolder viewHolder;

    public SelectBankAdapter(Context context, List<Bank> list ){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
  public boolean isEnabled(int position) {
    // A name of length 1, such as "A", is a header and is disabled; "AB" falls through to the
    // default and stays enabled. Every name must be non-null.
    if(list.get(position).getBankName().length() == 1){
        return false;
    }else{
        return super.isEnabled(position);
    }
}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        //首字母使用索引布局
        String str = list.get(position).getBankName();

        // A fresh view is inflated on every call and convertView is ignored: the adapter mixes two
        // layouts without declaring view types, so a recycled view could have the other layout and
        // lack the needed TextView.
        viewHolder = new ViewHolder();
        if(str.length() == 1){
            convertView = LayoutInflater.from(context).inflate(R.layout.select_bank, null);
            viewHolder.indexTv = (TextView)convertView.findViewById(R.id.indexTv);
        }else{
             convertView  = LayoutInflater.from(context).inflate(R.layout.item_select_bank, null);
             viewHolder.itemTv = (TextView)convertView.findViewById(R.id.itemTv);

        }

        if(str.length() == 1){
            viewHolder.indexTv.setText(list.get(position).getBankName());
        }else{
            viewHolder.itemTv.setText(list.get(position).getBankName());
        }
        return convertView;
    }

    private class ViewHolder{
        private TextView indexTv, itemTv;
    }
}
