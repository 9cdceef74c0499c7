/*
 * A read-only frequent-flyer program entry; regularExpression is kept as a raw pattern string for
 * checking that program's card numbers.
 */
package zhx.application.bean.appupdate;

import java.io.Serializable;

/**
 * 常客卡计划：代码、名称，和卡号的校验正则。
 */
public class FfpInfo implements Serializable {
    private String code;
    private String name;
    private String regularExpression;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRegularExpression() {
        return regularExpression;
    }
}
