package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the airline server stand-in: the base data that the app's DataUtil downloads at start
 * for the passenger forms. The nationality list (/api/countries) in groups by the first letter of
 * each country's spelling, letters in order, each group [{"ASC": letter, "countries": [...]}] with
 * the countries as the app's CountryVo (nationalityType, nationalityName, fullSpelling, sortAsc,
 * ifVaild "0"); and the frequent-flyer programmes (/api/ffps: code, name, regularExpression). From
 * data.json's "countries" and "ffpPrograms".
 */
public class BaseDataArea implements Area {

    @Override
    public void register(AirlineServer server) {
        server.route("GET", "/api/countries", this::countries);
        server.route("GET", "/api/ffps", call -> call.server.data.array("ffpPrograms"));
    }

    private Object countries(Call call) {
        TreeMap<String, List<Map<String, String>>> groups = new TreeMap<>();
        for (JsonElement e : call.server.data.array("countries")) {
            JsonObject c = e.getAsJsonObject();
            String spelling = c.get("spelling").getAsString();
            String letter = spelling.substring(0, 1).toUpperCase();
            Map<String, String> country = new LinkedHashMap<>();
            country.put("nationalityType", c.get("code").getAsString());
            country.put("nationalityName", c.get("name").getAsString());
            country.put("fullSpelling", spelling);
            country.put("sortAsc", letter);
            country.put("ifVaild", "0");
            groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(country);
        }
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, String>>> group : groups.entrySet()) {
            group.getValue().sort((a, b) -> a.get("fullSpelling").compareTo(b.get("fullSpelling")));
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("ASC", group.getKey());
            g.put("countries", group.getValue());
            answer.add(g);
        }
        return answer;
    }
}
