package app.ads.adapters;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: one entry of a
 * crash report. */
public class ReportEntry {
    public final String name;
    public final String value;

    public ReportEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
