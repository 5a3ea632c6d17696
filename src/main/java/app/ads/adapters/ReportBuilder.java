/*
 * Base for report builders: it keeps the fields given at construction as a list, and each subclass
 * turns one ReportField into a ReportEntry.
 */
package app.ads.adapters;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import reports.ReportField;

public abstract class ReportBuilder {

    public final List<ReportField> reportFields;

    public ReportBuilder(ReportField... reportFields) {
        Intrinsics.checkNotNullParameter(reportFields, "reportFields");
        this.reportFields = ArraysKt.toList(reportFields);
    }

    public abstract ReportEntry buildReport(ReportField field);
}
