/*
 * Offsets are fixed at construction; for example, "cd" in "abcdef" gives startL 2 and endL 4.
 */
package zhx.application.bean;

/**
 * 一段可点击文字在整段文字中的起止位置（[startL, endL)）。
 */
public class TextRulesBean {
    private int startL;
    private int endL;

    public TextRulesBean(int startL, int endL) {
        this.startL = startL;
        this.endL = endL;
    }

    public int getStartL() {
        return startL;
    }

    public int getEndL() {
        return endL;
    }
}
