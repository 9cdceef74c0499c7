package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Part of the airline server stand-in: the account. Log in (sessions end when the same device logs
 * in again, when the password changes, when the account is closed, or when they time out), the
 * user's info, codes sent to a phone or e-mail address and checked when it is bound, password
 * check and change, closing the account, and the two register steps (identity, then e-mail and
 * password).
 * <p>
 * A code "sent" lands in the table "outbox" under the address (phone or e-mail) it went to; that
 * is where a test or a look with curl reads it.
 */
public class AccountArea implements Area {

    /** How long a code sent to a phone or an e-mail address stays valid. */
    static final long CODE_MILLIS = 10L * 60 * 1000;

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The certificate types a user may register with (code, name). */
    private static final String[][] CERT_TYPES = {
            {"sfz", "身份证"}, {"hz", "护照"}, {"HO", "港澳居民往来内地通行证"},
            {"TB", "台湾居民往来内地通行证"}, {"yj", "外国人永久居留证"},
            {"RPHK", "港澳居民居住证"}, {"RPTW", "台湾居民居住证"},
    };

    @Override
    public void register(AirlineServer server) {
        server.route("POST", "/api/login", this::login);
        server.route("POST", "/api/user/login", this::loginUser);
        server.route("POST", "/api/user/authcode", this::sendCode);
        server.route("POST", "/api/user/info", this::bind);
        server.route("POST", "/api/user/password", this::editPassword);
        server.route("POST", "/api/user/password/check", this::checkPassword);
        server.route("POST", "/api/user/password/check2", this::checkPassword2);
        server.route("POST", "/api/user/delete/authcode", this::sendDeleteCode);
        server.route("POST", "/api/user/delete", this::deleteAccount);
        server.route("POST", "/api/register/init", this::registerInit);
        server.route("POST", "/api/register", this::registerIdentity);
        server.route("POST", "/api/register/email", this::registerEmail);
        server.route("GET", "/h5/register/terms", this::terms);
    }

    // ---- log in ----

    /**
     * Logs in with the account name, phone or e-mail and the password. Gives the AccessToken, the
     * user's ids and bound phone. An earlier session of the same device ends.
     */
    private Object login(Call call) throws ApiError {
        call.device();
        String account = call.field("userName");
        String password = call.field("password");
        if (empty(account) || empty(password)) {
            throw ApiError.bad("100001", "用户名和密码不能为空");
        }
        JsonObject user = findUser(call.server.state, account);
        if (user == null || !password.equals(string(user, "password"))) {
            throw ApiError.bad("100002", "用户名或密码错误");
        }
        String deviceToken = call.header("DeviceToken");
        call.server.state.sessions.values().removeIf(s -> deviceToken.equals(s.deviceToken));
        String userId = string(user, "userId");
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("accessToken", call.server.state.login(userId, deviceToken));
        answer.put("userId", userId);
        answer.put("personalToken", personalToken(user));
        answer.put("mobile", orEmpty(string(user, "mobile")));
        return answer;
    }

