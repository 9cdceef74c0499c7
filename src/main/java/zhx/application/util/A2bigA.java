/*
 * Shows each lowercase a to z as its capital on screen while the stored text keeps what was typed;
 * other characters, digits included, show as they are.
 */
package zhx.application.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示用：小写字母显示为大写（a -> A），输入的内容本身不变。
 */
public class A2bigA extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        // Paired by index with getReplacement, so both arrays must keep the same length and order.
        return new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
                'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    }
}
