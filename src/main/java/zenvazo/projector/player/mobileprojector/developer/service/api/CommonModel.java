/*
 * Gson-mapped lists of app and ad identifiers. Each field is bound to a JSON key by
 * @SerializedName and starts as an empty list, so a key missing from the response leaves an empty
 * list rather than null.
 */
package zenvazo.projector.player.mobileprojector.developer.service.api;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommonModel {

    @SerializedName("app_id")
    public List<String> appIds = new ArrayList<>();

    @SerializedName("interstitial_ad")
    public List<String> interstitialAd = new ArrayList<>();

    @SerializedName("banner_ad")
    public List<String> bannerAd = new ArrayList<>();

    @SerializedName("video_ad")
    public List<String> videoAd = new ArrayList<>();

    @SerializedName("native_ad")
    public List<String> nativeAd = new ArrayList<>();

    @SerializedName("app_open_id")
    public List<String> appOpenId = new ArrayList<>();

}
