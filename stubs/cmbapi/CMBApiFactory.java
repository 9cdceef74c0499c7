/*
 * Stand-in for cmbapi.CMBApiFactory of the China Merchants Bank pay SDK. The api it makes answers
 * unpaid: there is no bank app or bank page here, so a request that is taken comes back to the
 * handler as cancelled (respCode -1). Only an intent carrying a result (extras "respCode",
 * "respMsg"), given to handleIntent by the caller itself, can report anything else.
 */
package cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class CMBApiFactory {
    private static CMBApi api;

    public static CMBApi createCMBAPI(Activity activity, String appId) {
        api = new StandInApi(activity, appId);
        return api;
    }

    public static void destroyCMBAPI() {
        if (api instanceof StandInApi) {
            ((StandInApi) api).activity = null;
        }
        api = null;
    }

    private static class StandInApi implements CMBApi {
        Activity activity;
        final String appId;
        CMBEventHandler handler;

        StandInApi(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        @Override
        public boolean handleIntent(Intent intent, CMBEventHandler handler) {
            this.handler = handler;
            if (intent == null || !intent.hasExtra("respCode") || handler == null) {
                return false;
            }
            CMBResponse response = new CMBResponse();
            response.respCode = intent.getIntExtra("respCode", -1);
            response.respMsg = intent.getStringExtra("respMsg");
            handler.onResp(response);
            return true;
        }

        @Override
        public int sendReq(CMBRequest request) {
            if (request == null || TextUtils.isEmpty(request.requestData) || TextUtils.isEmpty(request.method)
                    || (TextUtils.isEmpty(request.CMBJumpAppUrl) && TextUtils.isEmpty(request.CMBH5Url))) {
                return -2;
            }
            final CMBEventHandler target = handler != null ? handler
                    : (activity instanceof CMBEventHandler ? (CMBEventHandler) activity : null);
            if (target != null) {
                // The payer leaves without paying: the result arrives after this call returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        CMBResponse response = new CMBResponse();
                        response.respCode = -1;
                        response.respMsg = "用户取消支付";
                        target.onResp(response);
                    }
                });
            }
            return 0;
        }

        /** No bank app is installed beside this stand-in, so the H5 page is asked for. */
        @Override
        public boolean isCMBAppInstalled() {
            return false;
        }
    }
}
