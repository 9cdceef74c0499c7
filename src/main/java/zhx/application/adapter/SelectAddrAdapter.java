/*
 * Shows saved postal addresses as list rows with the receiver's name, mobile number and a
 * shortened address, and lets the user open an entry for editing. Tapping a row's edit icon starts
 * EditPostAddressActivity for a result, passing the whole entry plus its separate fields. A
 * non-cancelable confirmation dialog built by show and showDialog can delete an entry. On OK it
 * sends an HTTP DELETE carrying deletePostAddressRequest as JSON, then drops the row from mylist
 * and refreshes at once, while the server's reply only produces a toast.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.activity.EditPostAddressActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 选择邮寄地址界面的listView适配器
 */
public class SelectAddrAdapter extends BaseAdapter {
    /**
     * Inflater taken from the host activity and reused for every row.
     */
    private LayoutInflater mInflater;
    /**
     * Backing rows, read by position in getView, the edit click and the delete confirmation; it
     * must be non-null because getCount calls size() on it directly.
     */
    private ArrayList<PostAddre> mylist;
    /**
     * Kept as an Activity rather than a plain Context because the edit click needs
     * startActivityForResult.
     */
    private Activity context;
    /**
     * Request code 2 handed to startActivityForResult, so the edit screen's result reaches the
     * host activity's onActivityResult with requestCode 2.
     */
    private static final int SUBACTIVITY1 = 2;
    /**
     * Dialog most recently opened by show; the OK and cancel handlers dismiss it through this
     * field.
     */
    private Dialog dialog;
    /**
     * Body sent by deletedPostAddressHttp when the user confirms a delete.
     */
    private DeletePostAddressRequest deletePostAddressRequest;

    public SelectAddrAdapter(Activity context, ArrayList<PostAddre> mylist) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mylist = mylist;
    }

    /**
     * Swaps the list reference only; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setMylist(ArrayList<PostAddre> mylist) {
        this.mylist = mylist;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    /**
     * Gives no row object; this class reads rows from mylist by position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int myposition, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reuses a recycled row when the ListView passes one, so findViewById runs only when a row
        // is first inflated and the holder travels on the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_site, null);
            holder.number = (TextView) convertView.findViewById(R.id.tv_item_number);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.postAddres = (TextView) convertView.findViewById(R.id.tv_item_address);
            holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String address;
        // When an area is set the text is city + area + street address, otherwise province + city
        // + street address, so the province is left out whenever the finer area is present.
        if (mylist.get(myposition).getArea() != null) {
            address = mylist.get(myposition).getCity() + mylist.get(myposition).getArea() + mylist.get(myposition).getAddress();
        } else {
            address = mylist.get(myposition).getProvince() + mylist.get(myposition).getCity() + mylist.get(myposition).getAddress();
        }
        if (address != null) {
            // Only addresses longer than 15 characters are cut: a 16-character address goes to
            // CommonUtil.subString with 46 and gets "..." appended, while a 15-character one is
            // shown whole; an UnsupportedEncodingException leaves the text null.
            if (address.length() > 15) {
                try {
                    address = CommonUtil.subString(address, 46) + "...";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    address = null;
                }
            }
        } else {
            address = "";
        }
        String name = mylist.get(myposition).getName();
        // Names longer than 6 characters are cut the same way, passing 20 and appending "...", so
        // a 7-character name is cut and a 6-character one is not; getName must not return null,
        // since length() is called on it.
        if (name.length() > 6) {
            try {
                name = CommonUtil.subString(name, 20) + "...";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                name = null;
            }
        }
        holder.name.setText(name);
        holder.number.setText(mylist.get(myposition).getMobile());
        holder.postAddres.setText(address);

        // A new listener is set on every bind and captures this bind's final position, so a
        // recycled row never opens the entry it showed before.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditPostAddressActivity.class);
                intent.setClass(context, EditPostAddressActivity.class);
                Bundle bundle = new Bundle();
                // The entry goes both as a Serializable bundle and as single extras; the cast
                // requires PostAddre to implement Serializable, or it throws ClassCastException.
                bundle.putSerializable("postAddre", (Serializable) mylist.get(myposition));
                intent.putExtras(bundle);
                intent.putExtra("id", mylist.get(myposition).getId());
                intent.putExtra("name", mylist.get(myposition).getName());
                intent.putExtra("telePhone", mylist.get(myposition).getMobile());
                intent.putExtra("address", mylist.get(myposition).getAddress());
                intent.putExtra("postCode", mylist.get(myposition).getPostCode());
                intent.putExtra("lastUpdateTime", mylist.get(myposition).getUpdateTime());
                context.startActivityForResult(intent, SUBACTIVITY1);
            }
        });

        return convertView;
    }

    /**
     * 删除常用的邮寄地址
     *
     * @param deletePostAddressRequest
     */
    private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {
        //调接口
        String url = GlobalConstants.POST_ADDRESS();
        // Missing tokens default to empty strings and are still sent as headers.
        String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(context, "AccessToken", "");
        //把DeletePostAddressRequest转为String实体
        Gson gson = new Gson();
        String strEntity = gson.toJson(deletePostAddressRequest);
        // The request object is serialized by Gson and sent as a UTF-8 JSON body of the DELETE.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        OkHttpUtils
                .delete()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .requestBody(body)
                .build()
                .execute(new BeanCallBack<PostAddressResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure message is parsed as the server's JSON error; Gson yields
                        // null for a null or empty message, which shows the generic text plus the
                        // raw message, and non-JSON text makes fromJson throw, landing in the
                        // fixed connection toast.
                        try {
                            String error = e.getMessage();
                            ErrorMessage errorMessage = new Gson().fromJson(error, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(context, errorMessage.getMessage());
                            } else {
                                ToastUtil.showLong(context, "网络连接失败，" + error);
                            }
                        } catch (Exception e1) {
                            ToastUtil.showLong(context, "网络连接失败,，请连接网络！");
                        }
                    }

                    @Override
                    public void onResponse(PostAddressResponse postAddressResponse, int id) {
                        // A non-null parsed response counts as success, a null one shows the
                        // no-data toast; nothing here touches mylist, which showDialog has already
                        // updated.
                        if (postAddressResponse != null) {
                            ToastUtil.showShort(context, "删除邮寄地址成功！");
                        } else {
                            ToastUtil.showShort(context, "未查到邮寄地址数据");
                        }
                    }
                });
    }

    /**
     * Inflates layoutId, whose root must be a RelativeLayout, as the content of a new
     * non-cancelable AlertDialog and returns the root so the caller can wire its buttons. The
     * content is set after show() because AlertDialog builds its own content the first time it is
     * shown, which would replace a view set earlier.
     */
    private RelativeLayout show(int layoutId) {
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setContentView(root);
        return root;
    }

    /**
     * 弹出提示是否删除的对话框
     *
     * @param position 选中item的位置
     */
    private void showDialog(final int position) {
        RelativeLayout root = show(R.layout.dialog_delete);
        Button ok = (Button) root.findViewById(R.id.dialog_ok);
        Button cancel = (Button) root.findViewById(R.id.dialog_cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On OK the dialog closes, the delete request goes out, and the row at the index
                // captured when the dialog opened is removed locally without waiting for the
                // reply.
                dialog.dismiss();
                deletedPostAddressHttp(deletePostAddressRequest);
                mylist.remove(position);
                notifyDataSetChanged();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds one row's child views, stored on the row's tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        public TextView name;
        public TextView number;
        public TextView postAddres;
        public ImageView edit;
        public String id;
    }

}
