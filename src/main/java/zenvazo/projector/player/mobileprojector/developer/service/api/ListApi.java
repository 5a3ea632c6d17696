/*
 * Retrofit interface with two form-encoded POST calls. Each call sends the package name as the
 * pkg_name field.
 */
package zenvazo.projector.player.mobileprojector.developer.service.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ListApi {

    /**
     * The leading slash resolves the path against the host of the base URL and drops any path
     * segment the base URL carries.
     */
    @FormUrlEncoded
    @POST("/Api_manage.php")
    Call<ListModel> getList(@Field("pkg_name") String pkg
    );

    @FormUrlEncoded
    @POST("/Api_Sponser.php")
    Call<List<LocalAdModel>> getLocalAds(@Field("pkg_name") String pkg
    );

}
