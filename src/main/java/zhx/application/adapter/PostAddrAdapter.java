/*
 * Lists mailing addresses with name, mobile number and a shortened address line. Tapping a row's
 * arrow icon opens the edit screen for that entry, passing the whole entry plus its separate
 * fields. A delete path also lives here: showDialog opens a non-cancelable confirm dialog whose OK
 * button sends a DELETE request, then removes the row locally and redraws. The dialog field is
 * shared between show and showDialog, so show must run before the buttons can dismiss it.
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
 * 邮寄地址，列表显示
 */
public class PostAddrAdapter extends BaseAdapter {
	/**
	 * Request code handed to startActivityForResult; the host activity's onActivityResult receives
	 * it back with the edit screen's result.
	 */
	private static final int SUBACTIVITY1 = 2;
	private LayoutInflater mInflater;//布局装载器对象
	private Activity context;
	public PostAddrAdapter(Activity context, ArrayList<PostAddre> newlist) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		mylist  = newlist;
	}

	private ArrayList<PostAddre> mylist;
	public void setMylist(ArrayList<PostAddre> mylist) {
		this.mylist = mylist;
	}

	@Override
	public int getCount() {
		// Assumes the list is not null.
		return mylist.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows read mylist directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int myposition, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if(convertView ==null ){

			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_site_new,null);
			holder.number = (TextView)convertView.findViewById(R.id.tv_item_number);
			holder.name= (TextView)convertView.findViewById(R.id.tv_item_name);
			holder.postAddres=(TextView)convertView.findViewById(R.id.tv_item_address);
			holder.edit=(ImageView)convertView.findViewById(R.id.im_message_go);

			convertView.setTag(holder);
		}else {

			holder = (ViewHolder)convertView.getTag();
		}

		String address = null;

		// With an area the line is city + area + address, otherwise province + city + address. For
		// example, city "A", area "B" and address "C" give "ABC". Null parts appear as "null".
		if (mylist.get(myposition).getArea()!=null){
			address = mylist.get(myposition).getCity()+mylist.get(myposition).getArea()+mylist.get(myposition).getAddress();
		}else {
			address = mylist.get(myposition).getProvince()+mylist.get(myposition).getCity()+mylist.get(myposition).getAddress();
		}		String Addressshow ="";
		if (address !=null){
			// Lines over 15 characters go through CommonUtil.subString with a limit of 46 plus
			// "..."; if that throws, the line stays empty.
			if (address.length() > 15) {

				try {
					Addressshow = CommonUtil.subString(address, 46) + "...";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}else {
				Addressshow = address;
			}
		}else {
			Addressshow ="";
		}

		String name = mylist.get(myposition).getName();
		String Nameshow = "";
		// getName must not return null, or length() throws.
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
		holder.number.setText(mylist.get(myposition).getMobile());
		holder.postAddres.setText(Addressshow);
		// A new listener is set on every bind, replacing the one on a recycled row, so a tap
		// always uses the position captured by this call.
		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sortIntent = new Intent(context, EditPostAddressActivity.class);
				sortIntent.setClass(context,EditPostAddressActivity.class);
				Bundle b = new Bundle();
				// The cast needs PostAddre to implement Serializable; otherwise the tap throws
				// ClassCastException.
				b.putSerializable("postAddre", (Serializable) mylist.get(myposition));
				sortIntent.putExtras(b);
				sortIntent.putExtra("id", mylist.get(myposition).getId());

				sortIntent.putExtra("name", mylist.get(myposition).getName());
				sortIntent.putExtra("telePhone", mylist.get(myposition).getMobile());
				sortIntent.putExtra("address", mylist.get(myposition).getAddress());
				sortIntent.putExtra("postCode", mylist.get(myposition).getPostCode());
				sortIntent.putExtra("lastUpdateTime", mylist.get(myposition).getUpdateTime());
				// Started from the Activity, so the result returns to it with code 2.
				context.startActivityForResult(sortIntent, SUBACTIVITY1);
			}
		});
        return convertView;

	}

	class ViewHolder{
		public TextView  number;
		public ImageView edit;
		public TextView name;
		public TextView postAddres;
		public String id;
	}

	private Dialog dialog;
	/**
	 * Reads the device and access tokens from shared preferences, defaulting to empty strings. It
	 * sends the request as a Gson JSON body in a DELETE to the post-address URL, with both tokens
	 * as headers. The outcome arrives later in the callback and only produces toasts.
	 */
	private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {
		String url = GlobalConstants.POST_ADDRESS();
		/* 获取存储的token值和设备id */
		String mDeviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
		String mAccessToken = SharedPrefUtils.getString(context, "AccessToken", "");

		String json = new Gson().toJson(deletePostAddressRequest);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
		OkHttpUtils.delete()
				.url(url)
				.addHeader("DeviceToken", mDeviceToken)
				.addHeader("AccessToken", mAccessToken)
				.requestBody(body)
				.build()
				.execute(new BeanCallBack<PostAddressResponse>() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// The error message is parsed as ErrorMessage JSON. A null parse result
						// shows the raw message, and a parse failure falls back to the generic
						// connection text.
						try {
							String errorInfor = e.getMessage();
							ErrorMessage errorMessage = new Gson().fromJson(errorInfor, ErrorMessage.class);
							if(errorMessage!=null)
								ToastUtil.showLong(context, errorMessage.getMessage());
							else
								ToastUtil.showLong(context, "网络连接失败，" + errorInfor);

						} catch (Exception e1) {
							ToastUtil.showLong(context, "网络连接失败,，请连接网络！");
						}
					}
					@Override
					public void onResponse(PostAddressResponse response, int id) {
						// Any non-null response counts as a successful delete.
						if(response!=null) {
							ToastUtil.showShort(context, "删除邮寄地址成功！");
						}else{
							ToastUtil.showShort(context, "未查到邮寄地址数据");
						}
					}
				});
	}
	private DeletePostAddressRequest deletePostAddressRequest;

	/**
	 * The layout root must be a RelativeLayout or the cast throws. setContentView comes after show
	 * because an AlertDialog installs its own content when shown, which would replace content set
	 * earlier. The created dialog is kept in the field for the buttons to dismiss.
	 */
	private RelativeLayout show(int layoutID) {
		RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context)
				.inflate(layoutID, null);
		dialog = new AlertDialog.Builder(context).create();
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		return inflate;
	}

	private void showDialog(final int position){
		RelativeLayout inflate = show(R.layout.dialog_delete);
		Button dialog_ok = (Button) inflate .findViewById(R.id.dialog_ok);
		Button dialog_cancle = (Button)inflate .findViewById(R.id.dialog_cancel);
		dialog_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				deletedPostAddressHttp(deletePostAddressRequest);
				// The row is removed and redrawn right away, whatever the request's outcome.
				// position must still index the list, and later rows shift down by one.
				mylist.remove(position);
				notifyDataSetChanged();
			}
		});
		dialog_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
