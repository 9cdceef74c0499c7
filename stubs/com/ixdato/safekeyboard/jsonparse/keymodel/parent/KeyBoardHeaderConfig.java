/*
 * Stand-in for com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig (the ixdato
 * safe-keyboard SDK, not served by any registry here): the keyboard's header row; hidden 0 shows it.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel.parent;

import com.ixdato.safekeyboard.jsonparse.keymodel.KeyConfig;

import java.util.List;

public class KeyBoardHeaderConfig {

    private int hidden;
    private List<KeyConfig> component;

    public int getHidden() {
        return hidden;
    }

    public List<KeyConfig> getComponent() {
        return component;
    }
}
