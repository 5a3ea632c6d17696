/*
 * Rotates AdMob banner units: e() advances bannerIndex modulo the banner list size, and c()
 * ignores its error argument.
 */
package ads;

public class BannerIndexListener extends a5.c {
    @Override
    public void c(a5.m_2 loadAdError) {
    }

    @Override
    public void e() {
        AdsManager.bannerIndex = (AdsManager.bannerIndex + 1) % AdsManager.config.adMob.bannerAd.size();
    }
}
