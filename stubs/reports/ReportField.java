package reports;

/* Stand-in for the GreedyGame SDK (not served here), under the name the app uses: a field of a
 * crash report. */
public enum ReportField {
    SDK_VERSION, APP_VERSION, STACK_TRACE
}
