package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the airline server stand-in: the service providers of data.json ("providers"), the
 * rating tags ("providerTags": per part of the service a good and a bad tag) and the ratings users
 * give (seeded from "providerEvaluations", dated daysAgo days before today, then stored as they
 * come). A provider's score is the average of its ratings; its rank, yesterday's rank and the
 * parts' scores are counted from them.
 *
 * SERVICE_PROVIDER (POST /api/providers): the list, filtered, sorted and paged as the request says.
 * SEARCH_PROVIDER (GET /api/providers/search): the old search by name, place and type, by pages;
 * its rows are the list's with an id.
 * SERVICE_QUERY_CITYINFO (POST /api/providers/cities): the provinces and cities providers are in.
 * SERVICE_PROVIDER_EVALUATION (POST /api/providers/evaluations): one provider's details.
 * SERVICE_PROVIDER_TAG (POST /api/providers/tags), SERVICE_ADD_MY_EVALUATION (POST
 * /api/providers/evaluations/add), SERVICE_QUERY_EVALUATION_DETAIL (POST
 * /api/providers/evaluations/detail: queryType "0" a user's own ratings, "1" a provider's).
 * SUPPLIER_INFO (GET /api/suppliers): the suppliers' H5 pages (data.json "suppliers").
 * The quick login before rating (view.ServiceLoginDialog): SERVICE_VERIFICATION_CODE (POST
 * /api/providers/login/code) "sends" a code to the phone (into the table "outbox" under the phone,
 * as AccountArea does), SERVICE_FAST_LOGIN (POST /api/providers/login) takes it back and notes the
 * phone as the one logged in on the device, whose own ratings queryType "0" then lists.
 */
public class ProvidersArea implements Area {
    static final String TABLE = "providerEvaluations";
    /** How often one user may rate one provider. */
    static final int MAX_EVALUATIONS = 10;
    private static final String LIST_FAILED = "500071";
    private static final String DETAIL_FAILED = "500072";
    static final String FAST_LOGINS = "providerFastLogins";
    private static final String CODES = "providerLoginCodes";
    private static final long CODE_MILLIS = 10L * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(AirlineServer server) {
        for (JsonElement e : server.data.array("providerEvaluations")) {
            JsonObject o = e.getAsJsonObject();
            store(server, StartArea.string(o, "gpCode"), StartArea.string(o, "userName"),
                    Integer.parseInt(StartArea.string(o, "score")), StartArea.string(o, "tags"),
                    LocalDate.now().minusDays(o.get("daysAgo").getAsInt())
                            .atTime(LocalTime.parse(StartArea.string(o, "time"))));
        }
        server.route("POST", "/api/providers", this::list);
        server.route("GET", "/api/providers/search", this::search);
        server.route("POST", "/api/providers/cities", this::cities);
        server.route("POST", "/api/providers/evaluations", this::details);
        server.route("POST", "/api/providers/tags", this::tags);
        server.route("POST", "/api/providers/evaluations/add", this::addEvaluation);
        server.route("POST", "/api/providers/evaluations/detail", this::evaluations);
        server.route("GET", "/api/suppliers", this::suppliers);
        server.route("POST", "/api/providers/login/code", this::sendCode);
        server.route("POST", "/api/providers/login", this::fastLogin);
    }

    // ---- the quick login ----

