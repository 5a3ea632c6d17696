/*
 * Hooks that InterstitialIntentCallback passes to the ad it received. The a() hook and the
 * error-carrying b() hook both call dismissLoadingDialog, advance AdsManager.activityIndex and
 * start the parent's intent from the parent's activity; d() does nothing.
 */
package ads;

public class AdStartIntentListener extends a5.l_2 {

    public final InterstitialIntentCallback parent;

    public AdStartIntentListener(InterstitialIntentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        parent.activity.startActivity(parent.intent);
    }

    @Override
    public void b(a5.a error) {
        AdActivity.dismissLoadingDialog();
        AdsManager.activityIndex = (AdsManager.activityIndex + 1) % AdsManager.config.activityCount;
        parent.activity.startActivity(parent.intent);
    }

    @Override
    public void d() {
    }
}
