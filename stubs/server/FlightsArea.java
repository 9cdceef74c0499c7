package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the airline server stand-in: the domestic flight search that the flight list polls
 * (SEARCH_FLIGHT). It answers, from the data file's timetable, the flights between the two cities
 * on the date (both ways for a round trip), each with its cabins, prices, seats left and fare rules
 * (refund and change charges, endorsement, baggage; "fareRules" in the data file). Every answer
 * tells the list to ask again {@link #POLL_ROUNDS} times, {@link #POLL_MILLIS} ms apart, with the
 * round number in "times"; a round already answered for the same search and device is refused as
 * "重复请求".
 */
public class FlightsArea implements Area {
    static final String POLL_MILLIS = "1000";
    static final String POLL_ROUNDS = "2";

    /** Per device: the last search (its fields without "times") and the rounds answered for it. */
    private final Map<String, String> lastSearch = new ConcurrentHashMap<>();
    private final Map<String, List<String>> answeredRounds = new ConcurrentHashMap<>();

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/flights/search", this::search);
    }

    private Object search(Call call) throws ApiError {
        JsonObject device = call.device();
        JsonObject request = call.json();
        String segtype = str(request, "segtype");
        boolean roundTrip = "R".equals(segtype);
        if (!"S".equals(segtype) && !roundTrip) {
            throw ApiError.bad("400", "航程类型错误");
        }
        List<JsonObject> from = airports(call.server, str(request, "depCityCode"), "出发城市");
        List<JsonObject> to = airports(call.server, str(request, "arrCityCode"), "到达城市");
        LocalDate depDate = date(str(request, "depDate"), "出发日期");
        LocalDate arrDate = roundTrip ? date(str(request, "arrDate"), "返程日期") : null;
        if (arrDate != null && arrDate.isBefore(depDate)) {
            throw ApiError.bad("400", "返程日期不能早于去程日期");
        }
        if (depDate.isBefore(LocalDate.now())) {
            throw ApiError.bad("400", "出发日期已过");
        }
        String times = str(request, "times") == null ? "0" : str(request, "times");
        JsonObject key = request.deepCopy();
        key.remove("times");
        String deviceToken = call.header("DeviceToken");
        synchronized (this) {
            if (!key.toString().equals(lastSearch.get(deviceToken))) {
                lastSearch.put(deviceToken, key.toString());
                answeredRounds.put(deviceToken, new ArrayList<>());
            }
            List<String> rounds = answeredRounds.get(deviceToken);
            if (rounds.contains(times)) {
                throw ApiError.bad("409", "重复请求");
            }
            rounds.add(times);
        }
        String airline = str(request, "airline");
        List<Map<String, Object>> trips = new ArrayList<>();
        trips.add(trip(call.server, from, to, depDate, airline));
        if (roundTrip) {
            trips.add(trip(call.server, to, from, arrDate, airline));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("trips", trips);
        answer.put("time", POLL_MILLIS);
        answer.put("count", POLL_ROUNDS);
        return answer;
    }

    /** One leg: the flights operating that day between the airports, by departure time. */
    private Map<String, Object> trip(AirlineServer server, List<JsonObject> from, List<JsonObject> to,
                                     LocalDate day, String airline) {
        List<Map<String, Object>> flights = new ArrayList<>();
        for (JsonElement e : server.data.array("domesticFlights")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject dep = find(from, str(f, "dep"));
            JsonObject arr = find(to, str(f, "arr"));
            if (dep == null || arr == null || !operates(f, day.getDayOfWeek().getValue())) {
                continue;
            }
            if (airline != null && !airline.isEmpty() && !"all".equalsIgnoreCase(airline)
                    && !airline.equalsIgnoreCase(str(f, "airline"))) {
                continue;
            }
            flights.add(flight(server, f, dep, arr, day));
        }
        flights.sort((a, b) -> String.valueOf(a.get("deptime")).compareTo(String.valueOf(b.get("deptime"))));
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("flights", flights);
        trip.put("connectingFlights", new ArrayList<>());
        return trip;
    }

    private Map<String, Object> flight(AirlineServer server, JsonObject f, JsonObject dep, JsonObject arr, LocalDate day) {
        LocalTime depTime = LocalTime.parse(str(f, "depTime"));
        LocalTime arrTime = LocalTime.parse(str(f, "arrTime"));
        int addDays = arrTime.isBefore(depTime) ? 1 : 0;
        long minutes = java.time.Duration.between(depTime, arrTime).toMinutes() + addDays * 24 * 60;
        Map<String, Object> flight = new LinkedHashMap<>();
        flight.put("flightNo", str(f, "flightNo"));
        flight.put("airLineName", airlineName(server, str(f, "airline")));
        flight.put("airlineCompany", str(f, "airline"));
        flight.put("depport", str(dep, "code"));
        flight.put("arrport", str(arr, "code"));
        flight.put("depPortZhName", portName(dep));
        flight.put("arrPortZhName", portName(arr));
        flight.put("deptTerm", str(f, "depTerminal"));
        flight.put("arriTerm", str(f, "arrTerminal"));
        flight.put("depDate", day.toString());
        flight.put("arriDate", day.plusDays(addDays).toString());
        flight.put("deptime", str(f, "depTime"));
        flight.put("arrtime", str(f, "arrTime"));
        flight.put("addDays", String.valueOf(addDays));
        flight.put("flyTime", (minutes / 60) + "h" + (minutes % 60) + "m");
        flight.put("planezhname", str(f, "aircraft"));
        flight.put("meal", f.has("meal") && f.get("meal").getAsBoolean() ? "Y" : "N");
        flight.put("lineType", "S");
        flight.put("codeShare", f.has("codeShare") ? "Y" : "N");
        flight.put("codeShareInfo", str(f, "codeShare"));
        flight.put("stopnumber", f.has("stops") && f.get("stops").getAsInt() > 0 ? String.valueOf(f.get("stops").getAsInt()) : null);
        flight.put("airporttax", "50");
        flight.put("adultfueltax", "0");
        flight.put("cn", "50");
        flight.put("yq", "0");
        int fullFare = 0;
        for (JsonElement ce : f.getAsJsonArray("cabins")) {
            JsonObject c = ce.getAsJsonObject();
            if ("经济舱".equals(str(c, "cabinClass"))) {
                fullFare = Math.max(fullFare, c.get("price").getAsInt());
            }
        }
        long ahead = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), day);
        List<Map<String, Object>> cabins = new ArrayList<>();
        for (JsonElement ce : f.getAsJsonArray("cabins")) {
            JsonObject c = ce.getAsJsonObject();
            int discount = c.has("discount") ? c.get("discount").getAsInt() : 100;
            boolean economy = "经济舱".equals(str(c, "cabinClass"));
            // the same sale rule as the low-fare calendars: cheap economy cabins only some days ahead
            boolean sold = !economy || discount >= 100 || (discount >= 70 ? ahead >= 3 : ahead >= 7);
            int seats = c.has("seats") ? c.get("seats").getAsInt() : 0;
            if (!sold || seats <= 0) {
                continue;
            }
            cabins.add(cabin(server, f, c, dep, arr, day, economy ? fullFare : c.get("price").getAsInt()));
        }
        cabins.sort((a, b) -> Integer.compare(Integer.parseInt((String) a.get("adultprice")),
                Integer.parseInt((String) b.get("adultprice"))));
        flight.put("cabins", cabins);
        return flight;
    }

    /**
     * One cabin: price, the full fare of its class (gbAdultPrice), discount, seats left when fewer
     * than ten (info), and its rules: the first fare rule of its class whose minDiscount it reaches.
     */
    private Map<String, Object> cabin(AirlineServer server, JsonObject f, JsonObject c, JsonObject dep, JsonObject arr,
                                      LocalDate day, int fullFare) {
        int price = c.get("price").getAsInt();
        int discount = c.has("discount") ? c.get("discount").getAsInt() : 100;
        String cabinClass = str(c, "cabinClass");
        Map<String, Object> cabin = new LinkedHashMap<>();
        cabin.put("name", str(c, "cabin"));
        cabin.put("label", cabinClass.replace("舱", ""));
        cabin.put("adultprice", String.valueOf(price));
        cabin.put("gbAdultPrice", String.valueOf(fullFare));
        cabin.put("discount", String.valueOf(discount));
        int seats = c.get("seats").getAsInt();
        cabin.put("info", seats < 10 ? String.valueOf(seats) : null);
        cabin.put("isSanke", "N");
        cabin.put("priceKey", str(f, "flightNo") + "|" + day + "|" + str(c, "cabin") + "|" + price);
        cabin.put("depPortZhName", portName(dep));
        cabin.put("arrPortZhName", portName(arr));
        JsonObject rule = rule(server, cabinClass, discount);
        if (rule != null) {
            List<Map<String, String>> refunds = new ArrayList<>();
            StringBuilder refundText = new StringBuilder();
            for (JsonElement re : rule.getAsJsonArray("refunds")) {
                JsonObject r = re.getAsJsonObject();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("refundflightdateblock", str(r, "block"));
                row.put("applyrefund", r.get("allowed").getAsBoolean() ? "Y" : "N");
                row.put("refundfixedcharge", charge(r, price));
                refunds.add(row);
                refundText.append(str(r, "block")).append(r.get("allowed").getAsBoolean() ? "收取" + charge(r, price) + "元" : "不可退票").append("；");
            }
            List<Map<String, String>> reissues = new ArrayList<>();
            StringBuilder changeText = new StringBuilder();
            for (JsonElement re : rule.getAsJsonArray("reissues")) {
                JsonObject r = re.getAsJsonObject();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("reissueflightdateblock", str(r, "block"));
                row.put("applyreissue", r.get("allowed").getAsBoolean() ? "Y" : "N");
                row.put("reissuefixedcharge", charge(r, price));
                reissues.add(row);
                changeText.append(str(r, "block")).append(r.get("allowed").getAsBoolean() ? "收取" + charge(r, price) + "元" : "不可变更").append("；");
            }
            cabin.put("refunds", refunds);
            cabin.put("reissues", reissues);
            cabin.put("refundad", refundText.toString());
            cabin.put("changead", changeText.toString());
            cabin.put("endorsement", str(rule, "endorsement"));
            cabin.put("cabinRemark", str(rule, "remark"));
            cabin.put("cabinAdv", str(rule, "advice"));
            Map<String, String> baggage = new LinkedHashMap<>();
            baggage.put("shipment", str(rule, "shipment"));
            baggage.put("hand", str(rule, "hand"));
            baggage.put("baggageRemark", str(rule, "baggageRemark"));
            cabin.put("baggage", baggage);
        }
        return cabin;
    }

    /** A charge of a rule row: its percent of the price, rounded to whole yuan ("0" when free). */
    private static String charge(JsonObject row, int price) {
        if (!row.get("allowed").getAsBoolean()) {
            return "";
        }
        return String.valueOf(Math.round(price * row.get("percent").getAsDouble() / 100));
    }

    static JsonObject rule(AirlineServer server, String cabinClass, int discount) {
        JsonObject best = null;
        for (JsonElement e : server.data.array("fareRules")) {
            JsonObject r = e.getAsJsonObject();
            if (cabinClass.equals(str(r, "cabinClass")) && discount >= r.get("minDiscount").getAsInt()
                    && (best == null || r.get("minDiscount").getAsInt() > best.get("minDiscount").getAsInt())) {
                best = r;
            }
        }
        return best;
    }

    static String portName(JsonObject airport) {
        String name = str(airport, "airport");
        return str(airport, "name") + (name == null ? "" : name.replace("国际机场", "").replace("机场", ""));
    }

    private static String airlineName(AirlineServer server, String code) {
        for (JsonElement e : server.data.array("airlines")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return code;
    }

    /** The airports of an airport or a city code; refuses an empty or unknown one. */
    private static List<JsonObject> airports(AirlineServer server, String code, String what) throws ApiError {
        if (code == null || code.trim().isEmpty()) {
            throw ApiError.bad("400", "缺少" + what);
        }
        List<JsonObject> airports = new ArrayList<>();
        for (JsonElement e : server.data.array("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(c, "code")) || code.equalsIgnoreCase(str(c, "cityCode"))) {
                airports.add(c);
            }
        }
        if (airports.isEmpty()) {
            throw ApiError.bad("400", what + "不存在: " + code);
        }
        return airports;
    }

    private static JsonObject find(List<JsonObject> airports, String code) {
        for (JsonObject a : airports) {
            if (a.get("code").getAsString().equals(code)) {
                return a;
            }
        }
        return null;
    }

    private static boolean operates(JsonObject flight, int weekday) {
        for (JsonElement d : flight.getAsJsonArray("days")) {
            if (d.getAsInt() == weekday) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate date(String text, String what) throws ApiError {
        if (text == null || text.isEmpty()) {
            throw ApiError.bad("400", "缺少" + what);
        }
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw ApiError.bad("400", what + "格式错误: " + text);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
