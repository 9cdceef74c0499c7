/*
 * Stand-in for cmbapi.CMBEventHandler of the China Merchants Bank pay SDK: where a pay result goes.
 */
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
