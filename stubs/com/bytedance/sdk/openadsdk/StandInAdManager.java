// Stand-in for the Pangle ad SDK's ad network (com.bytedance.sdk.openadsdk): every ad loads at once and plays to its end. Ads are not rebuilt.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class StandInAdManager implements TTAdManager {
    /** interaction type reported with clicks and shows: the ad opens nothing */
    private static final int INTERACTION_TYPE_NONE = 0;

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public TTAdNative createAdNative(Context context) {
        return new AdNative(context);
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        // the stand-in needs no permission
    }

    private final class AdNative implements TTAdNative {
        private final Context context;

        AdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            RewardVideoAd ad = new RewardVideoAd();
            // Every load succeeds at once: the load callback and both cache callbacks run back to
            // back on the main looper, and onError is never called. The Pangle SDK fetches ads
            // over the network and can report errors.
            main.post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadExpress(adSlot, listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            loadExpress(adSlot, listener);
        }

        private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // The slot's code id and size are not sent anywhere. A count of zero or below still
            // gives one box, so setAdCount(0) yields a list of one.
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) ads.add(new ExpressAd(context, adSlot));
            main.post(() -> listener.onNativeExpressAdLoad(ads));
        }
    }

    /** Shows nothing; it reports a video watched to its end and its reward verified, then closed. */
    private final class RewardVideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            main.post(() -> {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onAdClose();
            });
        }
    }

    /** A plain labelled box in place of the template ad. */
    private final class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private final TextView view;
        private ExpressAdInteractionListener listener;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            view = new TextView(context);
            view.setText("AD");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.LTGRAY);
            view.setTextColor(Color.DKGRAY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE_NONE);
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            main.post(() -> {
                if (listener != null) {
                    // Rendering always succeeds and is never reported as failed. It reports the
                    // slot's accepted width and height, which are 0 unless set, rather than a
                    // measured size.
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(),
                            slot.getExpressViewAcceptedHeight());
                }
            });
        }

        @Override
        public void setSlideIntervalTime(int intervalMs) {
            // a single box: nothing slides
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
            });
            dialog.show();
            if (listener != null) listener.onAdShow(view, INTERACTION_TYPE_NONE);
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void destroy() {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
