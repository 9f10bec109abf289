// Stand-in for RxTool's WechatShareTools (com.tamsiree.rxpay.wechat.share): web-page shares through the WeChat SDK.
package com.tamsiree.rxpay.wechat.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WechatShareTools {
    public enum SharePlace { Friend, Zone, Collect }

    private static IWXAPI api;

    private WechatShareTools() {
    }

    public static void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    /** Sends the page to a chat, the moments or the favourites; false when WeChat refused it. */
    public static boolean shareURL(WechatShareModel model, SharePlace place) {
        if (api == null) throw new IllegalStateException("WechatShareTools.init was not called");
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = model.getUrl();
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = model.getTitle();
        msg.description = model.getDescription();
        msg.thumbData = model.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = place == SharePlace.Zone ? SendMessageToWX.Req.WXSceneTimeline
                : place == SharePlace.Collect ? SendMessageToWX.Req.WXSceneFavorite
                : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
