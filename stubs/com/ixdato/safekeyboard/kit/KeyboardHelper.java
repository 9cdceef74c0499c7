/*
 * Stand-in for com.ixdato.safekeyboard.kit.KeyboardHelper (the ixdato safe-keyboard SDK, not served by
 * any registry here): only its ScreenSize holder, which the first commit's TestFactory fills.
 */
package com.ixdato.safekeyboard.kit;

public class KeyboardHelper {

    public static class ScreenSize {
        public int width;
        public int height;
    }
}
