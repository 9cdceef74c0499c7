/*
 * Stand-in for cmbapi.CMBConstants of the China Merchants Bank pay SDK: its log tag.
 */
package cmbapi;

public class CMBConstants {
    public static String TAG = "CMBSDK";
}
