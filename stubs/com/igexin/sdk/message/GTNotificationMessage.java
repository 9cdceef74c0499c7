/*
 * Stand-in for com.igexin.sdk.message.GTNotificationMessage of the Getui push SDK (a notification
 * message; the app only names the type).
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {
}
