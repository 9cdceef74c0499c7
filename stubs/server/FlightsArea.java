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
 * round number in "times"; the same round of the same search asked again by the device within that
 * interval (a double submit) is refused as "重复请求".
 * <p>
 * The cabin choice of an international itinerary: SEARCHMORECABIN answers all its fares
 * (PostionResopnse), SELECTFLIGHT the travel plan of the chosen fare (PriceResponse). An itinerary
 * is named by firstSegmentKey "flightNo/yyyy-MM-dd~condition~airline" (the outbound flight) and
 * flightsKey "flightNo/yyyy-MM-dd" (the return flight, empty one way); a fare pairs the cabins of
 * the same class and rank on both flights, its priceKey "cabin/cabin". A stale or unknown key
 * answers an errorMessage in the body, as the screen reads it.
 */
public class FlightsArea implements Area {
    static final String POLL_MILLIS = "1000";
    static final String POLL_ROUNDS = "2";

    /** Per device: the last search round asked (its body) and when. */
    private final Map<String, Object[]> lastRound = new ConcurrentHashMap<>();

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/flights/search", this::search);
        server.route("POST", "/api/flights/cabins", this::moreCabins);
        server.route("POST", "/api/flights/price", this::selectPrice);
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
        // the same round of the same search again within the poll interval is a double submit
        String round = request.toString();
        String deviceToken = call.header("DeviceToken");
        long now = System.currentTimeMillis();
        synchronized (lastRound) {
            Object[] last = lastRound.get(deviceToken);
            if (last != null && round.equals(last[0]) && now - (Long) last[1] < Long.parseLong(POLL_MILLIS)) {
                throw ApiError.bad("409", "重复请求");
            }
            lastRound.put(deviceToken, new Object[]{round, now});
        }
        String airline = str(request, "airline");
        if (!domestic(from) || !domestic(to)) {
            return reservations(call.server, from, to, depDate, arrDate);
        }
        List<Map<String, Object>> trips = new ArrayList<>();
        trips.add(trip(call.server, from, to, depDate, airline));
        if (((List<?>) trips.get(0).get("flights")).isEmpty()) {
            trips.clear();   // no flight that day: no trips, which the list shows as "no flights"
        } else if (roundTrip) {
            trips.add(trip(call.server, to, from, arrDate, airline));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("trips", trips);
        answer.put("time", POLL_MILLIS);
        answer.put("count", POLL_ROUNDS);
        return answer;
    }

