package zenvazo.projector.player.mobileprojector.developer.service.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config that /Api_manage.php returns. The defaults let the app run before a config
 * arrives: no networks, no ad units, one screen per ad step.
 */
public class ListModel {

    public List<String> displayAdsOrder = new ArrayList<>();

    public CommonModel adMob = new CommonModel();

    public CommonModel gg = new CommonModel();

    /**
     * Boxed, so a config that sends null leaves it null.
     */
    public Integer activityCount = 1;

    public boolean alternativeAds;

    public boolean displayLoader;

    public boolean initialAppOpen;

    public boolean flashingNative;

    public boolean customNative;

    public boolean customAd;

    public String imageUrl = "";

    public String mTitle = "";

    public String privacyPolicyUrl = "";

    public String accountName = "";

    public String clickDirection = "";
}
