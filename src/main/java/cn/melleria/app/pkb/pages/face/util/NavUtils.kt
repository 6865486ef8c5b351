/*
 * Opens FaceLoginActivity for a result. It passes the attendance model as a Parcelable and,
 * optionally, an attendance type; the two-argument overload forwards with no type.
 */
package cn.melleria.app.pkb.pages.face.util

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel
import cn.melleria.app.pkb.pages.face.FaceLoginActivity

fun navToFaceLoginActivity(
    context: AppCompatActivity, attendanceFaceModel: CJ_AttendanceFaceModel, mAttendanceSignType: String?
) {
    val intent = Intent()
    intent.setClass(context, FaceLoginActivity::class.java)
    // The extra is added only when a type is given, so otherwise the receiver finds no
    // AttendanceType key.
    if (mAttendanceSignType != null) {
        intent.putExtra("AttendanceType", mAttendanceSignType)
    }
    val bundle = Bundle()
    bundle.putParcelable("AttendanceFaceModel", attendanceFaceModel)
    intent.putExtras(bundle)
    // The caller's onActivityResult gets request code 1000 back with the result.
    context.startActivityForResult(intent, 1000)
}

fun navToFaceLoginActivity(
    context: AppCompatActivity, attendanceFaceModel: CJ_AttendanceFaceModel
) {
    navToFaceLoginActivity(context, attendanceFaceModel, null)
}