    private static boolean domestic(List<JsonObject> airports) {
        for (JsonObject a : airports) {
            if (!"China".equals(str(a, "country"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * An international route answers in the reservation list's shape: one way, the itineraries of
     * the day (DepartureFlightResponseV2: flightInfo.firstSegments, each with its keys, lowest
     * price and face price and its fares); a round trip, every outbound flight with every return
     * flight (DesFlightResponse: firstSegment.flights, each with both segments and their fares).
     */
    private Map<String, Object> reservations(AirlineServer server, List<JsonObject> from, List<JsonObject> to,
                                             LocalDate depDate, LocalDate arrDate) {
        List<JsonObject> out = international(server, from, to, depDate);
        Map<String, Object> answer = new LinkedHashMap<>();
        String condition = str(from.get(0), "cityCode") + "-" + str(to.get(0), "cityCode") + "-" + (arrDate == null ? "S" : "R");
        answer.put("conditionStr", condition);
        if (arrDate == null) {
            List<Map<String, Object>> itineraries = new ArrayList<>();
            for (JsonObject f : out) {
                List<JsonObject> legs = new ArrayList<>();
                legs.add(f);
                List<Map<String, Object>> fares = fares(legs);
                if (fares.isEmpty()) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("firstSegmentKey", str(f, "flightNo") + "/" + depDate);
                item.put("flightsKey", "");
                item.put("airlineCode", str(f, "airline"));
                item.put("lowestPrice", fares.get(0).get("gpPrice"));
                item.put("lowestFDPrice", fares.get(0).get("fdPrice"));
                item.put("firstSegment", segment(server, f, depDate));
                Map<String, Object> flights = new LinkedHashMap<>();
                flights.put("prices", fares);
                List<Map<String, Object>> flightList = new ArrayList<>();
                flightList.add(flights);
                item.put("flights", flightList);
                itineraries.add(item);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("firstSegments", itineraries);
            answer.put("flightInfo", info);
            return answer;
        }
        List<JsonObject> back = international(server, to, from, arrDate);
        List<Map<String, Object>> pairs = new ArrayList<>();
        for (JsonObject f : out) {
            for (JsonObject b : back) {
                List<JsonObject> legs = new ArrayList<>();
                legs.add(f);
                legs.add(b);
                List<Map<String, Object>> fares = fares(legs);
                if (fares.isEmpty()) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("firstSegmentKey", str(f, "flightNo") + "/" + depDate);
                item.put("flightsKey", str(b, "flightNo") + "/" + arrDate);
                List<Map<String, Object>> segments = new ArrayList<>();
                segments.add(segment(server, f, depDate));
                segments.add(segment(server, b, arrDate));
                item.put("segments", segments);
                item.put("prices", fares);
                pairs.add(item);
            }
        }
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("flights", pairs);
        answer.put("firstSegment", first);
        return answer;
    }

    private static List<JsonObject> international(AirlineServer server, List<JsonObject> from, List<JsonObject> to, LocalDate day) {
        List<JsonObject> flights = new ArrayList<>();
        if (day.isBefore(LocalDate.now())) {
            return flights;
        }
        for (JsonElement e : server.data.array("internationalFlights")) {
            JsonObject f = e.getAsJsonObject();
            if (find(from, str(f, "dep")) != null && find(to, str(f, "arr")) != null && operates(f, day.getDayOfWeek().getValue())) {
                flights.add(f);
            }
        }
        flights.sort((a, b) -> str(a, "depTime").compareTo(str(b, "depTime")));
        return flights;
    }

    /** A direct segment of one flight (transMark "0"). */
    private static Map<String, Object> segment(AirlineServer server, JsonObject f, LocalDate day) {
        int offset = f.has("arrDayOffset") ? f.get("arrDayOffset").getAsInt() : 0;
        Map<String, Object> vo = flightVO(server, f, airport(server, str(f, "dep")), airport(server, str(f, "arr")), day, day.plusDays(offset));
        Map<String, Object> seg = new LinkedHashMap<>(vo);
        seg.put("addDays", String.valueOf(offset));
        seg.put("transMark", "0");
        List<Map<String, Object>> vos = new ArrayList<>();
        vos.add(vo);
        seg.put("flightVOs", vos);
        seg.put("transInfos", new ArrayList<>());
        return seg;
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

    private Object moreCabins(Call call) throws ApiError {
        call.device();
        List<JsonObject> legs = new ArrayList<>();
        List<LocalDate> days = new ArrayList<>();
        String error = itinerary(call, legs, days);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (error != null) {
            answer.put("errorMessage", error);
            return answer;
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("prices", fares(legs));
        answer.put("iFlightsVO", vo);
        return answer;
    }

    private Object selectPrice(Call call) throws ApiError {
        call.user();
        List<JsonObject> legs = new ArrayList<>();
        List<LocalDate> days = new ArrayList<>();
        String error = itinerary(call, legs, days);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (error != null) {
            answer.put("errorMessage", error);
            return answer;
        }
        String priceKey = call.field("priceKey");
        Map<String, Object> fare = null;
        for (Map<String, Object> f : fares(legs)) {
            if (f.get("priceKey").equals(priceKey)) {
                fare = f;
            }
        }
        if (fare == null) {
            answer.put("errorMessage", "所选舱位已售完，请重新选择");
            return answer;
        }
        String[] cabinCodes = priceKey.split("/");
        int base = 0;
        int tax = 0;
        List<Map<String, Object>> segments = new ArrayList<>();
        for (int i = 0; i < legs.size(); i++) {
            JsonObject f = legs.get(i);
            JsonObject c = cabinOf(f, cabinCodes[i]);
            base += c.get("price").getAsInt();
            tax += c.has("tax") ? c.get("tax").getAsInt() : 0;
            JsonObject dep = airport(call.server, str(f, "dep"));
            JsonObject arr = airport(call.server, str(f, "arr"));
            LocalDate arrDay = days.get(i).plusDays(f.has("arrDayOffset") ? f.get("arrDayOffset").getAsInt() : 0);
            Map<String, Object> vo = flightVO(call.server, f, dep, arr, days.get(i), arrDay);
            Map<String, String> cabin = new LinkedHashMap<>();
            cabin.put("serviceLevel", str(c, "cabinClass").replace("舱", ""));
            cabin.put("seatCode", str(c, "cabin"));
            cabin.put("refundInfo", str(c, "refund"));
            vo.put("cabin", cabin);
            List<Map<String, Object>> vos = new ArrayList<>();
            vos.add(vo);
            Map<String, Object> seg = new LinkedHashMap<>(vo);
            seg.remove("cabin");
            seg.put("transMark", "0");
            seg.put("flightVOs", vos);
            seg.put("transInfos", new ArrayList<>());
            segments.add(seg);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("baseFare", base);
        detail.put("taxCN", 0);
        detail.put("taxYQ", 0);
        detail.put("taxOther", tax);
        detail.put("totalPrice", base + tax);
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("single", legs.size() == 1);
        boolean toUsa = false;
        for (JsonObject f : legs) {
            JsonObject arr = airport(call.server, str(f, "arr"));
            toUsa |= arr != null && "United States".equals(str(arr, "country"));
        }
        plan.put("is2USA", toUsa);
        plan.put("airline", str(legs.get(0), "airline"));
        plan.put("airlineName", airlineName(call.server, str(legs.get(0), "airline")));
        plan.put("priceDetail", detail);
        plan.put("segments", segments);
        plan.put("psgNotices", new ArrayList<>());
        answer.put("travelPlan", plan);
        answer.put("insuranceProducts", new ArrayList<>());
        answer.put("contactInfos", new ArrayList<>());
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("postPay", "");
        answer.put("postInfo", post);
        answer.put("priceChange", "0");
        BookingArea.priced(call, answer);
        return answer;
    }

    /**
     * Finds the itinerary's flights and days from its keys; the reason as an error message when
     * they name no operating international flight, a past day or another airline.
     */
    private static String itinerary(Call call, List<JsonObject> legs, List<LocalDate> days) throws ApiError {
        String first = call.field("firstSegmentKey");
        String[] parts = first == null ? new String[0] : first.split("~", -1);
        String back = call.field("flightsKey");
        List<String> keys = new ArrayList<>();
        keys.add(parts.length > 0 ? parts[0] : "");
        if (back != null && !back.isEmpty()) {
            keys.add(back);
        }
        for (String key : keys) {
            String[] k = key.split("/");
            JsonObject flight = null;
            LocalDate day;
            try {
                day = LocalDate.parse(k.length > 1 ? k[1] : "");
            } catch (DateTimeParseException e) {
                return "航班信息有误，请重新查询";
            }
            for (JsonElement e : call.server.data.array("internationalFlights")) {
                if (str(e.getAsJsonObject(), "flightNo").equals(k[0])) {
                    flight = e.getAsJsonObject();
                }
            }
            if (flight == null || !operates(flight, day.getDayOfWeek().getValue()) || day.isBefore(LocalDate.now())) {
                return "航班已失效，请重新查询";
            }
            legs.add(flight);
            days.add(day);
        }
        if (parts.length > 2 && !parts[2].isEmpty() && !parts[2].equals(str(legs.get(0), "airline"))) {
            return "航班信息有误，请重新查询";
        }
        return null;
    }

    /** The fares: per cabin rank of the outbound flight, with the return's cabin of the same class and rank. */
    private static List<Map<String, Object>> fares(List<JsonObject> legs) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (JsonElement ce : legs.get(0).getAsJsonArray("cabins")) {
            JsonObject c = ce.getAsJsonObject();
            List<JsonObject> cabins = new ArrayList<>();
            cabins.add(c);
            for (int i = 1; i < legs.size(); i++) {
                JsonObject match = sameRank(legs.get(0), c, legs.get(i));
                if (match == null) {
                    break;
                }
                cabins.add(match);
            }
            if (cabins.size() < legs.size()) {
                continue;
            }
            int gp = 0;
            int fd = 0;
            int seats = Integer.MAX_VALUE;
            StringBuilder key = new StringBuilder();
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < cabins.size(); i++) {
                JsonObject cabin = cabins.get(i);
                gp += cabin.get("price").getAsInt();
                fd += dearest(legs.get(i), str(cabin, "cabinClass"));
                seats = Math.min(seats, cabin.get("seats").getAsInt());
                key.append(i == 0 ? "" : "/").append(str(cabin, "cabin"));
                Map<String, String> m = new LinkedHashMap<>();
                m.put("flightNumber", str(legs.get(i), "flightNo"));
                m.put("serviceLevel", str(cabin, "cabinClass").replace("舱", ""));
                m.put("seatCode", str(cabin, "cabin"));
                m.put("refundInfo", str(cabin, "refund"));
                list.add(m);
            }
            if (seats <= 0) {
                continue;
            }
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("priceKey", key.toString());
            price.put("gpPrice", String.valueOf(gp));
            price.put("fdPrice", String.valueOf(fd));
            price.put("leftTicketNum", seats >= 9 ? "A" : String.valueOf(seats));
            price.put("cabins", list);
            prices.add(price);
        }
        prices.sort((a, b) -> Integer.compare(Integer.parseInt((String) a.get("gpPrice")), Integer.parseInt((String) b.get("gpPrice"))));
        return prices;
    }

    private static JsonObject sameRank(JsonObject flight, JsonObject cabin, JsonObject other) {
        int rank = 0;
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (e.getAsJsonObject() == cabin) {
                break;
            }
            if (str(e.getAsJsonObject(), "cabinClass").equals(str(cabin, "cabinClass"))) {
                rank++;
            }
        }
        List<JsonObject> same = new ArrayList<>();
        for (JsonElement e : other.getAsJsonArray("cabins")) {
            if (str(e.getAsJsonObject(), "cabinClass").equals(str(cabin, "cabinClass"))) {
                same.add(e.getAsJsonObject());
            }
        }
        return same.isEmpty() ? null : same.get(Math.min(rank, same.size() - 1));
    }

    private static int dearest(JsonObject flight, String cabinClass) {
        int max = 0;
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (cabinClass.equals(str(e.getAsJsonObject(), "cabinClass"))) {
                max = Math.max(max, e.getAsJsonObject().get("price").getAsInt());
            }
        }
        return max;
    }

    private static JsonObject cabinOf(JsonObject flight, String code) {
        for (JsonElement e : flight.getAsJsonArray("cabins")) {
            if (code.equals(str(e.getAsJsonObject(), "cabin"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> flightVO(AirlineServer server, JsonObject f, JsonObject dep, JsonObject arr,
                                                LocalDate day, LocalDate arrDay) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("airlineCode", str(f, "airline"));
        vo.put("airlineName", airlineName(server, str(f, "airline")));
        vo.put("flightNumber", str(f, "flightNo"));
        vo.put("depCity", dep == null ? str(f, "dep") : str(dep, "name"));
        vo.put("arrCity", arr == null ? str(f, "arr") : str(arr, "name"));
        vo.put("depTerminal", str(f, "depTerminal") == null ? "" : str(f, "depTerminal"));
        vo.put("arrTerminal", str(f, "arrTerminal") == null ? "" : str(f, "arrTerminal"));
        vo.put("depDate", day.toString());
        vo.put("arrDate", arrDay.toString());
        vo.put("depTime", str(f, "depTime"));
        vo.put("arrTime", str(f, "arrTime"));
        vo.put("craf", str(f, "aircraft"));
        vo.put("meal", "Y");
        vo.put("stopNum", String.valueOf(f.has("stops") ? f.get("stops").getAsInt() : 0));
        return vo;
    }

    private static JsonObject airport(AirlineServer server, String code) {
        for (JsonElement e : server.data.array("cities")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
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