    /** A new code for the phone, valid {@link #CODE_MILLIS}; the one sent before no longer counts. */
    private Object sendCode(Call call) throws ApiError {
        call.device();
        String phone = call.field("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return result("1", "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.server.state.table(CODES).put(phone, code + "/" + (System.currentTimeMillis() + CODE_MILLIS));
        call.server.state.table("outbox").put(phone, code);
        return result("0", "验证码已发送");
    }

    /** The phone's last code, not expired, used up by a right answer. */
    private Object fastLogin(Call call) throws ApiError {
        call.device();
        String phone = call.field("phone");
        String verCode = call.field("verCode");
        String sent = phone == null ? null : (String) call.server.state.table(CODES).get(phone);
        if (sent == null) {
            return result("1", "请先获取验证码");
        }
        String[] parts = sent.split("/");
        if (Long.parseLong(parts[1]) < System.currentTimeMillis()) {
            return result("1", "验证码已过期，请重新获取");
        }
        if (!parts[0].equals(verCode)) {
            return result("1", "验证码错误");
        }
        call.server.state.table(CODES).remove(phone);
        call.server.state.table(FAST_LOGINS).put(call.header("DeviceToken"), phone);
        return result("0", "登录成功");
    }

    // ---- the provider list ----

    /** The providers that match every filter the request sets, in its order, rows beginNum..endNum. */
    private Object list(Call call) throws ApiError {
        call.device();
        JsonObject q = call.json();
        int begin = index(StartArea.string(q, "beginNum"), LIST_FAILED);
        int end = index(StartArea.string(q, "endNum"), LIST_FAILED);
        boolean all = "true".equals(StartArea.string(q, "isAllData"));
        long latest = Long.MAX_VALUE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : providers(call.server)) {
            if ((all || bool(p, "selected"))
                    && contains(StartArea.string(p, "name"), StartArea.string(q, "name"))
                    && same(p, q, "province") && same(p, q, "city") && same(p, q, "type")
                    && same(p, q, "businessHours") && same(p, q, "vipService") && same(p, q, "mutualSell")
                    && same(p, q, "upgradeSupport") && anyOf(p, q, "ticketType") && anyOf(p, q, "customerType")
                    && anyOf(p, q, "paymentType") && anyOf(p, q, "billType") && anyOf(p, q, "receiptType")) {
                found.add(p);
            }
        }
        Comparator<JsonObject> order;
        String evaluationSort = StartArea.string(q, "evaluationSort");
        String saleSort = StartArea.string(q, "saleSort");
        if (evaluationSort != null) {
            Map<String, Double> scores = new LinkedHashMap<>();
            for (JsonObject p : found) {
                Double g = general(call.server, StartArea.string(p, "gpCode"), latest);
                scores.put(StartArea.string(p, "gpCode"), g == null ? -1 : g);
            }
            order = Comparator.comparingDouble(p -> scores.get(StartArea.string(p, "gpCode")));
            order = "1".equals(evaluationSort) ? order : order.reversed();
        } else if (saleSort != null) {
            order = Comparator.comparingInt(p -> p.get("saleVolume").getAsInt());
            order = "1".equals(saleSort) ? order : order.reversed();
        } else {
            order = Comparator.comparingInt(p -> p.get("sort").getAsInt());
            order = "1".equals(StartArea.string(q, "defaultSort")) ? order.reversed() : order;
        }
        found.sort(order.thenComparingInt(p -> p.get("sort").getAsInt()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject p : page(found, begin, end)) {
            rows.add(row(call.server, p, latest));
        }
        return rows;
    }

    /** A provider as the list shows it. */
    private static Map<String, Object> row(AirlineServer server, JsonObject p, long latest) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"gpCode", "name", "businessHours", "ticketType", "type", "address",
                "ticketSellerTel"}) {
            row.put(key, StartArea.string(p, key));
        }
        row.put("general", format(general(server, StartArea.string(p, "gpCode"), latest)));
        return row;
    }

    /**
     * The old search: name (part of it), province, city, providerType ("0" direct selling, "1"
     * agency), page pageNumber (from 1) of pageSize rows.
     */
    private Object search(Call call) throws ApiError {
        call.device();
        int pageNumber = index(call.param("pageNumber"), LIST_FAILED);
        int pageSize = index(call.param("pageSize"), LIST_FAILED);
        if (pageNumber < 1 || pageSize < 1) {
            throw ApiError.bad(LIST_FAILED, "服务商分页查询失败");
        }
        String type = "1".equals(call.param("providerType")) ? "0" : "1";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : providers(call.server)) {
            if (type.equals(StartArea.string(p, "type"))
                    && contains(StartArea.string(p, "name"), call.param("name"))
                    && sameAs(p, "province", call.param("province")) && sameAs(p, "city", call.param("city"))) {
                found.add(p);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        int from = (pageNumber - 1) * pageSize;
        for (JsonObject p : page(found, from, from + pageSize - 1)) {
            Map<String, Object> row = row(call.server, p, Long.MAX_VALUE);
            row.put("id", StartArea.string(p, "gpCode"));
            rows.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("total", found.size());
        answer.put("rows", rows);
        return answer;
    }

    /**
     * The provinces (abroad: countries) with providers, parentId "0" at home and "1" abroad, each
     * with its cities: none when the province is a city itself, else "全部" and the cities. The hot
     * cities of each side are the four with the most providers.
     */
    private Object cities(Call call) throws ApiError {
        call.device();
        Map<String, Map<String, Object>> provinces = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : providers(call.server)) {
            String region = StartArea.string(p, "region");
            String province = StartArea.string(p, "province");
            String city = StartArea.string(p, "city");
            Map<String, Object> entry = provinces.computeIfAbsent(region + "/" + province, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("parentId", region);
                m.put("regionName", province);
                m.put("city", new ArrayList<Map<String, String>>());
                return m;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, String>> list = (List<Map<String, String>>) entry.get("city");
            if (!city.equals(province) && list.stream().noneMatch(c -> city.equals(c.get("regionName")))) {
                if (list.isEmpty()) {
                    list.add(region("全部"));
                }
                list.add(region(city));
            }
            counts.merge(region + "/" + province + "/" + city, 1, Integer::sum);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cityList", new ArrayList<>(provinces.values()));
        answer.put("inHot", hot(counts, "0"));
        answer.put("outHot", hot(counts, "1"));
        return answer;
    }

    private static List<Map<String, String>> hot(Map<String, Integer> counts, String region) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getKey().startsWith(region + "/")) {
                entries.add(e);
            }
        }
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Map<String, String>> hot = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(4, entries.size()))) {
            String[] parts = e.getKey().split("/");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("province", parts[1]);
            m.put("city", parts[2]);
            hot.add(m);
        }
        return hot;
    }

    private static Map<String, String> region(String name) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("regionName", name);
        return m;
    }

    // ---- one provider ----

    /**
     * The provider's details. Its rank is its place by score among the providers of the scope
     * (isAllData: all, else the selected ones), lastRank the same before today (empty when it had
     * no rating before today), leadRate the share of the others in the scope it scores above.
     */
    private Object details(Call call) throws ApiError {
        call.device();
        String gpCode = call.field("gpCode");
        JsonObject p = provider(call.server, gpCode);
        if (p == null) {
            throw ApiError.bad(DETAIL_FAILED, "查询服务商详情失败");
        }
        boolean all = "true".equals(call.field("isAllData"));
        long latest = Long.MAX_VALUE;
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JsonObject> scope = new ArrayList<>();
        for (JsonObject o : providers(call.server)) {
            if (all || bool(o, "selected") || gpCode.equals(StartArea.string(o, "gpCode"))) {
                scope.add(o);
            }
        }
        Double general = general(call.server, gpCode, latest);
        int lower = 0;
        for (JsonObject o : scope) {
            Double g = general(call.server, StartArea.string(o, "gpCode"), latest);
            if (general != null && !gpCode.equals(StartArea.string(o, "gpCode")) && (g == null || g < general)) {
                lower++;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String key : new String[]{"gpCode", "name", "address", "ticketSellerTel", "type", "businessHours",
                "ticketType", "vipService", "upgradeSupport", "saleVolume", "years"}) {
            answer.put(key, StartArea.string(p, key));
        }
        answer.put("general", format(general));
        answer.put("rank", general == null ? "" : String.valueOf(rank(call.server, scope, gpCode, latest)));
        answer.put("lastRank", general(call.server, gpCode, today) == null ? ""
                : String.valueOf(rank(call.server, scope, gpCode, today)));
        answer.put("leadRate", String.valueOf(scope.size() < 2 ? 0 : Math.round(100.0 * lower / (scope.size() - 1))));
        List<Map<String, String>> parts = new ArrayList<>();
        for (JsonElement e : call.server.data.array("providerTags")) {
            JsonObject part = e.getAsJsonObject();
            double sum = 0;
            int n = 0;
            for (Map<String, Object> ev : evaluations(call.server)) {
                List<String> tags = tags((String) ev.get("tags"));
                if (gpCode.equals(ev.get("gpCode")) && (tags.contains(StartArea.string(part, "perfect"))
                        || tags.contains(StartArea.string(part, "imperfect")))) {
                    sum += (Integer) ev.get("score");
                    n++;
                }
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("name", StartArea.string(part, "part"));
            m.put("score", n > 0 ? format(sum / n) : general != null ? format(general) : "0");
            parts.add(m);
        }
        answer.put("detailEvaluation", parts);
        return answer;
    }

    /** Place (from 1) of the provider in the scope by score before that time, best first. */
    private static int rank(AirlineServer server, List<JsonObject> scope, String gpCode, long before) {
        List<JsonObject> ranked = new ArrayList<>(scope);
        Map<String, Double> scores = new LinkedHashMap<>();
        for (JsonObject o : ranked) {
            Double g = general(server, StartArea.string(o, "gpCode"), before);
            scores.put(StartArea.string(o, "gpCode"), g == null ? -1 : g);
        }
        ranked.sort(Comparator.comparingDouble((JsonObject o) -> scores.get(StartArea.string(o, "gpCode")))
                .reversed().thenComparingInt(o -> o.get("sort").getAsInt()));
        for (int i = 0; i < ranked.size(); i++) {
            if (gpCode.equals(StartArea.string(ranked.get(i), "gpCode"))) {
                return i + 1;
            }
        }
        return 0;
    }

    // ---- ratings ----

    private Object tags(Call call) throws ApiError {
        call.device();
        List<Map<String, String>> perfect = new ArrayList<>();
        List<Map<String, String>> imperfect = new ArrayList<>();
        for (JsonElement e : call.server.data.array("providerTags")) {
            JsonObject part = e.getAsJsonObject();
            perfect.add(name(StartArea.string(part, "perfect")));
            imperfect.add(name(StartArea.string(part, "imperfect")));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("perfect", perfect);
        answer.put("imperfect", imperfect);
        return answer;
    }

    private static Map<String, String> name(String name) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", name);
        return m;
    }

    /**
     * A new rating: a registered userName (userType "1") or the phone of the device's quick login
     * (userType "0"), a known provider, a score of 1 to 10, tags of the score's kind (good above 7),
     * at most {@link #MAX_EVALUATIONS} per user and provider. Answers resultCode "0", or another
     * code and the reason in resultMsg.
     */
    private Object addEvaluation(Call call) throws ApiError {
        call.device();
        String userName = call.field("userName");
        String userType = call.field("userType");
        String gpCode = call.field("gpCode");
        if (userName == null || userName.trim().isEmpty()) {
            return result("1", "请先登录");
        }
        if ("1".equals(userType)) {
            boolean known = false;
            for (JsonObject u : call.server.state.users.values()) {
                known |= userName.equals(StartArea.string(u, "userName"));
            }
            if (!known) {
                return result("1", "用户不存在");
            }
        } else if (!"0".equals(userType)
                || !userName.equals(call.server.state.table(FAST_LOGINS).get(call.header("DeviceToken")))) {
            return result("1", "请先登录");
        }
        if (provider(call.server, gpCode) == null) {
            return result("2", "服务商不存在");
        }
        int score;
        try {
            score = Integer.parseInt(call.field("score"));
        } catch (RuntimeException e) {
            score = 0;
        }
        if (score < 1 || score > 10) {
            return result("3", "评分须为1到10分");
        }
        Set<String> allowed = new HashSet<>();
        for (JsonElement e : call.server.data.array("providerTags")) {
            allowed.add(StartArea.string(e.getAsJsonObject(), score > 7 ? "perfect" : "imperfect"));
        }
        List<String> tags = tags(call.field("tags"));
        for (String tag : tags) {
            if (!allowed.contains(tag)) {
                return result("4", "标签与评分不符：" + tag);
            }
        }
        synchronized (call.server.state.table(TABLE)) {
            if (count(call.server, gpCode, userName) >= MAX_EVALUATIONS) {
                return result("5", "每个服务商最多评价" + MAX_EVALUATIONS + "次");
            }
            store(call.server, gpCode, userName, score, String.join(",", tags), LocalDateTime.now());
        }
        return result("0", "评价成功");
    }

    private static Map<String, String> result(String code, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("resultMsg", message);
        return m;
    }

    /**
     * Ratings, newest first, rows beginNum..endNum: queryType "0" the user's latest rating of each
     * provider it rated (without a userName: the phone of the device's quick login), "1" every rating of the provider gpCode
     * (user names partly hidden). starScore "0" or empty: all; else the star codes wanted ("2"
     * one star = 1 or 2 points ... "10" five stars = 9 or 10 points), comma separated.
     */
    private Object evaluations(Call call) throws ApiError {
        call.device();
        String queryType = call.field("queryType");
        int begin = index(call.field("beginNum"), "400");
        int end = index(call.field("endNum"), "400");
        String starScore = call.field("starScore");
        Set<String> stars = starScore == null || starScore.isEmpty() || "0".equals(starScore)
                ? null : new HashSet<>(Arrays.asList(starScore.split(",")));
        List<Map<String, Object>> all = evaluations(call.server);
        all.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("time")).reversed());
        List<Map<String, Object>> found = new ArrayList<>();
        boolean mine = "0".equals(queryType);
        if (mine) {
            String userName = call.field("userName");
            if (userName == null || userName.isEmpty()) {
                userName = (String) call.server.state.table(FAST_LOGINS).get(call.header("DeviceToken"));
            }
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> ev : all) {
                if (userName != null && userName.equals(ev.get("userName")) && seen.add((String) ev.get("gpCode"))) {
                    found.add(ev);
                }
            }
        } else if ("1".equals(queryType)) {
            String gpCode = call.field("gpCode");
            for (Map<String, Object> ev : all) {
                if (ev.get("gpCode").equals(gpCode)) {
                    found.add(ev);
                }
            }
        } else {
            throw ApiError.bad("400", "查询类型错误");
        }
        if (stars != null) {
            found.removeIf(ev -> !stars.contains(String.valueOf(((Integer) ev.get("score") + 1) / 2 * 2)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> ev : page(found, begin, end)) {
            String gpCode = (String) ev.get("gpCode");
            String userName = (String) ev.get("userName");
            JsonObject p = provider(call.server, gpCode);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("gpCode", gpCode);
            row.put("name", StartArea.string(p, "name"));
            row.put("type", StartArea.string(p, "type"));
            row.put("userName", mine ? userName : hide(userName));
            row.put("opTime", ev.get("opTime"));
            row.put("score", String.valueOf(ev.get("score")));
            row.put("tags", ev.get("tags"));
            row.put("evaluationCount", String.valueOf(count(call.server, gpCode, userName)));
            row.put("totalNum", String.valueOf(found.size()));
            rows.add(row);
        }
        return rows;
    }

    /** A phone number as 138****8000, an e-mail address as l***@mail.example, another name as l***. */
    static String hide(String name) {
        if (name.matches("1\\d{10}")) {
            return name.substring(0, 3) + "****" + name.substring(7);
        }
        int at = name.indexOf('@');
        return name.charAt(0) + "***" + (at > 0 ? name.substring(at) : "");
    }

    private static void store(AirlineServer server, String gpCode, String userName, int score, String tags,
                              LocalDateTime time) {
        Map<String, Object> table = server.state.table(TABLE);
        Map<String, Object> ev = new LinkedHashMap<>();
        ev.put("gpCode", gpCode);
        ev.put("userName", userName);
        ev.put("score", score);
        ev.put("tags", tags);
        ev.put("opTime", time.format(TIME));
        ev.put("time", time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        synchronized (table) {
            table.put(String.valueOf(table.size() + 1), ev);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> evaluations(AirlineServer server) {
        Map<String, Object> table = server.state.table(TABLE);
        synchronized (table) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : table.values()) {
                list.add((Map<String, Object>) o);
            }
            return list;
        }
    }

    private static int count(AirlineServer server, String gpCode, String userName) {
        int n = 0;
        for (Map<String, Object> ev : evaluations(server)) {
            if (gpCode.equals(ev.get("gpCode")) && userName.equals(ev.get("userName"))) {
                n++;
            }
        }
        return n;
    }

    /** The provider's average score of the ratings given before that time, or null with none. */
    private static Double general(AirlineServer server, String gpCode, long before) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> ev : evaluations(server)) {
            if (gpCode.equals(ev.get("gpCode")) && (Long) ev.get("time") < before) {
                sum += (Integer) ev.get("score");
                n++;
            }
        }
        return n == 0 ? null : sum / n;
    }

    // ---- suppliers ----

    /** The suppliers' list page, each linking to its own page (?id=...). */
    private Object suppliers(Call call) throws ApiError {
        String id = call.param("id");
        StringBuilder body = new StringBuilder();
        String title = "供应商查询";
        for (JsonElement e : call.server.data.array("suppliers")) {
            JsonObject s = e.getAsJsonObject();
            String name = escape(StartArea.string(s, "name"));
            if (id == null) {
                body.append("<p><a href=\"?id=").append(escape(StartArea.string(s, "id"))).append("\">")
                        .append(name).append(" (").append(escape(StartArea.string(s, "code"))).append(")</a></p>");
            } else if (id.equals(StartArea.string(s, "id"))) {
                title = StartArea.string(s, "name");
                String phone = escape(StartArea.string(s, "phone"));
                body.append("<h3>").append(name).append("</h3><p>航司代码：").append(escape(StartArea.string(s, "code")))
                        .append("</p><p>客服电话：<a href=\"tel:").append(phone).append("\">").append(phone)
                        .append("</a></p><p>官网：").append(escape(StartArea.string(s, "site"))).append("</p>");
            }
        }
        if (body.length() == 0) {
            throw new ApiError(404, "404", "没有这个供应商: " + id);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    // ---- helpers ----

    private static List<JsonObject> providers(AirlineServer server) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.array("providers")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject provider(AirlineServer server, String gpCode) {
        for (JsonObject p : providers(server)) {
            if (StartArea.string(p, "gpCode").equals(gpCode)) {
                return p;
            }
        }
        return null;
    }

    /** A row index or page number of the request; what is no number is refused with that code. */
    private static int index(String text, String code) throws ApiError {
        try {
            int n = Integer.parseInt(text.trim());
            if (n >= 0) {
                return n;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw ApiError.bad(code, "分页参数错误");
    }

    /** Rows begin..end (both counted) of the list, as far as it goes. */
    private static <T> List<T> page(List<T> list, int begin, int end) {
        if (end < begin || begin >= list.size()) {
            return new ArrayList<>();
        }
        return list.subList(begin, Math.min(end + 1, list.size()));
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.getAsBoolean();
    }

    private static boolean contains(String name, String part) {
        return part == null || part.trim().isEmpty() || name.toLowerCase().contains(part.trim().toLowerCase());
    }

    /** The provider's field equals the request's, or the request leaves it out. */
    private static boolean same(JsonObject p, JsonObject q, String field) {
        return sameAs(p, field, StartArea.string(q, field));
    }

    private static boolean sameAs(JsonObject p, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(StartArea.string(p, field));
    }

    /** The provider offers one of the codes the request lists (comma separated), or it lists none. */
    private static boolean anyOf(JsonObject p, JsonObject q, String field) {
        String wanted = StartArea.string(q, field);
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        List<String> offered = tags(StartArea.string(p, field));
        for (String code : wanted.split(",")) {
            if (offered.contains(code.trim())) {
                return true;
            }
        }
        return false;
    }

    private static List<String> tags(String text) {
        List<String> list = new ArrayList<>();
        if (text != null) {
            for (String s : text.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /** A score with one decimal, empty for none. */
    private static String format(Double score) {
        return score == null ? "" : String.format(java.util.Locale.ROOT, "%.1f", score);
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
