package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Part of the airline server stand-in: each user's frequent passengers (PASSENGERS), frequent
 * contacts (CONTACTS) and mailing addresses (POST_ADDRESS): list, add, edit, delete.
 *
 * Contacts and addresses are kept with the time of their last change ("yyyyMMddHHmmss"); a list
 * holds those changed at or after the lastUpdateTime the screen sends (deleted ones stay, marked
 * isDelete "1"), with the server's time as "updateTime". After a save the saved one comes first.
 * Seeded from data.json's "passengers", "contacts" and "addresses" (each with its owner's userId);
 * frequent-flyer programme names from "ffpPrograms".
 */
public class PassengersArea implements Area {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern TEL = Pattern.compile("0\\d{2,3}-?\\d{7,8}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern POST_CODE = Pattern.compile("\\d{6}");
    private static final Pattern NAME = Pattern.compile("[\\u4e00-\\u9fa5]{1,18}|[A-Za-z][A-Za-z /]{1,40}");

    private final AtomicLong ids = new AtomicLong(1000);

    @Override
    public void register(AirlineServer server) {
        seed(server, "passengers");
        seed(server, "contacts");
        seed(server, "addresses");
        server.route("GET", "/api/passengers", this::passengers);
        server.route("POST", "/api/passengers", this::savePassenger);
        server.route("DELETE", "/api/passengers", this::deletePassenger);
        server.route("GET", "/api/contacts", call -> contacts(call, call.param("lastUpdateTime"), null));
        server.route("POST", "/api/contacts", this::saveContact);
        server.route("DELETE", "/api/contacts", this::deleteContact);
        server.route("GET", "/api/addresses", call -> addresses(call, call.param("lastUpdateTime"), null));
        server.route("POST", "/api/addresses", this::saveAddress);
        server.route("DELETE", "/api/addresses", this::deleteAddress);
    }

    private void seed(AirlineServer server, String table) {
        for (JsonElement e : server.data.array(table)) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            long id = ids.incrementAndGet();
            if (table.equals("passengers")) {
                record.addProperty("id", String.valueOf(id));
            } else {
                record.addProperty("id", id);
            }
            record.addProperty("updateTime", now());
            record.addProperty("isDelete", "0");
            server.state.table(table).put(String.valueOf(id), record);
        }
    }

    // ---- passengers ----

