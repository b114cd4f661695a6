// Stand-in for Crashlytics' sent report and the coordinator that sends it.
package reports

import java.io.File

class ReportResult(val reportId: String, val file: File)

class ReportSender
