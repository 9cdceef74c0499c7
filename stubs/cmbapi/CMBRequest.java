/*
 * Stand-in for cmbapi.CMBRequest of the China Merchants Bank pay SDK: the fields of a pay request.
 */
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBJumpAppUrl;
    public String CMBH5Url;
    public String method;
    public boolean isShowNavigationBar;
}
