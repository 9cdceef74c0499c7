/*
 * Shows contacts as rows of name and phone number, each with an edit icon. Tapping the icon copies
 * that contact's fields into an Intent and starts EditContactActivity for a result from the
 * hosting Activity, so the host's onActivityResult receives request code 1 when editing ends.
 * setMylist swaps in a new list without a refresh, so the host must call notifyDataSetChanged
 * afterwards for the rows to change.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zhx.application.R;
import zhx.application.activity.EditContactActivity;
import zhx.application.bean.Contact;
import zhx.application.util.CommonUtil;

/**
 * 联系人适配器
 */
public class ContactAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater mInflater;
    private ArrayList<Contact> mylist;

    /**
     * Request code passed to startActivityForResult. The host Activity compares it to recognise
     * the return from the edit screen.
     */
    private static final int SUBACTIVITY1 = 1;



    public ContactAdapter(Activity context, ArrayList<Contact> mylist) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }


    public void setMylist(ArrayList<Contact> mList) {
        this.mylist = mList;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_relation, null);
            holder.number = (TextView) convertView.findViewById(R.id.tv_item_number);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String name = mylist.get(position).getName();
        String name_show = null;
        // Names longer than 6 characters go through CommonUtil.subString with 20, and "..." is
        // appended. If that call throws, name_show stays null and the row's name is set to null.
        if (name.length() > 6) {//截取字符串进行显示
            try {
                name_show = CommonUtil.subString(name, 20) + "...";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            name_show = name;
        }

        holder.name.setText(name_show);
        holder.number.setText(mylist.get(position).getTelePhone());
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // position. It reads mylist at click time, using the captured position.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditContactActivity.class);
                intent.putExtra("id", mylist.get(position).getId()); //_id
                intent.putExtra("name", mylist.get(position).getName());//联系人姓名
                intent.putExtra("telePhone", mylist.get(position).getTelePhone());//联系电话
                intent.putExtra("email", mylist.get(position).getEmail());//邮箱
                intent.putExtra("Phone_one", mylist.get(position).getPhone_one());//备用联系电话
                intent.putExtra("lastUpdateTime", mylist.get(position).getUpdateTime());//更新时间
                context.startActivityForResult(intent, SUBACTIVITY1);

            }

        });

        return convertView;
    }

    class ViewHolder {
        public TextView name;
        public String id;
        public ImageView edit;
        public TextView number;
    }
}
