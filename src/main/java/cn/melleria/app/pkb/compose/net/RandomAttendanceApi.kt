/*
 * Retrofit declaration of the GET call that returns the attendance spot-check list for an empType,
 * wrapped in BaseData.
 */
package cn.melleria.app.pkb.compose.net

import cn.melleria.app.pkb.compose.net.bean.RandomAttendanceBean

import retrofit2.http.GET
import retrofit2.http.Query

interface RandomAttendanceApi {

    @GET("vfs-app/Attendance/findAttendanceSpotCheckNormal.app")
    suspend fun findAttendanceFlowOfToday(@Query("empType") empType: String): BaseData<List<RandomAttendanceBean>>

}
