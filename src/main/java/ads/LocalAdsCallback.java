/*
 * Retrofit callback that posts a successful, non-null list into AdsManager.localAds and leaves the
 * previous value in place otherwise; transport errors are only printed. postValue may be called
 * from any thread and delivers the list to observers on the main thread.
 */
package ads;

import androidx.lifecycle.MutableLiveData;

import zenvazo.projector.player.mobileprojector.developer.service.NetworkChangeReceiver;
import zenvazo.projector.player.mobileprojector.developer.service.api.LocalAdModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocalAdsCallback implements Callback<List<LocalAdModel>> {

    public LocalAdsCallback(NetworkChangeReceiver receiver) {
    }

    @Override
    public void onResponse(Call<List<LocalAdModel>> call, Response<List<LocalAdModel>> res) {
        if (res.isSuccessful() && res.body() != null) {
            ((MutableLiveData<List<LocalAdModel>>) AdsManager.localAds).postValue(res.body());
        }
    }

    @Override
    public void onFailure(Call<List<LocalAdModel>> call, Throwable th) {
        th.printStackTrace();
    }
}
