package app.ads.adapters;

import java.util.List;

import m9.b;
import pb.h_2;
import reports.ReportField;

/**
 * Builds one report entry for each report field.
 */
public abstract class ReportBuilder {

    public final List<ReportField> reportFields;

    public ReportBuilder(ReportField... reportFields) {
        h_2.e(reportFields, "reportFields");
        // The varargs array is turned into a list once at construction.
        this.reportFields = b.p0(reportFields);
    }

    public abstract ReportEntry buildReport(ReportField field);
}
