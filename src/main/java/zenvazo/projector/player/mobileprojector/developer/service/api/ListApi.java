package zenvazo.projector.player.mobileprojector.developer.service.api;

import java.util.List;

import rc.d_2;

import uc.c;
import uc.e_2;
import uc.o_2;

/**
 * Both calls are form-encoded POSTs that send the package name as the "pkg_name" field.
 */
public interface ListApi {

    @e_2
    @o_2("/Api_manage.php")
    d_2<ListModel> getList(@c("pkg_name") String pkg
    );

    @e_2
    @o_2("/Api_Sponser.php")
    d_2<List<LocalAdModel>> getLocalAds(@c("pkg_name") String pkg
    );

}
