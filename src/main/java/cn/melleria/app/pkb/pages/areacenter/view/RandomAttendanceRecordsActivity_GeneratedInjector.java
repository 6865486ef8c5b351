/*
 * Declares one method that takes a RandomAttendanceRecordsActivity to inject into it.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

public interface RandomAttendanceRecordsActivity_GeneratedInjector {
  void injectRandomAttendanceRecordsActivity(
      RandomAttendanceRecordsActivity randomAttendanceRecordsActivity);
}
