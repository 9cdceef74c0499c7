/*
 * Stand-in for com.igexin.sdk.message.GTCmdMessage of the Getui push SDK (a command result; the
 * app only names the type).
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
