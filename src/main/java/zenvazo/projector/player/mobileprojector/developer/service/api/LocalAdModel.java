/*
 * Gson-mapped sponsor entry holding an app's package, name and logo strings, each defaulting to
 * empty when its key is absent.
 */
package zenvazo.projector.player.mobileprojector.developer.service.api;

import com.google.gson.annotations.SerializedName;

public class LocalAdModel {

    @SerializedName("apppkg")
    public String appPackage= "";

    @SerializedName("appname")
    public String appName= "";

    @SerializedName("applogo")
    public String appLogo = "";

}
