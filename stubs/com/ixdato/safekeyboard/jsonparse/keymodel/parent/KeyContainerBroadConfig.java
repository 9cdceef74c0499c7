/*
 * Stand-in for com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig (the ixdato
 * safe-keyboard SDK, not served by any registry here): one page of keys.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

import java.util.List;

public class KeyContainerBroadConfig {

    private List<KeyConfig> keys;

    public List<KeyConfig> getKeys() {
        return keys;
    }
}
