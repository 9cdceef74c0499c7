/*
 * Holds one US state's name and code; Serializable, with getters only and no setters.
 */
package zhx.application.bean;

import java.io.Serializable;

/**
 * 美国的一个州：名称和两字母代码（下单时作为乘机人在美地址的州提交）。
 */
public class AmericaBean implements Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
