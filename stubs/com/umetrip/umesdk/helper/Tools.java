/*
 * Stand-in for com.umetrip.umesdk.helper.Tools of the umetrip SDK: the followed flights that the
 * SDK keeps on the device (added when the server takes a follow request, removed after an
 * unfollow), and the signing key of a request.
 */
package com.umetrip.umesdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umetrip.umesdk.flightstatus.data.s2c.AttentionData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tools {
    private static final String KEY_ATTENTIONS = "attentions";
    private static SharedPreferences store;
    private static final Gson GSON = new Gson();

    /** Called by the SDK's screens before they use the followed flights. */
    public static void init(Context context) {
        if (store == null) {
            store = context.getApplicationContext().getSharedPreferences("umesdk_stand_in", Context.MODE_PRIVATE);
        }
    }

    public static List<AttentionData> getAttentionList() {
        if (store == null) {
            return new ArrayList<>();
        }
        List<AttentionData> list = GSON.fromJson(store.getString(KEY_ATTENTIONS, "[]"),
                new TypeToken<List<AttentionData>>() { }.getType());
        return list != null ? list : new ArrayList<AttentionData>();
    }

    /** The followed flights, for the page (serialised with Gson). */
    public static Object getAttentions() {
        return getAttentionList();
    }

    public static void addAttention(AttentionData data) {
        List<AttentionData> list = getAttentionList();
        list.add(data);
        save(list);
    }

    public static void removeAttention(long subId) {
        List<AttentionData> list = getAttentionList();
        for (Iterator<AttentionData> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getSubId() == subId) {
                it.remove();
            }
        }
        save(list);
    }

    /** MD5 (hex) of the app's package name and the request's values, joined with '|'. */
    public static String getKey(Context context, String[] values) {
        StringBuilder sb = new StringBuilder(context.getPackageName());
        for (String value : values) {
            sb.append('|').append(value == null ? "" : value);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void save(List<AttentionData> list) {
        if (store != null) {
            store.edit().putString(KEY_ATTENTIONS, GSON.toJson(list)).apply();
        }
    }
}
