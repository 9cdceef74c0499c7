/*
 * Stand-in for cmbapi.CMBResponse of the China Merchants Bank pay SDK: a pay result; respCode 0
 * means paid.
 */
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;
}