    /** The logged-in user (GETLOGINUSER); the name sent must be one of this user's names. */
    private Object loginUser(Call call) throws ApiError {
        JsonObject user = call.user();
        String name = call.field("userName");
        if (name != null && !isNameOf(user, name)) {
            throw new ApiError(403, "3", "非法访问");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("userId", string(user, "userId"));
        answer.put("personalToken", personalToken(user));
        answer.put("mobile", orEmpty(string(user, "mobile")));
        answer.put("email", orEmpty(string(user, "email")));
        return answer;
    }

    // ---- codes, binding a phone or e-mail ----

    /**
     * Sends a 6-digit code to a phone (authCodeType "mobile") or an e-mail address ("email"), for
     * the logged-in user whose personalToken is sent, or, while registering (e-mail only, no
     * login), for the identity step whose token is sent as personalToken.
     */
    private Object sendCode(Call call) throws ApiError {
        call.device();
        String type = call.field("authCodeType");
        String personalToken = call.field("personalToken");
        String owner;
        JsonObject pending = personalToken == null ? null : identities(call).get(personalToken);
        if (pending != null && "email".equals(type)) {
            owner = personalToken;
        } else if (empty(call.header("AccessToken"))) {
            throw ApiError.bad("400040", "注册信息已失效，请重新注册");
        } else {
            JsonObject user = call.user();
            if (personalToken == null || !personalToken.equals(personalToken(user))) {
                throw new ApiError(403, "3", "非法访问");
            }
            owner = string(user, "userId");
        }
        String address;
        Map<String, String> answer = new LinkedHashMap<>();
        if ("email".equals(type)) {
            address = call.field("email");
            if (empty(address) || !EMAIL.matcher(address).matches()) {
                throw ApiError.bad("400021", "邮箱地址格式错误");
            }
            if (usedByOther(call.server.state, "email", address, owner)) {
                throw ApiError.bad("400022", "该邮箱已被其他账号使用");
            }
            answer.put("emailAuthCodeID", issueCode(call, owner, type, address));
            answer.put("email", address);
        } else if ("mobile".equals(type)) {
            address = call.field("mobile");
            if (empty(address) || !PHONE.matcher(address).matches()) {
                throw ApiError.bad("400023", "手机号格式错误");
            }
            if (usedByOther(call.server.state, "mobile", address, owner)) {
                throw ApiError.bad("400024", "该手机号已被其他账号使用");
            }
            answer.put("mobileAuthCodeID", issueCode(call, owner, type, address));
            answer.put("mobile", address);
        } else {
            throw ApiError.bad("400", "请求格式错误");
        }
        return answer;
    }

    /** Binds the phone or e-mail address a code was sent to, once the code is shown. */
    private Object bind(Call call) throws ApiError {
        JsonObject user = call.user();
        String userId = string(user, "userId");
        if (!userId.equals(call.field("id")) || !personalToken(user).equals(call.field("personalToken"))) {
            throw new ApiError(403, "3", "非法访问");
        }
        String type = call.field("authCodeType");
        String address;
        if ("email".equals(type)) {
            address = takeCode(call, userId, type, call.field("emailAuthCodeID"), call.field("emailAuthCode"));
        } else if ("mobile".equals(type)) {
            address = takeCode(call, userId, type, call.field("mobileAuthCodeID"), call.field("mobileAuthCode"));
        } else {
            throw ApiError.bad("400", "请求格式错误");
        }
        if (usedByOther(call.server.state, type, address, userId)) {
            throw ApiError.bad("email".equals(type) ? "400022" : "400024",
                    "email".equals(type) ? "该邮箱已被其他账号使用" : "该手机号已被其他账号使用");
        }
        user.addProperty(type, address);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("mobile", orEmpty(string(user, "mobile")));
        answer.put("email", orEmpty(string(user, "email")));
        return answer;
    }

    // ---- password ----

    /**
     * Changes the password of the named account, given the current one (no login needed: the
     * password-age prompt sends the user here). Every session of the user ends.
     */
    private Object editPassword(Call call) throws ApiError {
        call.device();
        JsonObject user = findUser(call.server.state, orEmpty(call.field("userName")));
        if (user == null) {
            throw ApiError.bad("400031", "用户不存在");
        }
        if (!string(user, "password").equals(call.field("oldPassword"))) {
            throw ApiError.bad("400032", "原密码错误");
        }
        String newPassword = call.field("newPassword");
        if (newPassword == null || !PASSWORD.matcher(newPassword).matches()) {
            throw ApiError.bad("400033", "新密码须为6-16位字母和数字组合");
        }
        if (newPassword.equals(call.field("oldPassword"))) {
            throw ApiError.bad("400034", "新旧密码不能相同");
        }
        user.addProperty("password", newPassword);
        user.addProperty("passwordChanged", LocalDate.now().toString());
        endSessions(call.server.state, string(user, "userId"));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("success", "success");
        return answer;
    }

    /** Checks the logged-in user's password before the phone or e-mail is changed. */
    private Object checkPassword(Call call) throws ApiError {
        JsonObject user = call.user();
        if (!string(user, "userId").equals(call.field("id")) || !personalToken(user).equals(call.field("personalToken"))) {
            throw new ApiError(403, "3", "非法访问");
        }
        if (!string(user, "password").equals(call.field("password"))) {
            throw ApiError.bad("400030", "密码错误，请重新输入");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("result", "0");
        return answer;
    }

    /** Checks the logged-in user's password before the account is closed: statusCode "0" if right. */
    private Object checkPassword2(Call call) throws ApiError {
        JsonObject user = call.user();
        boolean right = string(user, "password").equals(call.field("password"));
        return status(right, "密码错误，请重新输入");
    }

    // ---- closing the account ----

    /** Sends the code that closes the account to the user's e-mail ("email") or phone ("tel"). */
    private Object sendDeleteCode(Call call) throws ApiError {
        JsonObject user = call.user();
        String loginType = call.field("loginType");
        String address = "email".equals(loginType) ? string(user, "email")
                : "tel".equals(loginType) ? string(user, "mobile") : null;
        if (empty(address)) {
            return status(false, "email".equals(loginType) ? "账号未绑定邮箱" : "账号未绑定手机");
        }
        issueCode(call, string(user, "userId"), "delete", address);
        return status(true, null);
    }

    /** Closes the account when the code sent for it is given; its sessions end. */
    private Object deleteAccount(Call call) throws ApiError {
        JsonObject user = call.user();
        String userId = string(user, "userId");
        String code = call.field("code");
        Map<String, Object> codes = codes(call);
        String found = null;
        for (Map.Entry<String, Object> e : codes.entrySet()) {
            JsonObject c = (JsonObject) e.getValue();
            if (userId.equals(string(c, "owner")) && "delete".equals(string(c, "type"))
                    && string(c, "code").equals(code) && c.get("expiresAt").getAsLong() > System.currentTimeMillis()) {
                found = e.getKey();
            }
        }
        if (found == null) {
            return status(false, "验证码错误或已过期");
        }
        codes.remove(found);
        call.server.state.users.remove(userId);
        endSessions(call.server.state, userId);
        return status(true, null);
    }

    // ---- registering ----

    /** The certificate types to register with. */
    private Object registerInit(Call call) {
        List<Map<String, String>> answer = new ArrayList<>();
        for (String[] t : CERT_TYPES) {
            Map<String, String> type = new LinkedHashMap<>();
            type.put("identityKind", t[0]);
            type.put("identityName", t[1]);
            answer.add(type);
        }
        return answer;
    }

    /**
     * First register step: the person (surname, given name, certificate, issuing bank) and the
     * captcha token. Gives the identityToken the e-mail step carries.
     */
    private Object registerIdentity(Call call) throws ApiError {
        call.device();
        if (empty(call.field("token"))) {
            throw ApiError.bad("400007", "请先完成验证");
        }
        String name = call.field("name");
        String name2 = call.field("name2");
        if (empty(name) && empty(name2)) {
            throw ApiError.bad("400008", "姓名不能为空");
        }
        if (empty(name)) {
            throw ApiError.bad("400133", "姓不能为空");
        }
        if (empty(name2)) {
            throw ApiError.bad("400134", "名不能为空");
        }
        if ((name + name2).length() > 18) {
            throw ApiError.bad("400009", "姓名过长");
        }
        String certType = call.field("certType");
        String certNum = call.field("certNum");
        boolean knownType = false;
        for (String[] t : CERT_TYPES) {
            knownType |= t[0].equals(certType);
        }
        if (!knownType || empty(certNum)) {
            throw ApiError.bad("400010", "证件信息有误");
        }
        for (JsonObject user : call.server.state.users.values()) {
            if (certNum.equalsIgnoreCase(string(user, "certNo"))) {
                throw ApiError.bad("400010", "该证件已注册");
            }
        }
        if (empty(call.field("bankCode"))) {
            throw ApiError.bad("400011", "发卡行不能为空");
        }
        JsonObject pending = call.json().deepCopy();
        pending.remove("token");
        pending.addProperty("expiresAt", System.currentTimeMillis() + ServerState.SESSION_MILLIS);
        String identityToken = ServerState.token();
        identities(call).put(identityToken, pending);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("identityToken", identityToken);
        return answer;
    }

    /**
     * Second register step: the e-mail address (proved by its code) becomes the new account, with
     * the password. The account has no phone yet.
     */
    private Object registerEmail(Call call) throws ApiError {
        call.device();
        String identityToken = call.field("identityToken");
        JsonObject pending = identityToken == null ? null : identities(call).get(identityToken);
        if (pending == null || pending.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            throw ApiError.bad("400040", "注册信息已失效，请重新注册");
        }
        String email = takeCode(call, identityToken, "email", call.field("emailAuthCodeID"), call.field("emailAuthCode"));
        if (!email.equals(call.field("email"))) {
            throw ApiError.bad("400020", "验证码错误或已过期");
        }
        if (findUser(call.server.state, email) != null) {
            throw ApiError.bad("400022", "该邮箱已被其他账号使用");
        }
        String password = call.field("password");
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw ApiError.bad("400042", "密码须为6-16位字母和数字组合");
        }
        String userId;
        do {
            userId = "U" + (10000 + RANDOM.nextInt(90000));
        } while (call.server.state.users.containsKey(userId));
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("userName", email);
        user.addProperty("mobile", "");
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", string(pending, "name") + string(pending, "name2"));
        user.addProperty("certType", string(pending, "certType"));
        user.addProperty("certNo", string(pending, "certNum"));
        user.addProperty("bankCode", string(pending, "bankCode"));
        user.addProperty("passwordChanged", LocalDate.now().toString());
        call.server.state.users.put(userId, user);
        identities(call).remove(identityToken);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("userName", email);
        return answer;
    }

    /** The register terms and privacy page (ZCXX). */
    private Object terms(Call call) {
        return "<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                + "<h3>注册协议与隐私政策</h3>"
                + "<p>注册时提供的姓名、证件号码、发卡行和邮箱仅用于核实身份、出票和通知，不会提供给第三方。</p>"
                + "<p>注销账号后，账号信息即被删除。</p></body></html>";
    }

    // ---- helpers ----

    /** The user whose account name, phone or e-mail this is. */
    public static JsonObject findUser(ServerState state, String account) {
        for (JsonObject user : state.users.values()) {
            if (isNameOf(user, account)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isNameOf(JsonObject user, String name) {
        return !empty(name) && (name.equals(string(user, "userName")) || name.equals(string(user, "mobile"))
                || name.equalsIgnoreCase(orEmpty(string(user, "email"))));
    }

    private static boolean usedByOther(ServerState state, String field, String address, String owner) {
        for (JsonObject user : state.users.values()) {
            if (!string(user, "userId").equals(owner) && address.equalsIgnoreCase(orEmpty(string(user, field)))) {
                return true;
            }
        }
        return false;
    }

    /** The user's personalToken, made on first need and kept with the user. */
    private static String personalToken(JsonObject user) {
        String token = string(user, "personalToken");
        if (token == null) {
            token = ServerState.token();
            user.addProperty("personalToken", token);
        }
        return token;
    }

    private static void endSessions(ServerState state, String userId) {
        state.sessions.values().removeIf(s -> userId.equals(s.userId));
    }

    private static Map<String, Object> codes(Call call) {
        return call.server.state.table("authcodes");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map<String, JsonObject> identities(Call call) {
        return (Map) call.server.state.table("identities");
    }

    /** Makes a code for the owner, "sends" it to the address (the outbox) and gives its id. */
    private static String issueCode(Call call, String owner, String type, String address) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String id = ServerState.token();
        JsonObject c = new JsonObject();
        c.addProperty("owner", owner);
        c.addProperty("type", type);
        c.addProperty("address", address);
        c.addProperty("code", code);
        c.addProperty("expiresAt", System.currentTimeMillis() + CODE_MILLIS);
        codes(call).put(id, c);
        call.server.state.table("outbox").put(address, code);
        return id;
    }

    /** Checks a code by its id and uses it up; gives the address it was sent to. */
    private static String takeCode(Call call, String owner, String type, String id, String code) throws ApiError {
        JsonObject c = id == null ? null : (JsonObject) codes(call).get(id);
        if (c == null || !owner.equals(string(c, "owner")) || !type.equals(string(c, "type"))
                || c.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            throw ApiError.bad("400020", "验证码错误或已过期");
        }
        if (!string(c, "code").equals(code)) {
            throw ApiError.bad("400020", "验证码错误");
        }
        codes(call).remove(id);
        return string(c, "address");
    }

    private static Map<String, String> status(boolean ok, String errorMessage) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("statusCode", ok ? "0" : "1");
        answer.put("errorMessage", ok ? "" : errorMessage);
        return answer;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
