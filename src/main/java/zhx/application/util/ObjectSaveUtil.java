/*
 * Stores Java-serialized objects in the private SharedPreferences file FILENAME as uppercase hex
 * strings and reads them back. saveObject serializes the object, encodes the bytes with
 * bytesToHexString and commits them under the key. readObject decodes with stringToBytes and
 * deserializes. An IOException or ClassNotFoundException is printed and swallowed, so a failed
 * save writes nothing and a failed read returns null.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class ObjectSaveUtil {

	/**
	 * Both saveObject and readObject open this file name, so keys saved by one are found by the
	 * other.
	 */
	private static final String FILENAME = "save_object_data";


	public static void saveObject(Context ctx, Object object, String key) {
		try {
			SharedPreferences.Editor e = ctx.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
					.edit();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);// 序列化后的字节以十六进制字符串形式存入Preferences
			String productBase64 = bytesToHexString(bos.toByteArray());
			e.putString(key, productBase64);
			// commit writes synchronously, so the value is on disk before saveObject returns.
			e.commit();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	public static String bytesToHexString(byte[] src) {
		if (src == null) {
			return null;
		}
		if (src.length == 0) {
			return "";
		}
		// The initial capacity is only a hint; each byte appends two characters and the buffer
		// grows as needed.
		StringBuffer stringBuffer = new StringBuffer(src.length);
		String sTemp = null;
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xFF turns a negative byte into 0–255, e.g. -1 becomes 255, giving "ff"
			// and then "FF"; a byte of 10 gives "a", padded below to "0A".
			sTemp = Integer.toHexString(0xFF & src[i]);
			if (sTemp.length() < 2) {
				stringBuffer.append(0);
			}
			stringBuffer.append(sTemp.toUpperCase());
		}
		return stringBuffer.toString();
	}
	
	public static Object readObject(Context ctx, String key) {
		try {
			SharedPreferences pre = ctx.getSharedPreferences(FILENAME,
					Context.MODE_PRIVATE);
			if (pre.contains(key)) {// 判断文件中是否有相应的保存
				String productBase64 = pre.getString(key, "");
				// A key stored with an empty string is treated like a missing one and yields null.
				if (TextUtils.isEmpty(productBase64)) {
					return null;
				}
				// 读取字节
				byte[] base64 = stringToBytes(productBase64);
				// 封装到字节流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);
				// 再次封装
				ObjectInputStream bis = new ObjectInputStream(bais);
				// 读取对象
				return bis.readObject();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public static byte[] stringToBytes(String hexString){
		// Lowercase input is accepted because it is uppercased first, and surrounding whitespace
		// is trimmed before pairing characters.
		char[] hex = hexString.toUpperCase().trim().toCharArray();
		int length = hex.length / 2;
		// An odd count cannot form whole byte pairs, so null is returned; any character outside
		// 0-9 and A-F also returns null below.
		if (hex.length%2 != 0) {//长度不能被2整除
			return null;
		}
		byte[] rawData = new byte[length];
		for (int i = 0; i < length; i++) {
			int p = 2 * i;
			int ch = 0, cl = 0;
			if(hex[p] >= '0' && hex[p] <= '9'){
				// '0' is 48, so a digit character maps to its value 0–9.
				ch = hex[p] - 48;
			}else if(hex[p] >= 'A' && hex[p] <= 'F'){
				// 'A' is 65, so A–F map to 10–15.
				ch = hex[p] - 55;
			}else{
				return null;
			}
			if(hex[p+1] >= '0' && hex[p+1] <= '9'){
				cl = hex[p + 1] - 48;
			}else if(hex[p + 1] >= 'A' && hex[p + 1] <= 'F'){
				cl = hex[p + 1] - 55;
			}else{
				return null;
			}
			// The high digit is weighted by 16, e.g. "7F" gives 7*16+15 = 127, and "FF" gives 255,
			// which the cast wraps to -1.
			rawData[i] = (byte) (ch * 16 + cl);
		}
		return rawData;
	}
}
