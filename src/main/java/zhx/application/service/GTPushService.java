package zhx.application.service;

import com.igexin.sdk.PushService;

/**
 * The Getui push connection's service, as PushManager.initialize (MainActivity) asks for it; the
 * messages themselves reach OwnIntentService.
 */
public class GTPushService extends PushService {
}
