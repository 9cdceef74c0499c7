/*
 * Stand-in for com.ixdato.safekeyboard.jsonparse.keymodel.JSONKeyConfig (the ixdato safe-keyboard SDK,
 * not served by any registry here): a keyboard layout, its key pages, its header and the page shown.
 */
package com.ixdato.safekeyboard.jsonparse.keymodel;

import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyBoardHeaderConfig;
import com.ixdato.safekeyboard.jsonparse.keymodel.parent.KeyContainerBroadConfig;

import java.util.List;

public class JSONKeyConfig {

    private List<KeyContainerBroadConfig> keyboardPage;
    private KeyBoardHeaderConfig keyboardHeadConfig;
    private int currentIndex;

    public List<KeyContainerBroadConfig> getKeyboardPage() {
        return keyboardPage;
    }

    public KeyBoardHeaderConfig getKeyboardHeadConfig() {
        return keyboardHeadConfig;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public String toString() {
        return "JSONKeyConfig{pages=" + (keyboardPage == null ? 0 : keyboardPage.size()) + ", currentIndex=" + currentIndex + "}";
    }
}
