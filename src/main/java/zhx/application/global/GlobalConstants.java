/*
 * Builds every endpoint at call time from the current server address. REST paths get an "/api/"
 * prefix and web pages get an "/h5/" prefix. Because each URL is built on each call, a new server
 * setting applies to the next URL built. If the server address is S, LOGIN() returns S +
 * "/api/login".
 */
package zhx.application.global;

import zhx.application.common.utils.HelperUtil;

/**
 * Addresses of the airline server. Every URL is built on {@link HelperUtil#getSeverUrl()}, so the
 * HELPER_TEST_URL setting points the whole app at another server. REST calls live under
 * "/api", the server's H5 (WebView) pages under "/h5".
 */
public class GlobalConstants {

    /** EventBus code of "a message arrived / the message state changed". */
    public static final Integer MESSAGEEVENT = 1001;

    /**
     * Reads the setting on each call and caches nothing, so the URLs below follow any change to
     * it.
     */
    public static String SERVER_URL() {
        return HelperUtil.getSeverUrl();
    }

    /**
     * The path is given without a leading slash, because the slash is added here; for example,
     * "passengers" becomes S + "/api/passengers".
     */
    private static String api(String path) {
        return SERVER_URL() + "/api/" + path;
    }

    /**
     * Has the same shape as api but uses the "/h5/" prefix, for pages opened in a WebView, e.g.
     * "policy" becomes S + "/h5/policy".
     */
    private static String h5(String path) {
        return SERVER_URL() + "/h5/" + path;
    }

    // ---- start and home ----
    public static String DEVICETOKEN() { return api("devicetoken"); }
    public static String UEL_DATE_CALENDAR() { return api("calendar/holidays"); }
    public static String SEARCH_POP_CONTENT() { return api("notice/pop"); }
    public static String CHECK_PASSWORD() { return api("user/password/age"); }

    // ---- account ----
    public static String LOGIN() { return api("login"); }
    public static String GETLOGINUSER() { return api("user/login"); }
    public static String UPDATEUSERINFO() { return api("user/info"); }
    public static String GETNOTECODE() { return api("user/authcode"); }
    /**
     * This code is for deleting the account and uses its own path, separate from the general code
     * of GETNOTECODE.
     */
    public static String GETAUTHCODE() { return api("user/delete/authcode"); }
    public static String DELETEACCOUNT() { return api("user/delete"); }
    public static String EDIT_PASSWORDNEW() { return api("user/password"); }
    /**
     * CHECKPASSWORD, CHECKPASSWORD2 and URL_CHECK_PWD are three separate password paths under
     * user/password.
     */
    public static String CHECKPASSWORD() { return api("user/password/check"); }
    public static String CHECKPASSWORD2() { return api("user/password/check2"); }
    public static String URL_CHECK_PWD() { return api("user/password/verify"); }
    public static String URL_REGISTER_INIT() { return api("register/init"); }
    public static String REGISTER_IDENTITY() { return api("register"); }
    public static String REGISTER_EMAIL() { return api("register/email"); }
    /**
     * This is the only account entry built with h5, so it is a page and not a REST call.
     */
    public static String ZCXX() { return h5("register/terms"); }

    // ---- passengers, contacts, addresses ----
    public static String PASSENGERS() { return api("passengers"); }
    public static String CONTACTS() { return api("contacts"); }
    public static String POST_ADDRESS() { return api("addresses"); }

    // ---- cities and calendars ----
    public static String CITIES() { return api("cities"); }
    public static String CITIES_DYNAMIC() { return api("cities/dynamic"); }
    public static String UEL_ONE_CALENDAR() { return api("calendar/lowfare"); }
    /**
     * This is the round-trip form of the low-fare calendar, nested under the one-way path.
     */
    public static String UEL_GOBACK_CALENDAR() { return api("calendar/lowfare/roundtrip"); }

    // ---- domestic flights and booking ----
    public static String PRE_SEARCH_FLIGHT() { return api("flights/presearch"); }
    public static String URL_QUERY_HISTORY() { return api("flights/history"); }
    /**
     * Deleting history has its own path under the history path, rather than using a different
     * method on the same URL.
     */
    public static String URL_DELETE_HISTORY() { return api("flights/history/delete"); }
    public static String SEARCH_FLIGHT() { return api("flights/search"); }
    public static String SEARCHMORECABIN() { return api("flights/cabins"); }
    public static String SELECTFLIGHT() { return api("flights/price"); }
    public static String COMMIT_FLIGHT() { return api("orders"); }
    public static String URL_AIRLINE_SUPPORT() { return api("flights/airline/support"); }
    /**
     * This group mixes REST calls with two H5 pages, INSURANCE_DESC and INSURANCE_APP_RETURN.
     */
    public static String INSURANCE_DESC() { return h5("insurance/notice"); }
    public static String CMB_INSURANCE_PAY() { return api("insurance/cmbpay"); }
    public static String INSURANCE_APP_RETURN() { return h5("insurance/return"); }

    // ---- international flights ----
    public static String INTL_FLIGHT_REC_URL() { return api("intl/recommend"); }
    public static String GET_UUID_URL() { return api("intl/uuid"); }

    // ---- H5 (WebView) pages ----
    public static String H5_Login() { return h5("login"); }
    public static String H5_QUERY_Flight() { return h5("flight/query"); }
    public static String H5_ALREADY_Flight() { return h5("flight/selected"); }
    public static String H5_ININT_PAGE_TWO() { return h5("flight/init2"); }
    public static String H5_COMMIT_FLIGHT_ORDER() { return h5("order/commit"); }
    /**
     * This is the only path here that ends in ".action"; it is passed through as written.
     */
    public static String H5_ORDERMANAGE_ORDER_DETAIL() { return h5("orderManage/orderDetail.action"); }
    public static String H5_FLIGHTMANAGE_INIT() { return h5("flightManage/init"); }
    public static String H5_SUCCESSURL_URLLOCATION() { return h5("success"); }
    public static String HELP_CENTER_DETAIL() { return h5("help/detail"); }
    public static String POLICY_INFO() { return h5("policy"); }
    public static String MYKEFU() { return h5("service"); }

    // ---- tickets, check-in, messages ----
    public static String V2_GP_ELE_TICKET() { return api("tickets/verify"); }
    /**
     * Sharing a ticket and verifying one both sit under tickets.
     */
    public static String GP_SHARE_TICKET() { return api("tickets/share"); }
    public static String CHECKININFOLIST() { return api("checkin"); }
    public static String QUERYMSGLIST() { return api("messages"); }

    // ---- service providers ----
    public static String SERVICE_PROVIDER() { return api("providers"); }
    /**
     * Most provider endpoints nest under providers, but SUPPLIER_INFO uses its own top-level
     * suppliers path.
     */
    public static String SEARCH_PROVIDER() { return api("providers/search"); }
    public static String SUPPLIER_INFO() { return api("suppliers"); }
    public static String SERVICE_QUERY_CITYINFO() { return api("providers/cities"); }
    public static String SERVICE_PROVIDER_EVALUATION() { return api("providers/evaluations"); }
    public static String SERVICE_PROVIDER_TAG() { return api("providers/tags"); }
    public static String SERVICE_ADD_MY_EVALUATION() { return api("providers/evaluations/add"); }
    public static String SERVICE_QUERY_EVALUATION_DETAIL() { return api("providers/evaluations/detail"); }
    /**
     * The login code and fast login both sit under providers/login.
     */
    public static String SERVICE_VERIFICATION_CODE() { return api("providers/login/code"); }
    public static String SERVICE_FAST_LOGIN() { return api("providers/login"); }
}
