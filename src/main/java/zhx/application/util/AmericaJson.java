/*
 * Holds a fixed table of the states as one JSON array string, each entry an object with a "name"
 * and a two-letter "code". Nothing here parses or checks it: whoever reads the constant turns it
 * into objects.
 */
package zhx.application.util;

/**
 * 美国各州（50 个州和哥伦比亚特区）的名称与两字母代码，JSON 数组，SelectAmericaCityActivity 解析为 AmericaBean 列表。
 */
public class AmericaJson {
    /**
     * The pieces are all constants, so Java joins them into one compile-time constant, and classes
     * that use it inline the value: after a change they must be recompiled too. Entries run
     * alphabetically by name, with District of Columbia filed under D. Each object but the last
     * ends with a comma and the last has none, so an added or moved entry must keep that or the
     * array stops being valid JSON. Keep the keys spelled "name" and "code", as every entry has
     * them.
     */
    public static final String america_json = "[" +
            "{\"name\":\"Alabama\",\"code\":\"AL\"}," +
            "{\"name\":\"Alaska\",\"code\":\"AK\"}," +
            "{\"name\":\"Arizona\",\"code\":\"AZ\"}," +
            "{\"name\":\"Arkansas\",\"code\":\"AR\"}," +
            "{\"name\":\"California\",\"code\":\"CA\"}," +
            "{\"name\":\"Colorado\",\"code\":\"CO\"}," +
            "{\"name\":\"Connecticut\",\"code\":\"CT\"}," +
            "{\"name\":\"Delaware\",\"code\":\"DE\"}," +
            "{\"name\":\"District of Columbia\",\"code\":\"DC\"}," +
            "{\"name\":\"Florida\",\"code\":\"FL\"}," +
            "{\"name\":\"Georgia\",\"code\":\"GA\"}," +
            "{\"name\":\"Hawaii\",\"code\":\"HI\"}," +
            "{\"name\":\"Idaho\",\"code\":\"ID\"}," +
            "{\"name\":\"Illinois\",\"code\":\"IL\"}," +
            "{\"name\":\"Indiana\",\"code\":\"IN\"}," +
            "{\"name\":\"Iowa\",\"code\":\"IA\"}," +
            "{\"name\":\"Kansas\",\"code\":\"KS\"}," +
            "{\"name\":\"Kentucky\",\"code\":\"KY\"}," +
            "{\"name\":\"Louisiana\",\"code\":\"LA\"}," +
            "{\"name\":\"Maine\",\"code\":\"ME\"}," +
            "{\"name\":\"Maryland\",\"code\":\"MD\"}," +
            "{\"name\":\"Massachusetts\",\"code\":\"MA\"}," +
            "{\"name\":\"Michigan\",\"code\":\"MI\"}," +
            "{\"name\":\"Minnesota\",\"code\":\"MN\"}," +
            "{\"name\":\"Mississippi\",\"code\":\"MS\"}," +
            "{\"name\":\"Missouri\",\"code\":\"MO\"}," +
            "{\"name\":\"Montana\",\"code\":\"MT\"}," +
            "{\"name\":\"Nebraska\",\"code\":\"NE\"}," +
            "{\"name\":\"Nevada\",\"code\":\"NV\"}," +
            "{\"name\":\"New Hampshire\",\"code\":\"NH\"}," +
            "{\"name\":\"New Jersey\",\"code\":\"NJ\"}," +
            "{\"name\":\"New Mexico\",\"code\":\"NM\"}," +
            "{\"name\":\"New York\",\"code\":\"NY\"}," +
            "{\"name\":\"North Carolina\",\"code\":\"NC\"}," +
            "{\"name\":\"North Dakota\",\"code\":\"ND\"}," +
            "{\"name\":\"Ohio\",\"code\":\"OH\"}," +
            "{\"name\":\"Oklahoma\",\"code\":\"OK\"}," +
            "{\"name\":\"Oregon\",\"code\":\"OR\"}," +
            "{\"name\":\"Pennsylvania\",\"code\":\"PA\"}," +
            "{\"name\":\"Rhode Island\",\"code\":\"RI\"}," +
            "{\"name\":\"South Carolina\",\"code\":\"SC\"}," +
            "{\"name\":\"South Dakota\",\"code\":\"SD\"}," +
            "{\"name\":\"Tennessee\",\"code\":\"TN\"}," +
            "{\"name\":\"Texas\",\"code\":\"TX\"}," +
            "{\"name\":\"Utah\",\"code\":\"UT\"}," +
            "{\"name\":\"Vermont\",\"code\":\"VT\"}," +
            "{\"name\":\"Virginia\",\"code\":\"VA\"}," +
            "{\"name\":\"Washington\",\"code\":\"WA\"}," +
            "{\"name\":\"West Virginia\",\"code\":\"WV\"}," +
            "{\"name\":\"Wisconsin\",\"code\":\"WI\"}," +
            "{\"name\":\"Wyoming\",\"code\":\"WY\"}" +
            "]";
}
