/*
 * Fills the media slots of a native ad view from an S2S ad result and gives the renderer access to
 * the SDK's asset manager. bindMediaViews walks the children of the view's first inner ViewGroup.
 * Plain MediaViews and media-tagged FrameLayouts get their content through applyMediaContent,
 * which picks GIF or image from the ending of the asset URL. Each asset method looks up the
 * GreedyGameAds singleton; when it is absent, the method does nothing, returns null or returns an
 * empty Uri. downloadAssets wraps the caller's listener in CacheListenerAdapter, so cache results
 * come back to it as download results.
 */
package app.ads.adapters;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.mystique2.models.NativeAdViewTypes;

import java.util.List;

import cache.CacheReqModel;
import commons.AssetDownloadListener;
import commons.GGAdsInterface;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import media.MediaContent;
import media.MediaView;
import mediation.AdResult;
import network.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import utils.BitmapLoader;
import utils.ImageProcessor;
import utils.Logger;
import views.NativeAdView;

/*
 * Binds the media of an S2S native ad to its view and serves the ad's assets from the cache.
 * */
public final class S2SAdViewMapper implements GGAdsInterface, GGFeeder {

    /**
     * The ad result whose asset imageUrl supplies every image and media URL used here.
     */
    public final AdResult<?> adView;
    /**
     * The rendered native ad view; its first child is expected to hold the media layout.
     */
    public final NativeAdView view;

    public S2SAdViewMapper(Ad ad, AdResult<?> adView, NativeAdView view) {
        this.adView = adView;
        this.view = view;
    }

    @Override
    public void bindMediaViews() {
        // This local is the NativeAdView's inner ViewGroup, not the view field of the same name.
        ViewGroup view = this.view.getNativeAdView();

        ViewGroup mediaGroup = null;
        View innerView = view == null ? null : view.getChildAt(0);
        if (innerView instanceof ViewGroup) {
            mediaGroup = (ViewGroup) innerView;
        }

        // Without a ViewGroup as the first child there is nothing to bind, so the method returns.
        if (mediaGroup == null) return;


        int childCount = mediaGroup.getChildCount();

        // Only direct children are scanned, plus one level inside media-tagged FrameLayouts; media
        // nested deeper is not found.
        for (int count = 0; count < childCount; count++) {

            View child = mediaGroup.getChildAt(count);
            if (child instanceof MediaView) {
                applyMediaContent((MediaView) child);
            } else if (child instanceof FrameLayout) {

                FrameLayout frameLayout = (FrameLayout) child;
                // Only FrameLayouts tagged with the media view type count as media slots; other
                // FrameLayouts are skipped.
                if (Intrinsics.areEqual(frameLayout.getTag(), NativeAdViewTypes.MEDIA_VIEW.getValue())) {

                    // If the slot's first child is an ImageView, it gets a static bitmap of the
                    // cached image; if its second child is a MediaView, that child also gets the
                    // media content.
                    View firstChild = frameLayout.getChildAt(0);
                    ImageView mediaImage = firstChild instanceof ImageView ? (ImageView) firstChild : null;

                    if (mediaImage != null) {
                        String assetImageUrl = adView.asset.imageUrl;
                        // A missing imageUrl becomes an empty string, so getAssetUri still gets a
                        // non-null argument.
                        String path = getAssetUri(assetImageUrl != null ? assetImageUrl : "").toString();
                        Intrinsics.checkNotNullExpressionValue(path, "imagePath.toString()");
                        // The bitmap is read from the local path of the cached asset and prepared
                        // with the view's dominant color.
                        mediaImage.setImageBitmap(ImageProcessor.prepareBitmap(ImageProcessor.INSTANCE, this.view.getContext(), BitmapLoader.load(path), this.view.getDominantColor(), 0f, 8));
                    }

                    View ggMediaView = frameLayout.getChildAt(1);
                    if (ggMediaView instanceof MediaView) {
                        applyMediaContent((MediaView) ggMediaView);
                    }
                }
            }
        }
    }

    public final void applyMediaContent(MediaView mediaView) {
        Object contentSet = null;
        String url = adView.asset.imageUrl;

        if (url != null) {
            // contentSet marks that a URL was present, so the null message is logged only for a
            // missing URL.
            contentSet = Unit.INSTANCE;
            Intrinsics.checkNotNullParameter(url, "url");

            // The match is case-sensitive: banner.gif yields GIF content, while banner.GIF and
            // banner.png yield IMAGE. This mapper is passed to MediaContent along with the URL.
            mediaView.setMediaContent(StringsKt.endsWith(url, ".gif", false)
                    ? new MediaContent(MediaContent.Type.GIF, url, this, null)
                    : new MediaContent(MediaContent.Type.IMAGE, url, this, null));
        }


        if (contentSet == null) {
            Logger.debug("S2SAdViewMapper", "Media Content url is null");
        }

    }


    /**
     * Hands the URLs to the asset manager's processUrls; without an SDK instance the URLs are
     * dropped.
     */
    @Override
    public void trackUrls(List<String> urls) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        GreedyGameAds ins = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();
        if (ins != null) {
            ins.getCore().getAssetManager().processUrls(urls);
        }
    }

    /**
     * Returns the cached bytes for url, or null when there is no SDK instance.
     */
    @Override
    public byte[] loadAssetBytes(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        GreedyGameAds ins = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();
        return ins == null ? null : ins.getCore().getAssetManager().readBytes(url);
    }

    @Override
    public Uri getAssetUri(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        GreedyGameAds ins = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();
        Uri uri = ins == null ? null : ins.getCore().getAssetManager().getUri(url);
        // Falls back to Uri.parse of an empty string, so callers always get a non-null Uri.
        if (uri == null) {
            uri = Uri.parse("");
            Intrinsics.checkNotNullExpressionValue(uri, "parse(\"\")");
        }
        return uri;
    }

    @Override
    public void downloadAssets(List<String> urls, String directive, AssetDownloadListener assetDownloadListener) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        Intrinsics.checkNotNullParameter(directive, "directive");
        Intrinsics.checkNotNullParameter(assetDownloadListener, "assetDownloadListener");

        // A new list of the URLs goes into the request, which is sent at HIGH priority with the
        // caller's directive.
        CacheReqModel cacheRequest = new CacheReqModel(CollectionsKt.toList(urls), directive, Request.Priority.HIGH);
        GreedyGameAds ins = GreedyGameAds.Companion.getINSTANCE$com_greedygame_sdkx_core();

        // Without an SDK instance nothing is cached, and the listener is never called.
        if (ins != null) {
            ins.getCore().getAssetManager().cacheAssets(cacheRequest, new CacheListenerAdapter(assetDownloadListener), AssetCacheManager.CacheDirectory.GENERAL);
        }
    }
}
