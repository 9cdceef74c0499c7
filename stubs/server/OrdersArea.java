package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the airline server stand-in: the H5 pages of the user's orders (OrderQueryActivity,
 * UpgradesActivity, the home screen's insurance and reimbursement entries). H5_Login pages
 * (registered in {@link BookingArea#H5_SERVICES}): "ORDERLIST" the user's orders of orderType (ALL;
 * S unpaid; DW paid, awaiting tickets; ER ticketed with a flight still to come), each linking to
 * H5_ORDERMANAGE_ORDER_DETAIL; "upgrade" the dearer cabins of the ticketed flights still to come,
 * each linking to /h5/upgrade/rebook.action, which records the request and the fare difference
 * (H5_FLIGHTMANAGE_INIT, the H5 home the order list links to, ends the screens' web flow);
 * "INSURANCE" the insurance products and the user's insured passengers; "REIMBURSEMENT" the
 * itineraries of the ticketed orders. The user's orders are data.json's "orders" (flight days counted
 * from today by depDayOffset) and those booked here (BookingArea's "orders" table). The links carry
 * the tokens, as the H5 session would; a page without a live session answers the login page.
 */
public class OrdersArea implements Area {
    private static final String UPGRADES = "upgradeRequests";

    @Override
    public void register(AirlineServer server) {
        BookingArea.H5_SERVICES.put("ORDERLIST", this::orderList);
        BookingArea.H5_SERVICES.put("upgrade", this::upgrade);
        BookingArea.H5_SERVICES.put("INSURANCE", this::insurance);
        BookingArea.H5_SERVICES.put("REIMBURSEMENT", this::reimbursement);
        server.route("GET", "/h5/orderManage/orderDetail.action", this::detail);
        server.route("GET", "/h5/flightManage/init", call -> BookingArea.head("首页") + "</body></html>");
        server.route("GET", "/h5/upgrade/rebook.action", this::rebook);
    }

    /** One order as the pages show it: number, state, its legs (flightNo, depDate, cabin) and passengers. */
    private static final class Order {
        String orderNo;
        String state;
        boolean unpaid;
        boolean ticketed;
        boolean toCome;
        JsonObject booked;
        final List<JsonObject> legs = new ArrayList<>();
        final List<JsonObject> passengers = new ArrayList<>();
    }

    private static List<Order> orders(Call call, JsonObject user) {
        String userId = BookingArea.str(user, "userId");
        List<Order> orders = new ArrayList<>();
        for (JsonElement e : call.server.data.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(BookingArea.str(o, "userId"))) {
                Order order = new Order();
                order.orderNo = BookingArea.str(o, "orderNo");
                order.ticketed = "issued".equals(BookingArea.str(o, "status"));
                order.unpaid = !order.ticketed;
                for (JsonElement s : o.getAsJsonArray("segments")) {
                    JsonObject leg = s.getAsJsonObject().deepCopy();
                    leg.addProperty("depDate", LocalDate.now().plusDays(leg.get("depDayOffset").getAsInt()).toString());
                    order.legs.add(leg);
                }
                o.getAsJsonArray("passengers").forEach(p -> order.passengers.add(p.getAsJsonObject()));
                orders.add(order);
            }
        }
        for (Object value : call.server.state.table("orders").values()) {
            JsonObject o = (JsonObject) value;
            if (userId.equals(BookingArea.str(o, "userId"))) {
                Order order = new Order();
                order.orderNo = BookingArea.str(o, "orderNo");
                order.unpaid = !o.get("paid").getAsBoolean();
                order.booked = o;
                o.getAsJsonArray("segments").forEach(s -> order.legs.add(s.getAsJsonObject()));
                o.getAsJsonArray("passengers").forEach(p -> order.passengers.add(p.getAsJsonObject()));
                orders.add(order);
            }
        }
        for (Order order : orders) {
            for (JsonObject leg : order.legs) {
                order.toCome |= !LocalDate.parse(BookingArea.str(leg, "depDate")).isBefore(LocalDate.now());
            }
            order.state = order.unpaid ? "待支付" : !order.ticketed ? "出票中" : order.toCome ? "已出票" : "已出行";
        }
        return orders;
    }

    /** The query string that keeps the page's session on a link. */
    private static String session(Call call) {
        return "deviceToken=" + BookingArea.esc(call.param("deviceToken")) + "&amp;accessToken=" + BookingArea.esc(call.param("accessToken"));
    }

    private static String legs(Order order) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject leg : order.legs) {
            sb.append(" ").append(BookingArea.esc(BookingArea.str(leg, "depDate"))).append(" ")
                    .append(BookingArea.esc(BookingArea.str(leg, "flightNo"))).append(" ")
                    .append(BookingArea.esc(BookingArea.str(leg, "cabin"))).append("舱");
        }
        return sb.toString();
    }

    private String orderList(Call call, JsonObject user) throws ApiError {
        String type = call.param("orderType");
        if (!"ALL".equals(type) && !"S".equals(type) && !"DW".equals(type) && !"ER".equals(type)) {
            throw new ApiError(400, "400", "订单类型错误: " + type);
        }
        StringBuilder html = new StringBuilder(BookingArea.head("我的订单"));
        int shown = 0;
        for (Order order : orders(call, user)) {
            if ("ALL".equals(type) || ("S".equals(type) && order.unpaid) || ("DW".equals(type) && "出票中".equals(order.state))
                    || ("ER".equals(type) && "已出票".equals(order.state))) {
                html.append("<p><a class=\"order\" href=\"").append(call.server.url()).append("/h5/orderManage/orderDetail.action?orderNo=")
                        .append(BookingArea.esc(order.orderNo)).append("&amp;").append(session(call)).append("\">订单号 ")
                        .append(BookingArea.esc(order.orderNo)).append(" ").append(order.state).append(legs(order)).append("</a></p>");
                shown++;
            }
        }
        if (shown == 0) {
            html.append("<p id=\"empty\">暂无订单</p>");
        }
        html.append("<a href=\"").append(call.server.url()).append("/h5/flightManage/init\">返回首页</a>");
        return html.append("</body></html>").toString();
    }

    /** H5_ORDERMANAGE_ORDER_DETAIL: one of the user's orders (a booked one with its pay buttons). */
    private Object detail(Call call) throws ApiError {
        JsonObject user = BookingArea.h5User(call);
        if (user == null) {
            return BookingArea.head("登录") + "<p id=\"login\">请重新登录</p></body></html>";
        }
        for (Order order : orders(call, user)) {
            if (order.orderNo.equals(call.param("orderNo"))) {
                if (order.booked != null) {
                    // shown on OrderQueryActivity, which adds no Android bridge
                    return BookingArea.orderPage(call, order.booked, false);
                }
                StringBuilder html = new StringBuilder(BookingArea.head("订单详情"));
                html.append("<p id=\"orderNo\">订单号 ").append(BookingArea.esc(order.orderNo)).append("</p><p id=\"state\">")
                        .append(order.state).append("</p><p class=\"seg\">").append(legs(order).trim()).append("</p>");
                for (JsonObject p : order.passengers) {
                    html.append("<p class=\"psg\">").append(BookingArea.esc(BookingArea.str(p, "name"))).append("</p>");
                }
                return html.append("</body></html>").toString();
            }
        }
        throw new ApiError(404, "404", "订单不存在: " + call.param("orderNo"));
    }

    /** The timetable's cabins of a flight, or none. */
    private static List<JsonObject> cabins(Call call, String flightNo) {
        List<JsonObject> cabins = new ArrayList<>();
        for (JsonElement e : call.server.data.array("domesticFlights")) {
            if (flightNo.equals(BookingArea.str(e.getAsJsonObject(), "flightNo"))) {
                e.getAsJsonObject().getAsJsonArray("cabins").forEach(c -> cabins.add(c.getAsJsonObject()));
            }
        }
        return cabins;
    }

    private static int price(List<JsonObject> cabins, String cabin) {
        for (JsonObject c : cabins) {
            if (cabin.equals(BookingArea.str(c, "cabin"))) {
                return c.get("price").getAsInt();
            }
        }
        return -1;
    }

    private String upgrade(Call call, JsonObject user) {
        StringBuilder html = new StringBuilder(BookingArea.head("升舱"));
        int offers = 0;
        for (Order order : orders(call, user)) {
            if (!"已出票".equals(order.state)) {
                continue;
            }
            for (int i = 0; i < order.legs.size(); i++) {
                JsonObject leg = order.legs.get(i);
                if (LocalDate.parse(BookingArea.str(leg, "depDate")).isBefore(LocalDate.now())) {
                    continue;
                }
                String key = order.orderNo + "|" + (i + 1);
                html.append("<p class=\"seg\">订单号 ").append(BookingArea.esc(order.orderNo)).append(" ")
                        .append(BookingArea.esc(BookingArea.str(leg, "depDate"))).append(" ")
                        .append(BookingArea.esc(BookingArea.str(leg, "flightNo"))).append(" ")
                        .append(BookingArea.esc(BookingArea.str(leg, "cabin"))).append("舱</p>");
                if (call.server.state.table(UPGRADES).containsKey(key)) {
                    html.append("<p class=\"pending\">升舱申请处理中</p>");
                    continue;
                }
                List<JsonObject> cabins = cabins(call, BookingArea.str(leg, "flightNo"));
                int paid = price(cabins, BookingArea.str(leg, "cabin"));
                for (JsonObject c : cabins) {
                    int difference = c.get("price").getAsInt() - paid;
                    if (paid >= 0 && difference > 0 && c.get("seats").getAsInt() > 0) {
                        html.append("<a class=\"offer\" href=\"").append(call.server.url()).append("/h5/upgrade/rebook.action?orderNo=")
                                .append(BookingArea.esc(order.orderNo)).append("&amp;seg=").append(i + 1).append("&amp;cabin=")
                                .append(BookingArea.esc(BookingArea.str(c, "cabin"))).append("&amp;").append(session(call)).append("\">升")
                                .append(BookingArea.esc(BookingArea.str(c, "cabinClass"))).append("(").append(BookingArea.esc(BookingArea.str(c, "cabin")))
                                .append(") 补差价 ¥").append(difference).append("</a>");
                        offers++;
                    }
                }
            }
        }
        if (offers == 0) {
            html.append("<p id=\"empty\">暂无可升舱的航段</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** Records the upgrade of one leg (seg, from 1) of a ticketed order to a dearer cabin. */
    private Object rebook(Call call) throws ApiError {
        JsonObject user = BookingArea.h5User(call);
        if (user == null) {
            return BookingArea.head("登录") + "<p id=\"login\">请重新登录</p></body></html>";
        }
        String cabin = call.param("cabin");
        for (Order order : orders(call, user)) {
            if (order.orderNo.equals(call.param("orderNo")) && "已出票".equals(order.state)) {
                int seg;
                try {
                    seg = Integer.parseInt(call.param("seg"));
                } catch (NumberFormatException e) {
                    throw ApiError.bad("400", "航段错误");
                }
                if (seg < 1 || seg > order.legs.size()) {
                    throw ApiError.bad("400", "航段错误");
                }
                JsonObject leg = order.legs.get(seg - 1);
                List<JsonObject> cabins = cabins(call, BookingArea.str(leg, "flightNo"));
                int difference = cabin == null ? -1 : price(cabins, cabin) - price(cabins, BookingArea.str(leg, "cabin"));
                if (difference <= 0 || LocalDate.parse(BookingArea.str(leg, "depDate")).isBefore(LocalDate.now())) {
                    return BookingArea.head("升舱") + "<p id=\"error\">该航段不能升至" + BookingArea.esc(cabin) + "舱</p></body></html>";
                }
                String key = order.orderNo + "|" + seg;
                if (call.server.state.table(UPGRADES).putIfAbsent(key, cabin + "/" + difference) != null) {
                    return BookingArea.head("升舱") + "<p id=\"error\">该航段已申请升舱</p></body></html>";
                }
                return BookingArea.head("升舱") + "<p id=\"done\">升舱申请已提交：" + BookingArea.esc(BookingArea.str(leg, "flightNo")) + " 升至"
                        + BookingArea.esc(cabin) + "舱，需补差价 ¥" + difference + "</p></body></html>";
            }
        }
        throw new ApiError(404, "404", "订单不存在: " + call.param("orderNo"));
    }

    private String insurance(Call call, JsonObject user) {
        StringBuilder html = new StringBuilder(BookingArea.head("保险专区"));
        for (JsonElement e : call.server.data.array("insuranceProducts")) {
            JsonObject p = e.getAsJsonObject();
            html.append("<p class=\"product\">").append(BookingArea.esc(BookingArea.str(p, "prodctName"))).append(" ¥")
                    .append(BookingArea.esc(BookingArea.str(p, "premium"))).append("/人/航段</p>");
        }
        html.append("<h3>我的保单</h3>");
        int policies = 0;
        for (Order order : orders(call, user)) {
            JsonObject bought = order.booked == null || order.booked.get("insurance").isJsonNull() ? null : order.booked.getAsJsonObject("insurance");
            for (JsonObject p : order.passengers) {
                boolean insured = order.booked == null ? p.has("insurance") && p.get("insurance").getAsInt() > 0 : bought != null;
                if (insured) {
                    html.append("<p class=\"policy\">订单号 ").append(BookingArea.esc(order.orderNo)).append(" ")
                            .append(BookingArea.esc(BookingArea.str(p, "name"))).append(order.unpaid ? " 待支付" : " 已生效").append("</p>");
                    policies++;
                }
            }
        }
        if (policies == 0) {
            html.append("<p id=\"empty\">暂无保单</p>");
        }
        return html.append("</body></html>").toString();
    }

    private String reimbursement(Call call, JsonObject user) {
        StringBuilder html = new StringBuilder(BookingArea.head("报销凭证"));
        int receipts = 0;
        for (Order order : orders(call, user)) {
            if (!order.ticketed) {
                continue;
            }
            for (JsonObject p : order.passengers) {
                List<Integer> refunded = new ArrayList<>();
                if (p.has("refundedSegments")) {
                    p.getAsJsonArray("refundedSegments").forEach(r -> refunded.add(r.getAsInt()));
                }
                for (int i = 0; i < order.legs.size(); i++) {
                    if (!refunded.contains(i + 1)) {
                        JsonObject leg = order.legs.get(i);
                        html.append("<p class=\"receipt\">行程单 ").append(BookingArea.esc(order.orderNo)).append(" ")
                                .append(BookingArea.esc(BookingArea.str(p, "name"))).append(" ")
                                .append(BookingArea.esc(BookingArea.str(leg, "depDate"))).append(" ")
                                .append(BookingArea.esc(BookingArea.str(leg, "flightNo"))).append("</p>");
                        receipts++;
                    }
                }
            }
        }
        if (receipts == 0) {
            html.append("<p id=\"empty\">暂无可开具的报销凭证</p>");
        }
        return html.append("</body></html>").toString();
    }
}
