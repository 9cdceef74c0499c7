/*
 * Stand-in for com.ixdato.safekeyboard.jsonparse.DataParseUtil (the ixdato safe-keyboard SDK, not served
 * by any registry here), as the first commit's TestFactory calls it: a(context, path) reads an asset as
 * UTF-8 text; a(json) reads the keyboard layout from that JSON text (null for empty text).
 */
package com.ixdato.safekeyboard.jsonparse;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class DataParseUtil {

    public static String a(Context context, String assetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static JSONKeyConfig a(String json) throws IOException {
        try {
            return new Gson().fromJson(json, JSONKeyConfig.class);
        } catch (RuntimeException e) {
            throw new IOException("bad keyboard json", e);
        }
    }
}
