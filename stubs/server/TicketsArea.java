package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Part of the airline server stand-in: the e-tickets of the booked orders in data.json ("orders";
 * an order with status "issued" has one ticket per passenger, numbered from the airline of its
 * first segment and the order number), and what the app does with them:
 * <ul>
 * <li>V2_GP_ELE_TICKET (POST /api/tickets/verify {passengerName, eleTktNo, dxToken}): the ticket's
 * verification sheet (VerifyTicketResultModel) when the name and number belong together;</li>
 * <li>the URL in a sheet's QR code (GET /ws/v1/gpeleticketscan?tktNo=..&amp;sign=..): the same sheet,
 * for a sign this server gave out;</li>
 * <li>GP_SHARE_TICKET (POST /api/tickets/share {passengerName, eleTktNo, email}): "sends" the sheet
 * with its QR URL to the address (the table "outbox", under the address); answers result "1";</li>
 * <li>CHECKININFOLIST (POST /api/checkin, logged in): the user's ticket segments not yet flown nor
 * refunded, for online check-in;</li>
 * <li>MYKEFU (POST /h5/service, form deviceToken, accessToken, serviceType): the service page.</li>
 * </ul>
 * Flight dates are the order's depDayOffset days from today; a ticket all of whose segments have
 * departed is used ("3"), one with refunded segments refunded ("2"), else open for use ("1").
 */
public class TicketsArea implements Area {
    /** The airlines' ticket number prefixes. */
    private static final Map<String, String> PREFIX = new LinkedHashMap<>();
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    static {
        PREFIX.put("CA", "999");
        PREFIX.put("MU", "781");
        PREFIX.put("CZ", "784");
        PREFIX.put("HU", "880");
        PREFIX.put("3U", "876");
        PREFIX.put("MF", "731");
    }

