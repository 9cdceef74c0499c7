/*
 * Shows passengers as rows with a masked contact number, a display name that is shortened when
 * long, and the ID type label followed by the ID number. The number is masked only for one ID
 * type. getView reuses rows through a holder stored in the view tag. setMylist swaps the list
 * without calling notifyDataSetChanged.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.util.CommonUtil;

public class PassengerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;//布局装载器对象

    public PassengerAdapter(Activity context, ArrayList<Passenger> newlist) {
        mInflater = LayoutInflater.from(context);
        mylist = newlist;
    }

    private ArrayList<Passenger> mylist;
    public void setMylist(ArrayList<Passenger> mylist) {
        this.mylist = mylist;
    }

    @Override
    public int getCount() {
        // Assumes the list is not null.
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads items straight from mylist.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row gets its views looked up once and cached in the tag; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_passenger, null);
            holder.number = (TextView) convertView.findViewById(R.id.tv_item_number);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.ID = (TextView) convertView.findViewById(R.id.tv_item_ID);
            holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        String IdNumber = mylist.get(position).getIdNumber();
        String idNumber = "";
        // For type "sfz" the first six and last four characters are kept around eight stars, so an
        // 18-character number shows as 6 + "********" + 4. The number needs at least six
        // characters. Other types show the number as stored.
        if ("sfz".equals(mylist.get(position).getIdType())){
            if (IdNumber!=null){
                idNumber = IdNumber.substring(0, 6) + "********" + IdNumber.substring(IdNumber.length() - 4, IdNumber.length());
            }
        } else{
            idNumber = IdNumber;
        }
        String Contact= mylist.get(position).getContact();
        String contact = "";
        if (Contact!=null){
            // Keeps the first three and last four characters, e.g. "13812345678" becomes
            // "138****5678". A contact shorter than four characters throws.
            contact = Contact.substring(0, 3) + "****" + Contact.substring(Contact.length() - 4, Contact.length());
        }
        String name = "";
        // Surname and given name are joined with no separator; a null part appears as the text
        // "null".
        name = mylist.get(position).getSurnameZh() + mylist.get(position).getGivennameZh();
        String Nameshow = "";
        // Names longer than six characters go through CommonUtil.subString with a limit of 20 and
        // get "..." appended. If that throws, the shown name stays empty.
        if (name.length() > 6) {

            try {
                Nameshow = CommonUtil.subString(name,20) + "...";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            Nameshow = name;
        }

        holder.name.setText(Nameshow);
        holder.number.setText(contact);
        // The type label comes from IdTypeUtil and is joined to the (possibly masked) number with
        // one space.
        String idType = IdTypeUtil.getString(mylist.get(position).getIdType());
        String id = idType+" "+idNumber;
        holder.ID.setText(id);

        return convertView;
    }

    /**
     * Caches a row's views so reused rows skip findViewById.
     */
    class ViewHolder {
        public TextView number;
        public ImageView edit;
        public TextView name;
        public TextView ID;
        public String id;
    }
}
