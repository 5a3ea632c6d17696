package ads;

import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;
import zenvazo.projector.player.mobileprojector.developer.service.api.LocalAdModel;

import java.util.List;

/**
 * Publishes fetched local ads into AdsManager.localAds; the receiver argument is not kept.
 */
public class LocalAdsCallback implements rc.f_2<List<LocalAdModel>> {

    public LocalAdsCallback(NetworkChangeReceiver receiver) {
    }

    @Override
    public void a(rc.d_2<List<LocalAdModel>> call, rc.z_2<List<LocalAdModel>> res) {
        // Only a successful, non-null body is posted; failures leave the previous list untouched.
        if (res.a() && res.b != null) {
            ((b1.o_2<List<LocalAdModel>>) AdsManager.localAds).h(res.b);
        }
    }

    @Override
    public void b(rc.d_2<List<LocalAdModel>> call, Throwable th) {
        th.printStackTrace();
    }
}
