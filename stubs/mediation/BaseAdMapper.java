package mediation;

import units.AdUnit;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: the base of the
 * ad mappers. */
public class BaseAdMapper {
    public AdUnit adUnit = new AdUnit();
}
