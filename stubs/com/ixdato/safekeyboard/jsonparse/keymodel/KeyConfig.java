/*
 * Stand-in for com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig (the ixdato safe-keyboard SDK, not
 * served by any registry here): one key, its label and its frame in layout units (see ScaleRatioKit).
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

public class KeyConfig {

    public String text;
    public float x;
    public float y;
    public float width;
    public float height;
}