    /** Key of the QR codes' signs, new for each server. */
    private final String signKey = ServerState.token();

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/tickets/verify", this::verify);
        server.route("GET", "/ws/v1/gpeleticketscan", this::scan);
        server.route("POST", "/api/tickets/share", this::share);
        server.route("POST", "/api/checkin", this::checkIn);
        server.route("*", "/h5/service", this::service);
    }

    private Object verify(Call call) throws ApiError {
        call.device();
        if (empty(call.field("dxToken"))) {
            throw ApiError.bad("500079", "请先完成安全验证");
        }
        return sheet(call, ticket(call, call.field("passengerName"), call.field("eleTktNo")));
    }

    private Object scan(Call call) throws ApiError {
        call.device();
        String number = call.param("tktNo");
        Ticket ticket = number == null ? null : find(call, digits(number));
        if (ticket == null || !sign(ticket.number).equals(call.param("sign"))) {
            throw new ApiError(404, "500082", "无效的机票查验单");
        }
        return sheet(call, ticket);
    }

    private Object share(Call call) throws ApiError {
        call.device();
        Ticket ticket = ticket(call, call.field("passengerName"), call.field("eleTktNo"));
        String email = call.field("email");
        if (empty(email) || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.bad("500083", "邮箱地址不合法");
        }
        StringBuilder mail = new StringBuilder("机票查验单 ").append(ticket.formatted()).append(' ')
                .append(name(ticket.passenger)).append('\n');
        for (Segment s : ticket.segments) {
            mail.append(s.index).append(". ").append(s.flightNo).append(' ').append(s.date).append(' ')
                    .append(cityName(call, s.flight.get("dep").getAsString())).append('-')
                    .append(cityName(call, s.flight.get("arr").getAsString())).append('\n');
        }
        mail.append("二维码: ").append(call.server.url()).append("/ws/v1/gpeleticketscan?tktNo=").append(ticket.number)
                .append("&sign=").append(sign(ticket.number));
        call.server.state.table("outbox").put(email.trim(), mail.toString());
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("result", "1");
        return answer;
    }

    private Object checkIn(Call call) throws ApiError {
        JsonObject user = call.user();
        String userId = user.get("userId").getAsString();
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, String>> list = new ArrayList<>();
        for (Ticket ticket : tickets(call)) {
            if (!userId.equals(ticket.order.get("userId").getAsString())) {
                continue;
            }
            for (Segment s : ticket.segments) {
                if (s.refunded || !s.departure().isAfter(now)) {
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                row.put("passengerName", name(ticket.passenger));
                row.put("idNumber", StartArea.string(ticket.passenger, "certNo"));
                row.put("ticketNo", ticket.number);
                row.put("airlineCode", s.flight.get("airline").getAsString());
                row.put("flightNo", s.flightNo);
                row.put("depAirportName", airportName(call, s.flight.get("dep").getAsString()));
                row.put("arrAirportName", airportName(call, s.flight.get("arr").getAsString()));
                row.put("depDate", s.date.toString());
                row.put("depTime", s.flight.get("depTime").getAsString());
                row.put("arrDate", s.arrival().toLocalDate().toString());
                row.put("arrTime", s.flight.get("arrTime").getAsString());
                list.add(row);
            }
        }
        list.sort((a, b) -> (a.get("depDate") + a.get("depTime")).compareTo(b.get("depDate") + b.get("depTime")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", list);
        return answer;
    }

    /** The service page for the service type, for a known device; greets a logged-in user by name. */
    private Object service(Call call) throws ApiError {
        String device = call.param("deviceToken");
        if (device == null || !call.server.state.devices.containsKey(device)) {
            throw new ApiError(403, "3", "非法访问");
        }
        String type = call.param("serviceType");
        String title = "CHECKIN_KEFU".equals(type) ? "值机客服" : "在线客服";
        ServerState.Session session = call.param("accessToken") == null ? null
                : call.server.state.sessions.get(call.param("accessToken"));
        JsonObject user = session == null ? null : call.server.state.users.get(session.userId);
        String hello = user == null ? "您好" : StartArea.string(user, "name") + "，您好";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + hello + "，请问有什么可以帮您？</p></body></html>";
    }

    /** The ticket of that number whose passenger has that name (Chinese, or English as SURNAME/GIVEN). */
    private static Ticket ticket(Call call, String passengerName, String eleTktNo) throws ApiError {
        if (empty(passengerName)) {
            throw ApiError.bad("400", "请输入旅客姓名");
        }
        if (empty(eleTktNo)) {
            throw ApiError.bad("400", "请输入查验单号");
        }
        String number = digits(eleTktNo);
        if (number.length() != 13) {
            throw ApiError.bad("500081", "查验单号应为13位数字");
        }
        Ticket ticket = find(call, number);
        if (ticket == null || !sameName(ticket.passenger, passengerName)) {
            throw ApiError.bad("500080", "旅客姓名与查验单号不符");
        }
        return ticket;
    }

    private static boolean sameName(JsonObject passenger, String name) {
        String given = name.trim().replaceAll("\\s+", "/").toUpperCase();
        String en = StartArea.string(passenger, "nameEn");
        return name.trim().equals(StartArea.string(passenger, "name")) || (!empty(en) && given.equals(en.toUpperCase()));
    }

    private static Ticket find(Call call, String number) {
        for (Ticket ticket : tickets(call)) {
            if (ticket.number.equals(number)) {
                return ticket;
            }
        }
        return null;
    }

    /** The tickets of all issued orders: one per passenger. */
    private static List<Ticket> tickets(Call call) {
        List<Ticket> tickets = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : call.server.data.array("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!"issued".equals(StartArea.string(order, "status"))) {
                continue;
            }
            String orderDigits = digits(order.get("orderNo").getAsString());
            int index = 0;
            for (JsonElement p : order.getAsJsonArray("passengers")) {
                index++;
                Ticket ticket = new Ticket();
                ticket.order = order;
                ticket.passenger = p.getAsJsonObject();
                List<Integer> refunded = new ArrayList<>();
                for (JsonElement r : ticket.passenger.getAsJsonArray("refundedSegments")) {
                    refunded.add(r.getAsInt());
                }
                int segIndex = 0;
                for (JsonElement s : order.getAsJsonArray("segments")) {
                    JsonObject segment = s.getAsJsonObject();
                    Segment seg = new Segment();
                    seg.index = ++segIndex;
                    seg.flightNo = segment.get("flightNo").getAsString();
                    seg.flight = flight(call, seg.flightNo);
                    seg.date = today.plusDays(segment.get("depDayOffset").getAsLong());
                    seg.cabin = cabin(seg.flight, segment.get("cabin").getAsString());
                    seg.refunded = refunded.contains(seg.index);
                    ticket.segments.add(seg);
                }
                String airline = ticket.segments.get(0).flight.get("airline").getAsString();
                ticket.number = PREFIX.get(airline) + orderDigits.substring(orderDigits.length() - 9) + index;
                tickets.add(ticket);
            }
        }
        return tickets;
    }

    /** The verification sheet of a ticket, as bean.verifyticket.VerifyTicketResultModel reads it. */
    private static Map<String, Object> sheet(Call call, Ticket ticket) {
        JsonObject taxes = call.server.data.object("ticketTaxes");
        int count = ticket.segments.size();
        int fare = 0;
        int refunded = 0;
        boolean allFlown = true;
        StringBuilder refundedIdx = new StringBuilder();
        List<Map<String, Object>> segments = new ArrayList<>();
        for (Segment s : ticket.segments) {
            fare += s.cabin.get("price").getAsInt();
            allFlown &= !s.departure().isAfter(LocalDateTime.now());
            if (s.refunded) {
                refunded++;
                refundedIdx.append(refundedIdx.length() == 0 ? "" : ",").append(s.index);
            }
            Map<String, Object> seg = new LinkedHashMap<>();
            seg.put("segIndex", s.index);
            seg.put("takeOffCityName", cityName(call, s.flight.get("dep").getAsString()));
            seg.put("arriveCityName", cityName(call, s.flight.get("arr").getAsString()));
            seg.put("flightNo", s.flightNo);
            seg.put("airlineCode", s.flight.get("airline").getAsString());
            seg.put("takeOffDate", s.date + " " + s.flight.get("depTime").getAsString());
            segments.add(seg);
        }
        int cn = taxes.get("cn").getAsInt() * count;
        int yq = taxes.get("yq").getAsInt() * count;
        int insurance = ticket.passenger.get("insurance").getAsInt() * count;
        String validate = refunded > 0 ? "2" : allFlown ? "3" : "1";
        String status = refunded == count ? "已退票" : refunded > 0 ? "部分航段已退票" : allFlown ? "已使用" : "客票有效";

        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("passengerName", name(ticket.passenger));
        vo.put("eleTktNo", ticket.formatted());
        vo.put("isEleValidate", validate);
        vo.put("refdSegIdx", refundedIdx.toString());
        vo.put("eleTicketStatus", status);
        vo.put("seatLevel", ticket.segments.get(0).cabin.get("cabinClass").getAsString());
        vo.put("ticketPrice", String.valueOf(fare));
        vo.put("cnPrice", String.valueOf(cn));
        vo.put("yqPrice", String.valueOf(yq));
        vo.put("otherPrice", "0");
        vo.put("insurancePrice", String.valueOf(insurance));
        vo.put("totalPrice", String.valueOf(fare + cn + yq + insurance));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("passengerTicketVO", vo);
        answer.put("segmentPrintVOs", segments);
        return answer;
    }

    private String sign(String number) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((signKey + number).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", hash[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject flight(Call call, String flightNo) {
        for (String list : new String[]{"domesticFlights", "internationalFlights"}) {
            for (JsonElement e : call.server.data.array(list)) {
                if (flightNo.equals(e.getAsJsonObject().get("flightNo").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new IllegalStateException("order names an unknown flight " + flightNo);
    }

    private static JsonObject cabin(JsonObject flight, String code) {
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (code.equals(e.getAsJsonObject().get("cabin").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalStateException("flight " + flight.get("flightNo") + " has no cabin " + code);
    }

    private static JsonObject city(Call call, String airport) {
        for (JsonElement e : call.server.data.array("cities")) {
            if (airport.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String cityName(Call call, String airport) {
        JsonObject city = city(call, airport);
        return city == null ? airport : city.get("name").getAsString();
    }

    private static String airportName(Call call, String airport) {
        JsonObject city = city(call, airport);
        return city == null ? airport : city.get("name").getAsString() + StartArea.string(city, "airport");
    }

    private static String name(JsonObject passenger) {
        return StartArea.string(passenger, "name");
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static class Ticket {
        JsonObject order;
        JsonObject passenger;
        String number;
        final List<Segment> segments = new ArrayList<>();

        /** As printed: prefix, a dash, ten digits. */
        String formatted() {
            return number.substring(0, 3) + "-" + number.substring(3);
        }
    }

    private static class Segment {
        int index;
        String flightNo;
        JsonObject flight;
        LocalDate date;
        JsonObject cabin;
        boolean refunded;

        LocalDateTime departure() {
            return date.atTime(LocalTime.parse(flight.get("depTime").getAsString()));
        }

        LocalDateTime arrival() {
            LocalDateTime arr = date.atTime(LocalTime.parse(flight.get("arrTime").getAsString()));
            return arr.isAfter(departure()) ? arr : arr.plusDays(1);
        }
    }
}
