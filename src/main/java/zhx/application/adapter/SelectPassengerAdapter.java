/*
 * Draws one row per passenger in mylist and keeps the ticked passengers in checkedList. Ticks
 * survive row reuse because each bind resets the check box from that list. The frequent-flyer card
 * on a row comes from matching the passenger's cards against the airline card code in
 * priceResponse.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zhx.application.R;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.common.annotation.IdTypeUtil;

/**
 * 选择乘机人界面的listView适配器：每行一个勾选框、姓名、证件；乘机人有本次航司的常旅客卡时显示卡号。
 * 勾选的乘机人由 getCheckPassengers() 按列表顺序取出。
 */
public class SelectPassengerAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Passenger> mylist;
    private PriceResponse priceResponse;
    /**
     * contains and remove match through Passenger.equals; each ticked passenger is held once.
     */
    private ArrayList<Passenger> checkedList = new ArrayList<>();

    public SelectPassengerAdapter(Context context, ArrayList<Passenger> mylist, PriceResponse priceResponse) {
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
        this.priceResponse = priceResponse;
    }

    /**
     * 勾选的乘机人，按列表顺序
     */
    public ArrayList<Passenger> getCheckPassengers() {
        // The loop walks mylist rather than checkedList, so the result follows list order, not
        // tick order. A ticked passenger no longer in mylist is left out.
        ArrayList<Passenger> result = new ArrayList<>();
        for (Passenger passenger : mylist) {
            if (checkedList.contains(passenger)) {
                result.add(passenger);
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        return mylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_passenger, null);
            holder.selected = (CheckBox) convertView.findViewById(R.id.cb_selected);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.idNum = (TextView) convertView.findViewById(R.id.tv_item_idnum);
            holder.tip = (TextView) convertView.findViewById(R.id.tv_item_tip);
            holder.wallet = (LinearLayout) convertView.findViewById(R.id.select_wallet);
            holder.walletIcon = (ImageView) convertView.findViewById(R.id.iv_wallet);
            // 勾选框不抢焦点，整行的点击仍交给列表（打开编辑页）
            holder.selected.setFocusable(false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Passenger passenger = mylist.get(position);
        holder.name.setText(passenger.getSurnameZh() + passenger.getGivennameZh());
        holder.idNum.setText(IdTypeUtil.getString(passenger.getIdType()) + " " + passenger.getIdNumber());

        // The card row, icon and tip show or hide together on every bind, so a reused row never
        // keeps another passenger's card.
        String ffpNumber = getAirlineFfpNumber(passenger);
        if (ffpNumber != null) {
            holder.wallet.setVisibility(View.VISIBLE);
            holder.walletIcon.setVisibility(View.VISIBLE);
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText("常旅客卡 " + ffpNumber);
        } else {
            holder.wallet.setVisibility(View.GONE);
            holder.walletIcon.setVisibility(View.GONE);
            holder.tip.setVisibility(View.GONE);
        }

        // The old listener is removed before setChecked. A reused row's listener still holds the
        // previous passenger and would otherwise add or remove that passenger when the box is
        // reset.
        holder.selected.setOnCheckedChangeListener(null);
        holder.selected.setChecked(checkedList.contains(passenger));
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A tick for a passenger already held is ignored, so the list keeps one entry
                    // per passenger.
                    if (!checkedList.contains(passenger)) {
                        checkedList.add(passenger);
                    }
                } else {
                    checkedList.remove(passenger);
                }
            }
        });
        return convertView;
    }

    /**
     * 乘机人在本次航司的常旅客卡号，没有时 null
     */
    private String getAirlineFfpNumber(Passenger passenger) {
        // A missing price reply, airline card info, airline card code or passenger card list also
        // gives null. Otherwise the first of the passenger's cards carrying the airline's code
        // wins.
        if (priceResponse == null || priceResponse.getAirlineFfpInfo() == null
                || priceResponse.getAirlineFfpInfo().getFfpCode() == null
                || passenger.getTravelerFfps() == null) {
            return null;
        }
        for (TravelerFfp ffp : passenger.getTravelerFfps()) {
            if (priceResponse.getAirlineFfpInfo().getFfpCode().equals(ffp.getFfpCode())) {
                return ffp.getFfpNumber();
            }
        }
        return null;
    }

    class ViewHolder {
        public CheckBox selected;
        public TextView name;
        public TextView idNum;
        public TextView tip;
        public LinearLayout wallet;
        public ImageView walletIcon;
    }
}
