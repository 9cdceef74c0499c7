/*
 * Obtains one device location fix through the AMap client and saves a normalized city name in
 * shared preferences. initLocation tears down any earlier client through stopLocation, then builds
 * a fresh client bound to the shared listener and the reused option, and starts requesting fixes.
 * The first successful fix makes the listener stop and destroy the client before passing the city
 * name to handLocationName. handLocationName skips a fixed set of names entirely; for the others
 * it trims the last character, swaps three specific names for longer fixed names, and saves the
 * result under "locationCityName".
 */
package zhx.application.manager;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import zhx.application.global.MyApplication;
import zhx.application.util.SharedPrefUtils;

/**
 * locationManager
 */
public class LocationManager {

	private AMapLocationClient mLocationClient;

	private AMapLocationClientOption mLocationOption;

	private AMapLocationListener mLocationListener;

	private static LocationManager mInstance;

	public static LocationManager getInstance() {
		if (mInstance == null) {
			synchronized (LocationManager.class) {
				mInstance = new LocationManager();
			}
		}

		return mInstance;
	}

	/**
	 * 设置定位Client
	 */
	public void initLocation() {
		// stopLocation destroys and nulls any running client, so the null check below always
		// creates a new one and a repeated call restarts cleanly.
		stopLocation();// 停掉原来的client

		// The listener is created once and reused by every later client.
		if (mLocationListener == null) {
			mLocationListener = new GaoDeLocationListener();
		}
		if (mLocationClient == null) {
			mLocationClient = new AMapLocationClient(MyApplication.getInstance());
		}
		mLocationClient.setLocationListener(mLocationListener);// setting the
																// locationListener

		if (mLocationOption == null) {
			// The option is built only on the first call; later calls reuse it on the new client,
			// and fixes are requested every 2000 ms.
			mLocationOption = new AMapLocationClientOption();
			mLocationOption.setInterval(2000);
		}
		mLocationClient.setLocationOption(mLocationOption);

		mLocationClient.startLocation();
	}

	private class GaoDeLocationListener implements AMapLocationListener {

		@Override
		public void onLocationChanged(AMapLocation bdLocation) {
			// Null or failed fixes are ignored, and the client keeps polling every 2000 ms until
			// one succeeds.
			if (bdLocation != null && bdLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
				// Stopping first ends further callbacks, so only this fix is handled.
				stopLocation();
				handLocationName(bdLocation.getCity());
			}
		}

	}

	/**
	 * 处理城市名称，上海浦东,重庆江北,遵义新舟 名字特殊处理
	 */
	private void handLocationName(String locationCityName) {
		// Names in this set are never saved, so whatever value was stored earlier stays in place.
		if ("\u6cb3\u5e02".equals(locationCityName) || "\u8346\u5dde\u3001\u6c99\u5e02".equals(locationCityName) || "\u8292\u5e02".equals(locationCityName)
				|| "\u6d77\u9632\u5e02".equals(locationCityName) || "\u80e1\u5fd7\u660e\u5e02".equals(locationCityName)) {

		} else {
			// If the name contains the marker character anywhere, its final character is dropped;
			// null or empty names skip this step.
			if (!TextUtils.isEmpty(locationCityName) && locationCityName.contains("\u5e02")) {
				locationCityName = locationCityName.substring(0, locationCityName.length() - 1);
			}

			// The replacements compare against the already trimmed name.
			if ("\u4e0a\u6d77".equals(locationCityName)) {
				locationCityName = "\u4e0a\u6d77\u6d66\u4e1c";
			} else if ("\u91cd\u5e86".equals(locationCityName)) {
				locationCityName = "\u91cd\u5e86\u6c5f\u5317";
			} else if ("\u9075\u4e49".equals(locationCityName)) {
				locationCityName = "\u9075\u4e49\u65b0\u821f";
			}

			// A null or empty name reaches this point and is written as well.
			SharedPrefUtils.putString("locationCityName", locationCityName);
		}
	}

	/**
	 * 停止定位获取
	 */
	private void stopLocation() {
		// Safe to call when no client exists, as on the first initLocation.
		if (mLocationClient != null) {
			mLocationClient.stopLocation();// 停止定位
			mLocationClient.onDestroy();// 销毁定位客户端。
			mLocationClient = null;
		}
	}

}
