package mediation;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: an ad partner
 * and its unit. */
public class Partner {
    public String placementId = "";
}
