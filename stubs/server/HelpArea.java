package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the airline server stand-in: the help centre's H5 pages. HELP_CENTER_DETAIL with "id"
 * answers a help topic (MessageArea routes that path and hands such calls to {@link #topic}; with
 * "announcementId" it answers a service announcement); POLICY_INFO answers the policy information
 * page. Both are HTML pages for the app's WebViews.
 */
public class HelpArea implements Area {

    @Override
    public void register(AirlineServer server) {
        server.route("GET", "/h5/policy", this::policy);
    }

    /** The page of the help topic whose id is the call's "id". */
    static Object topic(Call call) throws ApiError {
        String id = call.param("id");
        if (id.isEmpty()) {
            throw ApiError.bad("400", "缺少帮助编号");
        }
        for (JsonElement e : call.server.data.array("help")) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(StartArea.string(item, "id"))) {
                return page(StartArea.string(item, "title"), StartArea.string(item, "content"));
            }
        }
        throw new ApiError(404, "404", "没有这条帮助: " + id);
    }

    private Object policy(Call call) {
        JsonObject policy = call.server.data.object("policy");
        return page(StartArea.string(policy, "title"), StartArea.string(policy, "content"));
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h3>" + escape(title) + "</h3><p>" + escape(content) + "</p></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
