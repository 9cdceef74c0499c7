package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Part of the airline server stand-in: its data file, stubs/server/data.json (cities, flight
 * schedules with cabins and fares, holidays, help and notice texts, service providers, seeded
 * users), read once at start. Found from the project folder (the working directory of the build
 * and the tests) or the system property "airline.data".
 */
public class ServerData {
    private final JsonObject root;

    public ServerData(JsonObject root) {
        this.root = root;
    }

    public static ServerData load() {
        String path = System.getProperty("airline.data", "stubs/server/data.json");
        File file = new File(path);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new ServerData(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Data file of the server stand-in not found: " + file.getAbsolutePath(), e);
        }
    }

    public JsonArray array(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    public JsonObject object(String name) {
        JsonElement e = root.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    public int number(String name, int fallback) {
        JsonElement e = root.get(name);
        return e == null ? fallback : e.getAsInt();
    }
}