    /** The user's passengers and the certificate types to choose from (ikList). */
    private Object passengers(Call call) throws ApiError {
        JsonObject user = call.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : records(call, "passengers", user)) {
            if (!"1".equals(string(p, "isDelete"))) {
                list.add(view(p));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("passengers", list);
        answer.put("ikList", call.server.data.array("certTypes"));
        return answer;
    }

    /** Adds (no id) or changes (the id of one of the user's passengers) a passenger; answers it. */
    private Object savePassenger(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        String surname = string(in, "surnameZh");
        String given = string(in, "givennameZh");
        String idType = string(in, "idType");
        String idNumber = string(in, "idNumber");
        if (empty(surname) || empty(given)) {
            throw ApiError.bad("400041", "请输入乘机人姓名");
        }
        if (empty(idType) || empty(idNumber)) {
            throw ApiError.bad("400042", "请输入证件类型和证件号码");
        }
        if ("sfz".equals(idType) && !ID_CARD.matcher(idNumber).matches()) {
            throw ApiError.bad("400043", "身份证格式错误,请确认重输");
        }
        String contact = string(in, "contact");
        if (!empty(contact) && !MOBILE.matcher(contact).matches()) {
            throw ApiError.bad("400028", "请输入正确的手机号码");
        }
        String id = string(in, "id");
        JsonObject old = empty(id) ? null : mine(call, "passengers", user, id);
        if (!empty(id) && old == null) {
            throw ApiError.bad("400044", "乘机人不存在");
        }
        for (JsonObject p : records(call, "passengers", user)) {
            if (!"1".equals(string(p, "isDelete")) && idType.equals(string(p, "idType"))
                    && idNumber.equalsIgnoreCase(string(p, "idNumber")) && !string(p, "id").equals(id)) {
                throw ApiError.bad("400045", "该证件号码的乘机人已存在");
            }
        }
        if (empty(id)) {
            id = String.valueOf(ids.incrementAndGet());
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("userId", string(user, "userId"));
        p.addProperty("account", string(user, "userName"));
        for (String key : new String[]{"surnameZh", "givennameZh", "surnameEn", "givennameEn", "idType",
                "idNumber", "bankCode", "nationality", "birthDay", "contact"}) {
            p.addProperty(key, string(in, key));
        }
        p.add("gender", in.has("gender") ? in.get("gender") : null);
        JsonArray cards = new JsonArray();
        if (in.has("travelerIdCards") && in.get("travelerIdCards").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("travelerIdCards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                card.addProperty("travelerId", id);
                cards.add(card);
            }
        }
        p.add("travelerIdCards", cards);
        JsonArray ffps = new JsonArray();
        if (in.has("travelerFfps") && in.get("travelerFfps").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("travelerFfps")) {
                String code = string(e.getAsJsonObject(), "ffpCode");
                JsonObject ffp = new JsonObject();
                ffp.addProperty("travelerId", id);
                ffp.addProperty("ffpCode", code);
                ffp.addProperty("ffpName", ffpName(call, code));
                ffp.addProperty("ffpNumber", string(e.getAsJsonObject(), "ffpNumber"));
                ffps.add(ffp);
            }
        }
        p.add("travelerFfps", ffps);
        p.addProperty("isDelete", "0");
        p.addProperty("updateTime", now());
        call.server.state.table("passengers").put(id, p);
        return view(p);
    }

    /** Deletes one of the user's passengers by id; answers its id as "ID". */
    private Object deletePassenger(Call call) throws ApiError {
        JsonObject user = call.user();
        String id = call.field("id");
        JsonObject p = empty(id) ? null : mine(call, "passengers", user, id);
        if (p == null || "1".equals(string(p, "isDelete"))) {
            throw ApiError.bad("400044", "乘机人不存在");
        }
        p.addProperty("isDelete", "1");
        p.addProperty("updateTime", now());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ID", Long.parseLong(id));
        return answer;
    }

    private static String ffpName(Call call, String code) {
        for (JsonElement e : call.server.data.array("ffpPrograms")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return string(e.getAsJsonObject(), "name");
            }
        }
        return code;
    }

    // ---- contacts ----

    private Object contacts(Call call, String since, JsonObject first) throws ApiError {
        JsonObject user = call.user();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("contactInfos", changedSince(records(call, "contacts", user), since, first));
        answer.put("updateTime", now());
        return answer;
    }

    /** Adds (id 0) or changes a contact: name and mobile required, landline and e-mail checked when given. */
    private Object saveContact(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        String name = trim(string(in, "name"));
        String mobile = trim(string(in, "telePhone"));
        String tel = trim(string(in, "phone_two"));
        String email = trim(string(in, "email"));
        if (empty(name) || !NAME.matcher(name).matches()) {
            throw ApiError.bad("400027", "请输入中文姓名或者英文姓名");
        }
        if (empty(mobile) || !MOBILE.matcher(mobile).matches()) {
            throw ApiError.bad("400028", "手机号码格式错误");
        }
        if (!empty(tel) && !TEL.matcher(tel).matches()) {
            throw ApiError.bad("400033", "座机号码格式错误");
        }
        if (!empty(email) && !EMAIL.matcher(email).matches()) {
            throw ApiError.bad("400029", "邮箱格式错误");
        }
        long id = in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsLong() : 0;
        JsonObject c;
        if (id == 0) {
            id = ids.incrementAndGet();
            c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("userId", string(user, "userId"));
        } else {
            c = mine(call, "contacts", user, String.valueOf(id));
            if (c == null || "1".equals(string(c, "isDelete"))) {
                throw ApiError.bad("400030", "联系人不存在");
            }
        }
        c.addProperty("name", name);
        c.addProperty("telePhone", mobile);
        c.addProperty("email", email);
        c.addProperty("phone_one", trim(string(in, "phone_one")));
        c.addProperty("phone_two", tel);
        c.addProperty("isDelete", "0");
        c.addProperty("updateTime", now());
        call.server.state.table("contacts").put(String.valueOf(id), c);
        return contacts(call, string(in, "lastUpdateTime"), c);
    }

    private Object deleteContact(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        JsonObject c = in.has("id") ? mine(call, "contacts", user, in.get("id").getAsString()) : null;
        if (c == null || "1".equals(string(c, "isDelete"))) {
            throw ApiError.bad("400030", "联系人不存在");
        }
        c.addProperty("isDelete", "1");
        c.addProperty("updateTime", now());
        return contacts(call, string(in, "lastUpdateTime"), c);
    }

