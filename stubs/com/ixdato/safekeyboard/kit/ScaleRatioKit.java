/*
 * Stand-in for com.ixdato.safekeyboard.kit.ScaleRatioKit (the ixdato safe-keyboard SDK, not served by
 * any registry here): scales layout units to pixels; the layout is drawn for a screen 375 units wide.
 */
package com.ixdato.safekeyboard.kit;

public class ScaleRatioKit {

    private static final float LAYOUT_WIDTH = 375f;

    private final float ratio;

    public ScaleRatioKit(KeyboardHelper.ScreenSize screenSize) {
        this.ratio = screenSize.width / LAYOUT_WIDTH;
    }

    public int scale(float units) {
        return Math.round(units * ratio);
    }
}
