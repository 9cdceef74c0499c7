package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Part of the airline server stand-in: booking (the order form, submitting it, the order's H5 pages
 * and the insurance payment).
 * <p>
 * SELECTFLIGHT (FlightsArea) hands its travel plan to {@link #priced}: it adds what the order form
 * offers (the insurance products of data.json's "insuranceProducts", the user's contacts and the last
 * one used, the ticket mailing ways and the user's newest mailing address, the certificate types, the
 * airline's frequent-flyer programme) and keeps the plan as the user's fare to book. COMMIT_FLIGHT
 * (POST /api/orders) checks the order against that fare (same conditionStr), its passengers, contact,
 * mailing and US address, and the seats left (what earlier orders took), then stores it unpaid in the
 * "orders" table and answers its number. URL_AIRLINE_SUPPORT answers the airline's services
 * (data.json "airlineServices"), INSURANCE_DESC the insurance notice page ("insuranceNotice").
 * <p>
 * H5_Login (the WebView screens post deviceToken, accessToken and serviceType to it) sends the WebView
 * on (303) to /h5/service.action with the posted fields, which answers the page of the serviceType: "PASSENGER" the domestic order form of the segments posted (segmentSub), whose
 * form goes to H5_COMMIT_FLIGHT_ORDER and makes the order; "orderFinish" the page of the order arg0
 * with its pay buttons (the page's JavaScript calls the app's bridge control.payReq). Other areas add
 * their service types to {@link #H5_SERVICES}. CMB_INSURANCE_PAY answers, for the insurance payment
 * code of an order's page, the bank's pay request (with "orderNo"); INSURANCE_APP_RETURN shows that
 * payment's state and links to the H5 home (H5_FLIGHTMANAGE_INIT; every screen that shows it leaves there).
 * The pages call only the bridges of the screens that show them (control on each, Android not on OrderQueryActivity). No payment is ever confirmed here, so orders stay unpaid.
 */
public class BookingArea implements Area {

    /** H5_Login pages by serviceType; each gets the call and the logged-in user. */
    public interface H5Page {
        String page(Call call, JsonObject user) throws ApiError;
    }

    public static final Map<String, H5Page> H5_SERVICES = new ConcurrentHashMap<>();

    /** Minutes an unpaid order is held before its seats go back. */
    static final int PAY_MINUTES = 30;

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern US_STATE = Pattern.compile("[A-Z]{2}");
    private static final AtomicLong ORDER_SEQ = new AtomicLong(100000);

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/orders", this::commit);
        server.route("GET", "/h5/insurance/notice", this::insuranceNotice);
        server.route("POST", "/api/insurance/cmbpay", this::cmbInsurancePay);
        server.route("*", "/h5/insurance/return", this::insuranceReturn);
        server.route("*", "/h5/login", this::h5Login);
        server.route("GET", "/h5/service.action", this::servicePage);
        server.route("POST", "/h5/order/commit", this::h5Commit);
        H5_SERVICES.put("PASSENGER", this::passengerPage);
        H5_SERVICES.put("orderFinish", this::orderFinishPage);
    }

    // ---- the order form's data (called by FlightsArea's SELECTFLIGHT) ----

    /**
     * Completes SELECTFLIGHT's answer with what the order form offers and keeps it as the user's fare
     * to book, with the itinerary's conditionStr (the middle part of firstSegmentKey).
     */
    static void priced(Call call, Map<String, Object> answer) throws ApiError {
        JsonObject user = call.user();
        String userId = str(user, "userId");
        AirlineServer server = call.server;
        answer.put("insuranceProducts", server.data.array("insuranceProducts"));
        List<JsonObject> contacts = new ArrayList<>();
        for (Object o : server.state.table("contacts").values()) {
            JsonObject c = (JsonObject) o;
            if (userId.equals(str(c, "userId")) && !"1".equals(str(c, "isDelete"))) {
                JsonObject view = c.deepCopy();
                view.remove("userId");
                contacts.add(view);
            }
        }
        contacts.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()));
        answer.put("contactInfos", contacts);
        JsonObject latest = latestContact(server, userId);
        answer.put("latestContact", latest != null ? latest : contacts.isEmpty() ? null : contacts.get(0));
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("postPay", "1,2");
        post.put("defaultAddr", newestAddress(server, userId));
        answer.put("postInfo", post);
        answer.put("ikList", server.data.array("certTypes"));
        Object planObject = answer.get("travelPlan");
        if (planObject instanceof Map) {
            String airline = (String) ((Map<?, ?>) planObject).get("airline");
            for (JsonElement e : server.data.array("ffpPrograms")) {
                if (str(e.getAsJsonObject(), "code").equals(airline)) {
                    Map<String, String> ffp = new LinkedHashMap<>();
                    ffp.put("ffpCode", airline);
                    answer.put("airlineFfpInfo", ffp);
                }
            }
        }
        JsonObject fare = server.gson.toJsonTree(answer).getAsJsonObject();
        String first = call.field("firstSegmentKey");
        String[] parts = first == null ? new String[0] : first.split("~", -1);
        fare.addProperty("conditionStr", parts.length > 1 ? parts[1] : "");
        fare.addProperty("priceKey", call.field("priceKey"));
        server.state.table("pricedFares").put(userId, fare);
    }

    private static JsonObject latestContact(AirlineServer server, String userId) {
        JsonObject newest = null;
        for (Object o : server.state.table("orders").values()) {
            JsonObject order = (JsonObject) o;
            if (userId.equals(str(order, "userId"))
                    && (newest == null || str(order, "createTime").compareTo(str(newest, "createTime")) > 0)) {
                newest = order;
            }
        }
        return newest == null ? null : newest.getAsJsonObject("contact").deepCopy();
    }

    private static JsonObject newestAddress(AirlineServer server, String userId) {
        JsonObject newest = null;
        for (Object o : server.state.table("addresses").values()) {
            JsonObject a = (JsonObject) o;
            if (userId.equals(str(a, "userId")) && !"1".equals(str(a, "isDelete"))
                    && (newest == null || str(a, "updateTime").compareTo(str(newest, "updateTime")) >= 0)) {
                newest = a;
            }
        }
        if (newest == null) {
            return null;
        }
        JsonObject view = newest.deepCopy();
        view.remove("userId");
        return view;
    }

    // ---- COMMIT_FLIGHT ----

    /**
     * Makes the order of the user's priced fare. Refusals of the form's fields are errors with a
     * code; a fare that is gone or has too few seats left answers success false and a message.
     */
    private Object commit(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject in = call.json();
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonObject fare = (JsonObject) call.server.state.table("pricedFares").get(str(user, "userId"));
        String condition = str(in, "conditionStr");
        if (fare == null || condition == null || !condition.equals(str(fare, "conditionStr"))) {
            answer.put("success", false);
            answer.put("errorMessage", "航班信息已失效，请重新查询");
            return answer;
        }
        JsonObject plan = fare.getAsJsonObject("travelPlan");
        List<JsonObject> passengers = passengers(in, plan.get("is2USA").getAsBoolean());
        JsonObject contact = contact(in);
        JsonObject post = post(in, fare);
        JsonObject insurance = insurance(call, str(in, "insuranceProductId"));

        List<JsonObject> legs = new ArrayList<>();
        String[] cabins = str(fare, "priceKey").split("/");
        JsonArray segments = plan.getAsJsonArray("segments");
        for (int i = 0; i < segments.size(); i++) {
            JsonObject seg = segments.get(i).getAsJsonObject();
            JsonObject leg = new JsonObject();
            leg.addProperty("flightNo", str(seg, "flightNumber"));
            leg.addProperty("airline", str(seg, "airlineCode"));
            leg.addProperty("depCity", str(seg, "depCity"));
            leg.addProperty("arrCity", str(seg, "arrCity"));
            leg.addProperty("depDate", str(seg, "depDate"));
            leg.addProperty("depTime", str(seg, "depTime"));
            leg.addProperty("cabin", cabins[i]);
            legs.add(leg);
        }
        int perPerson = plan.getAsJsonObject("priceDetail").get("totalPrice").getAsInt();
        int premium = insurance == null ? 0 : Integer.parseInt(str(insurance, "premium")) * legs.size();
        return order(call, user, legs, passengers, contact, post, insurance, perPerson, premium, str(plan, "airline"));
    }

    /**
     * Takes the seats and stores the order unpaid; answers OrderReusltResponse (success false when
     * a flight has fewer seats left than passengers).
     */
    private static Map<String, Object> order(Call call, JsonObject user, List<JsonObject> legs, List<JsonObject> passengers,
                                             JsonObject contact, JsonObject post, JsonObject insurance,
                                             int perPerson, int premium, String airline) {
        AirlineServer server = call.server;
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, Object> sold = server.state.table("soldSeats");
        synchronized (sold) {
            for (JsonObject leg : legs) {
                if (seatsLeft(server, leg) < passengers.size()) {
                    answer.put("success", false);
                    answer.put("errorMessage", str(leg, "flightNo") + " " + str(leg, "cabin") + "舱余票不足，请重新选择");
                    return answer;
                }
            }
            for (JsonObject leg : legs) {
                String key = seatKey(leg);
                sold.put(key, (Integer) sold.getOrDefault(key, 0) + passengers.size());
            }
        }
        Date now = new Date();
        String orderNo = "GP" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ORDER_SEQ.incrementAndGet();
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(now.getTime() + PAY_MINUTES * 60 * 1000L));
        int total = (perPerson + premium) * passengers.size();
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", str(user, "userId"));
        order.addProperty("status", "待支付");
        order.addProperty("paid", false);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now));
        order.addProperty("ticketTimeLimit", limit);
        order.addProperty("airline", airline);
        JsonArray legArray = new JsonArray();
        legs.forEach(legArray::add);
        order.add("segments", legArray);
        JsonArray psgArray = new JsonArray();
        passengers.forEach(psgArray::add);
        order.add("passengers", psgArray);
        order.add("contact", contact);
        order.add("postInfo", post);
        order.add("insurance", insurance);
        order.addProperty("insurancePayCode", insurance == null ? null : ServerState.hex(8));
        order.addProperty("pricePerPerson", perPerson);
        order.addProperty("premium", premium);
        order.addProperty("totalPrice", total);
        server.state.table("orders").put(orderNo, order);

        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonObject leg : legs) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("flightNo", str(leg, "flightNo"));
            r.put("totalPay", String.valueOf(total));
            results.add(r);
        }
        answer.put("success", true);
        answer.put("orderNoLocal", orderNo);
        answer.put("ticketTimeLimit", limit);
        answer.put("airline", airline);
        answer.put("flightOrderResults", results);
        return answer;
    }

    private static String seatKey(JsonObject leg) {
        return str(leg, "flightNo") + "|" + str(leg, "depDate") + "|" + str(leg, "cabin");
    }

    /** The cabin's seats in the timetable less those that orders took. */
    private static int seatsLeft(AirlineServer server, JsonObject leg) {
        int seats = 0;
        for (String table : new String[]{"domesticFlights", "internationalFlights"}) {
            for (JsonElement e : server.data.array(table)) {
                JsonObject f = e.getAsJsonObject();
                if (str(f, "flightNo").equals(str(leg, "flightNo"))) {
                    for (JsonElement c : f.getAsJsonArray("cabins")) {
                        if (str(c.getAsJsonObject(), "cabin").equals(str(leg, "cabin"))) {
                            seats = c.getAsJsonObject().get("seats").getAsInt();
                        }
                    }
                }
            }
        }
        Object taken = server.state.table("soldSeats").get(seatKey(leg));
        return seats - (taken == null ? 0 : (Integer) taken);
    }

    /** The passengers: name, certificate (an ID card number checked), US address when flying there. */
    private static List<JsonObject> passengers(JsonObject in, boolean toUsa) throws ApiError {
        JsonArray list = in.has("psgInfos") && in.get("psgInfos").isJsonArray() ? in.getAsJsonArray("psgInfos") : new JsonArray();
        if (list.size() == 0) {
            throw ApiError.bad("400060", "请选择乘机人");
        }
        List<JsonObject> passengers = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject p = e.getAsJsonObject();
            String name = blank(str(p, "surname_ZH")) ? null : str(p, "surname_ZH") + nz(str(p, "givenname_ZH"));
            if (name == null && !blank(str(p, "surname_EN"))) {
                name = str(p, "surname_EN") + "/" + nz(str(p, "givenname_EN"));
            }
            if (name == null) {
                throw ApiError.bad("400061", "乘机人姓名不能为空");
            }
            String idType = str(p, "idtype");
            String idNum = str(p, "idNum");
            if (blank(idType) || blank(idNum)) {
                throw ApiError.bad("400062", name + "的证件信息不完整");
            }
            if ("sfz".equals(idType) && !ID_CARD.matcher(idNum).matches()) {
                throw ApiError.bad("400063", name + "的身份证号码格式错误");
            }
            if (ids.contains(idType + idNum.toUpperCase())) {
                throw ApiError.bad("400064", "乘机人重复：" + name);
            }
            ids.add(idType + idNum.toUpperCase());
            if (toUsa && (!US_STATE.matcher(nz(str(p, "usastate"))).matches() || blank(str(p, "usacity"))
                    || blank(str(p, "usastreet")) || nz(str(p, "usapostcode")).trim().length() < 5)) {
                throw ApiError.bad("400065", "请填写完整的美国地址");
            }
            JsonObject psg = new JsonObject();
            psg.addProperty("name", name);
            psg.addProperty("idType", idType);
            psg.addProperty("idNum", idNum);
            psg.addProperty("mobile", str(p, "psgMobile"));
            psg.addProperty("ffpCode", str(p, "cardtype"));
            psg.addProperty("ffpNumber", str(p, "ffpid"));
            if (toUsa) {
                psg.addProperty("usaAddress", str(p, "usastreet") + ", " + str(p, "usacity") + ", "
                        + str(p, "usastate") + " " + str(p, "usapostcode"));
            }
            passengers.add(psg);
        }
        return passengers;
    }

    private static JsonObject contact(JsonObject in) throws ApiError {
        JsonObject c = in.has("contactInfo") && in.get("contactInfo").isJsonObject() ? in.getAsJsonObject("contactInfo") : new JsonObject();
        String name = str(c, "name");
        String phone = str(c, "telePhone");
        if (blank(name)) {
            throw ApiError.bad("400066", "请输入联系人");
        }
        if (blank(phone) || !MOBILE.matcher(phone.trim()).matches()) {
            throw ApiError.bad("400067", "联系人手机号码格式错误");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("name", name.trim());
        contact.addProperty("telePhone", phone.trim());
        contact.addProperty("email", str(c, "email"));
        return contact;
    }

    /** Ticket mailing: postType "1" needs one of the fare's ways (postPay) and a whole address. */
    private static JsonObject post(JsonObject in, JsonObject fare) throws ApiError {
        JsonObject p = in.has("postInfo") && in.get("postInfo").isJsonObject() ? in.getAsJsonObject("postInfo") : new JsonObject();
        JsonObject post = new JsonObject();
        if (!"1".equals(str(p, "postType"))) {
            post.addProperty("postType", "2");
            return post;
        }
        String ways = str(fare.getAsJsonObject("postInfo"), "postPay");
        String way = str(p, "postPay");
        if (blank(way) || ways == null || !("," + ways + ",").contains("," + way + ",")) {
            throw ApiError.bad("400068", "请选择邮寄方式");
        }
        if (blank(str(p, "postMan")) || blank(str(p, "postTel")) || blank(str(p, "address"))) {
            throw ApiError.bad("400069", "请选择邮寄地址");
        }
        for (String key : new String[]{"postType", "postPay", "postMan", "postTel", "address", "postCode"}) {
            post.addProperty(key, str(p, key));
        }
        return post;
    }

    private static JsonObject insurance(Call call, String id) throws ApiError {
        if (blank(id)) {
            return null;
        }
        for (JsonElement e : call.server.data.array("insuranceProducts")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                JsonObject product = new JsonObject();
                product.addProperty("id", id);
                product.addProperty("name", str(e.getAsJsonObject(), "prodctName"));
                product.addProperty("premium", str(e.getAsJsonObject(), "premium"));
                return product;
            }
        }
        throw ApiError.bad("400070", "保险产品不存在");
    }

    // ---- airline services, insurance notice ----

    /**
     * The airline's services as a JSON list of texts; {"code":"1"} when it lists none. URL_AIRLINE_SUPPORT
     * also lists the airlines for the search form (SearchArea), which hands over requests naming an airlineCode.
     */
    static Object airlineSupport(Call call) throws ApiError {
        call.device();
        String code = call.field("airlineCode");
        JsonObject services = call.server.data.object("airlineServices");
        if (code == null || !services.has(code) || services.getAsJsonArray(code).size() == 0) {
            Map<String, String> none = new LinkedHashMap<>();
            none.put("code", "1");
            none.put("message", "暂无航空公司服务信息");
            return none;
        }
        return services.getAsJsonArray(code);
    }

    private Object insuranceNotice(Call call) {
        StringBuilder html = new StringBuilder(head("购保须知"));
        for (JsonElement e : call.server.data.array("insuranceNotice")) {
            html.append("<p>").append(esc(e.getAsString())).append("</p>");
        }
        html.append("<h3>保险产品</h3>");
        for (JsonElement e : call.server.data.array("insuranceProducts")) {
            JsonObject p = e.getAsJsonObject();
            html.append("<h4>").append(esc(str(p, "prodctName"))).append(" ¥").append(esc(str(p, "premium")))
                    .append("/人/航段</h4><ul>");
            for (JsonElement item : JsonParser.parseString(str(p, "productDesc")).getAsJsonArray()) {
                html.append("<li>").append(esc(str(item.getAsJsonObject(), "itemName"))).append(" ")
                        .append(esc(str(item.getAsJsonObject(), "itemValue"))).append("</li>");
            }
            html.append("</ul>");
        }
        return html.append("</body></html>").toString();
    }

    // ---- insurance payment (China Merchants Bank) ----

    /**
     * The bank's pay request for an order's insurance payment code (from its page's
     * insurance/cmbChinaSdk?code= link): the order number, amount and where the bank reports back.
     */
    private Object cmbInsurancePay(Call call) throws ApiError {
        JsonObject user = call.user();
        String code = call.field("code");
        JsonObject order = null;
        for (Object o : call.server.state.table("orders").values()) {
            JsonObject candidate = (JsonObject) o;
            if (code != null && code.equals(str(candidate, "insurancePayCode"))) {
                order = candidate;
            }
        }
        if (order == null || !str(user, "userId").equals(str(order, "userId"))) {
            throw ApiError.bad("400071", "支付信息不存在");
        }
        int amount = order.get("premium").getAsInt() * order.getAsJsonArray("passengers").size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", str(order, "orderNo"));
        data.put("amount", String.format(Locale.US, "%.2f", (double) amount));
        data.put("date", str(order, "createTime").substring(0, 10).replace("-", ""));
        data.put("expireTimeSpan", String.valueOf(PAY_MINUTES));
        data.put("payNoticeUrl", call.server.url() + "/h5/insurance/return");
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("version", "1.0");
        request.put("charset", "UTF-8");
        request.put("signType", "SHA-256");
        request.put("reqData", data);
        return request;
    }

    /** The insurance payment's state of an order (payOrderNo): no bank confirms here, so unpaid. */
    private Object insuranceReturn(Call call) {
        String orderNo = call.param("payOrderNo");
        JsonObject order = orderNo == null ? null : (JsonObject) call.server.state.table("orders").get(orderNo);
        if (order == null) {
            return head("支付结果") + "<p>未查到支付订单</p></body></html>";
        }
        boolean paid = order.get("paid").getAsBoolean();
        return head("支付结果") + "<p>订单 " + esc(orderNo) + "</p><p id=\"state\">" + (paid ? "支付成功" : "未支付")
                + "</p><a href=\"" + call.server.url() + "/h5/flightManage/init\">返回首页</a></body></html>";
    }

    // ---- H5_Login pages ----

    /**
     * Checks the posted tokens, then sends the WebView on to the page of the serviceType (as a login
     * moves on to the page it was for), with the posted fields in its query; an ended session stays
     * on the login page.
     */
    private Object h5Login(Call call) throws ApiError {
        JsonObject user = h5User(call);
        if (user == null) {
            return head("登录") + "<p id=\"login\">请重新登录</p></body></html>";
        }
        page(call);
        String form = "POST".equals(call.method) ? call.body : call.query();
        return new AirlineServer.Redirect(call.server.url() + "/h5/service.action?" + form);
    }

    /** The page H5_Login sends on to: the page of the serviceType for the tokens in its query. */
    private Object servicePage(Call call) throws ApiError {
        JsonObject user = h5User(call);
        if (user == null) {
            return head("登录") + "<p id=\"login\">请重新登录</p></body></html>";
        }
        return page(call).page(call, user);
    }

    private static H5Page page(Call call) throws ApiError {
        String type = call.param("serviceType");
        H5Page page = type == null ? null : H5_SERVICES.get(type);
        if (page == null) {
            throw new ApiError(404, "404", "没有这个服务: " + type);
        }
        return page;
    }

    /** The user of the posted deviceToken and accessToken, or null when they name no live session. */
    static JsonObject h5User(Call call) {
        String device = call.param("deviceToken");
        String access = call.param("accessToken");
        if (device == null || !call.server.state.devices.containsKey(device) || access == null) {
            return null;
        }
        ServerState.Session session = call.server.state.sessions.get(access);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return call.server.state.users.get(session.userId);
    }

    /**
     * The domestic order form of the posted segmentSub: each segment's flight and cabin from the
     * timetable (by its priceKey "flightNo|date|cabin|price"), the price, the user's passengers to
     * tick and the contact; it posts to H5_COMMIT_FLIGHT_ORDER.
     */
    private String passengerPage(Call call, JsonObject user) throws ApiError {
        List<JsonObject> legs = domesticLegs(call, call.param("segmentSub"));
        int perPerson = 0;
        StringBuilder html = new StringBuilder(head("填写订单"));
        html.append("<form method=\"post\" action=\"").append(call.server.url()).append("/h5/order/commit\">");
        for (JsonObject leg : legs) {
            perPerson += leg.get("price").getAsInt() + 50;
            html.append("<p class=\"seg\">").append(esc(str(leg, "depDate"))).append(" ").append(esc(str(leg, "flightNo")))
                    .append(" ").append(esc(str(leg, "dep"))).append("-").append(esc(str(leg, "arr")))
                    .append(" ").append(esc(str(leg, "cabin"))).append("舱 ¥").append(leg.get("price").getAsInt()).append("</p>");
        }
        html.append("<p>每人 ¥").append(perPerson).append("（含机场建设费50元/航段）</p>");
        html.append("<input type=\"hidden\" name=\"deviceToken\" value=\"").append(esc(call.param("deviceToken"))).append("\">");
        html.append("<input type=\"hidden\" name=\"accessToken\" value=\"").append(esc(call.param("accessToken"))).append("\">");
        html.append("<input type=\"hidden\" name=\"segmentSub\" value=\"").append(esc(call.param("segmentSub"))).append("\">");
        for (Object o : call.server.state.table("passengers").values()) {
            JsonObject p = (JsonObject) o;
            if (str(user, "userId").equals(str(p, "userId")) && !"1".equals(str(p, "isDelete"))) {
                html.append("<label><input type=\"checkbox\" name=\"passenger\" value=\"").append(esc(str(p, "id"))).append("\">")
                        .append(esc(nz(str(p, "surnameZh")) + nz(str(p, "givennameZh")))).append("</label>");
            }
        }
        html.append("<input name=\"contactName\" placeholder=\"联系人\"><input name=\"contactPhone\" placeholder=\"手机号\">")
                .append("<button type=\"submit\">提交订单</button></form></body></html>");
        return html.toString();
    }

    /** H5_COMMIT_FLIGHT_ORDER: makes the order of the form above and answers its page. */
    private Object h5Commit(Call call) throws ApiError {
        JsonObject user = h5User(call);
        if (user == null) {
            return head("登录") + "<p id=\"login\">请重新登录</p></body></html>";
        }
        List<JsonObject> legs = domesticLegs(call, call.param("segmentSub"));
        JsonObject in = new JsonObject();
        JsonArray psgInfos = new JsonArray();
        String chosen = call.body;
        for (Object o : call.server.state.table("passengers").values()) {
            JsonObject p = (JsonObject) o;
            if (str(user, "userId").equals(str(p, "userId")) && !"1".equals(str(p, "isDelete"))
                    && ("&" + chosen + "&").contains("&passenger=" + str(p, "id") + "&")) {
                JsonObject psg = new JsonObject();
                psg.addProperty("surname_ZH", str(p, "surnameZh"));
                psg.addProperty("givenname_ZH", str(p, "givennameZh"));
                psg.addProperty("idtype", str(p, "idType"));
                psg.addProperty("idNum", str(p, "idNumber"));
                psg.addProperty("psgMobile", str(p, "contact"));
                psgInfos.add(psg);
            }
        }
        in.add("psgInfos", psgInfos);
        JsonObject contact = new JsonObject();
        contact.addProperty("name", call.param("contactName"));
        contact.addProperty("telePhone", call.param("contactPhone"));
        in.add("contactInfo", contact);
        Map<String, Object> result;
        try {
            int perPerson = 0;
            for (JsonObject leg : legs) {
                perPerson += leg.get("price").getAsInt() + 50;
            }
            result = order(call, user, legs, passengers(in, false), contact(in), post(in, new JsonObject()),
                    null, perPerson, 0, str(legs.get(0), "airline"));
        } catch (ApiError e) {
            return head("填写订单") + "<p id=\"error\">" + esc(e.getMessage()) + "</p></body></html>";
        }
        if (!(Boolean) result.get("success")) {
            return head("填写订单") + "<p id=\"error\">" + esc((String) result.get("errorMessage")) + "</p></body></html>";
        }
        JsonObject order = (JsonObject) call.server.state.table("orders").get(result.get("orderNoLocal"));
        return orderPage(call, order, true);
    }

    /** The order finish page of order arg0 (one of the user's orders). */
    private String orderFinishPage(Call call, JsonObject user) throws ApiError {
        String orderNo = call.param("arg0");
        JsonObject order = orderNo == null ? null : (JsonObject) call.server.state.table("orders").get(orderNo);
        if (order == null || !str(user, "userId").equals(str(order, "userId"))) {
            throw new ApiError(404, "404", "订单不存在: " + orderNo);
        }
        return orderPage(call, order, true);
    }

    /**
     * An order's page: itinerary, passengers, total, state; unpaid ones with their pay buttons. Its
     * giveUp (which the showing screen calls to leave) answers through the Android bridge where that
     * screen adds one (withAndroid), else it goes to the H5 home, which ends the screen's web flow.
     */
    static String orderPage(Call call, JsonObject order, boolean withAndroid) {
        String orderNo = str(order, "orderNo");
        StringBuilder html = new StringBuilder(head("订单详情"));
        html.append("<p id=\"orderNo\">订单号 ").append(esc(orderNo)).append("</p>");
        for (JsonElement e : order.getAsJsonArray("segments")) {
            JsonObject leg = e.getAsJsonObject();
            html.append("<p class=\"seg\">").append(esc(str(leg, "depDate"))).append(" ").append(esc(str(leg, "flightNo")))
                    .append(" ").append(esc(str(leg, "cabin"))).append("舱</p>");
        }
        for (JsonElement e : order.getAsJsonArray("passengers")) {
            html.append("<p class=\"psg\">").append(esc(str(e.getAsJsonObject(), "name"))).append("</p>");
        }
        html.append("<p id=\"total\">订单总价 ¥").append(order.get("totalPrice").getAsInt()).append("</p>");
        html.append("<p id=\"state\">").append(esc(str(order, "status"))).append("，请于")
                .append(esc(str(order, "ticketTimeLimit"))).append("前支付</p>");
        if (!order.get("paid").getAsBoolean()) {
            String payData = esc(call.server.gson.toJson(payData(order)).replace("'", "\\'"));
            html.append("<button onclick=\"control.payReq('CMBCHINA','").append(payData).append("')\">招商银行支付</button>");
            html.append("<button onclick=\"control.payReq('CHINAPAY','").append(payData).append("')\">银联支付</button>");
            if (order.has("insurancePayCode") && !order.get("insurancePayCode").isJsonNull()) {
                html.append("<a href=\"").append(call.server.url()).append("/h5/insurance/cmbChinaSdk?code=")
                        .append(esc(str(order, "insurancePayCode"))).append("\">支付保险费</a>");
            }
        }
        html.append("<script>function paySuccessBack(payType, data) { document.getElementById('state').innerText = '支付结果确认中'; }")
                .append(withAndroid ? "function giveUp(where) { Android.goPage(where, 'false'); return true; }"
                        : "function giveUp(where) { location.href = '" + call.server.url() + "/h5/flightManage/init'; return true; }")
                .append("</script>");
        return html.append("</body></html>").toString();
    }

    /** What the pay buttons hand to the bank: the order number, amount in yuan and date. */
    private static Map<String, Object> payData(JsonObject order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", str(order, "orderNo"));
        data.put("amount", String.format(Locale.US, "%.2f", order.get("totalPrice").getAsDouble()));
        data.put("date", str(order, "createTime").substring(0, 10).replace("-", ""));
        return data;
    }

    /** The legs of a segmentSub JSON ({segs:[{flightNo, depDate, cabin, priceKey...}]}) from the domestic timetable. */
    private static List<JsonObject> domesticLegs(Call call, String segmentSub) throws ApiError {
        JsonArray segs;
        try {
            segs = JsonParser.parseString(segmentSub).getAsJsonObject().getAsJsonArray("segs");
        } catch (RuntimeException e) {
            throw ApiError.bad("400", "航段信息有误");
        }
        if (segs == null || segs.size() == 0) {
            throw ApiError.bad("400", "航段信息有误");
        }
        List<JsonObject> legs = new ArrayList<>();
        for (JsonElement e : segs) {
            JsonObject seg = e.getAsJsonObject();
            JsonObject found = null;
            for (JsonElement fe : call.server.data.array("domesticFlights")) {
                JsonObject f = fe.getAsJsonObject();
                if (str(f, "flightNo").equals(str(seg, "flightNo"))) {
                    for (JsonElement c : f.getAsJsonArray("cabins")) {
                        if (str(c.getAsJsonObject(), "cabin").equals(str(seg, "cabin"))) {
                            found = new JsonObject();
                            found.addProperty("flightNo", str(f, "flightNo"));
                            found.addProperty("airline", str(f, "airline"));
                            found.addProperty("dep", str(f, "dep"));
                            found.addProperty("arr", str(f, "arr"));
                            found.addProperty("depDate", str(seg, "depDate"));
                            found.addProperty("cabin", str(seg, "cabin"));
                            found.addProperty("price", c.getAsJsonObject().get("price").getAsInt());
                        }
                    }
                }
            }
            if (found == null) {
                throw ApiError.bad("400", "航班已失效，请重新查询");
            }
            legs.add(found);
        }
        return legs;
    }

    // ---- shared ----

    static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>";
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