    // ---- mailing addresses ----

    private Object addresses(Call call, String since, JsonObject first) throws ApiError {
        JsonObject user = call.user();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("postAddrInfos", changedSince(records(call, "addresses", user), since, first));
        answer.put("updateTime", now());
        return answer;
    }

    /** Adds (no id) or changes an address: name, mobile, province, address (up to 60) and a 6-digit post code. */
    private Object saveAddress(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        String name = trim(string(in, "name"));
        String mobile = trim(string(in, "mobile"));
        String address = trim(string(in, "address"));
        String postCode = trim(string(in, "postCode"));
        if (empty(name) || !NAME.matcher(name).matches()) {
            throw ApiError.bad("400050", "请输入中文姓名或者英文姓名");
        }
        if (empty(mobile) || !MOBILE.matcher(mobile).matches()) {
            throw ApiError.bad("400051", "请输入正确的手机号码");
        }
        if (empty(string(in, "province"))) {
            throw ApiError.bad("400052", "城市不能为空,请选择城市");
        }
        if (empty(address) || address.length() > 60) {
            throw ApiError.bad("400053", "详细地址不能为空且不能超过60字符");
        }
        if (empty(postCode) || !POST_CODE.matcher(postCode).matches()) {
            throw ApiError.bad("400054", "邮编格式错误,请重输6位邮编号码");
        }
        long id = in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsLong() : 0;
        JsonObject a;
        if (id == 0) {
            id = ids.incrementAndGet();
            a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("user_id", string(user, "userId"));
            a.addProperty("userId", string(user, "userId"));
        } else {
            a = mine(call, "addresses", user, String.valueOf(id));
            if (a == null || "1".equals(string(a, "isDelete"))) {
                throw ApiError.bad("400055", "未查到邮寄地址数据");
            }
        }
        a.addProperty("email", empty(string(in, "email")) ? string(user, "email") : string(in, "email"));
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        for (String key : new String[]{"province", "city", "area", "provinceCode", "cityCode", "areaCode"}) {
            a.addProperty(key, string(in, key));
        }
        a.addProperty("address", address);
        a.addProperty("postCode", postCode);
        a.addProperty("isUpdate", string(in, "isUpdate"));
        a.addProperty("isDelete", "0");
        a.addProperty("updateTime", now());
        call.server.state.table("addresses").put(String.valueOf(id), a);
        return addresses(call, string(in, "lastUpdateTime"), a);
    }

    private Object deleteAddress(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        JsonObject a = in.has("id") ? mine(call, "addresses", user, in.get("id").getAsString()) : null;
        if (a == null || "1".equals(string(a, "isDelete"))) {
            throw ApiError.bad("400055", "未查到邮寄地址数据");
        }
        a.addProperty("isDelete", "1");
        a.addProperty("updateTime", now());
        return addresses(call, string(in, "lastUpdateTime"), a);
    }

    // ---- shared ----

    /** The user's records of a table, oldest first. */
    private static List<JsonObject> records(Call call, String table, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String userId = string(user, "userId");
        for (Object o : call.server.state.table(table).values()) {
            JsonObject r = (JsonObject) o;
            if (userId.equals(string(r, "userId"))) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(Long.parseLong(a.get("id").getAsString()), Long.parseLong(b.get("id").getAsString())));
        return list;
    }

    /** One of the user's records by id, or null. */
    private static JsonObject mine(Call call, String table, JsonObject user, String id) {
        Object o = call.server.state.table(table).get(id);
        JsonObject r = (JsonObject) o;
        return r != null && string(user, "userId").equals(string(r, "userId")) ? r : null;
    }

    /** Records changed at or after {@code since} (all when it is missing), {@code first} ahead of the rest. */
    private static List<JsonObject> changedSince(List<JsonObject> records, String since, JsonObject first) {
        List<JsonObject> list = new ArrayList<>();
        if (first != null) {
            list.add(view(first));
        }
        for (JsonObject r : records) {
            if (r != first && (empty(since) || string(r, "updateTime").compareTo(since) >= 0)) {
                list.add(view(r));
            }
        }
        return list;
    }

    /** A record as the app sees it: without the owner's id. */
    private static JsonObject view(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove("userId");
        return copy;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
