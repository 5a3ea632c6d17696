package ads;

/**
 * Load callback of a GG banner, the same as the native views'.
 */
public class GGBannerListener extends GGAdviewListener {
}
