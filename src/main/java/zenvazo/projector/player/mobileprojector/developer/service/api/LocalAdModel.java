package zenvazo.projector.player.mobileprojector.developer.service.api;

import q7.b;

/**
 * Missing keys leave empty strings rather than null.
 */
public class LocalAdModel {

    @b("apppkg")
    public String appPackage= "";

    @b("appname")
    public String appName= "";

    @b("applogo")
    public String appLogo = "";

}
