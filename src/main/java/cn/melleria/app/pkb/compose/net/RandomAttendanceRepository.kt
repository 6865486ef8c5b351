/*
 * Singleton repository that runs the attendance spot-check query through the service built by
 * BaseRepository.
 */
package cn.melleria.app.pkb.compose.net

import cn.melleria.app.pkb.compose.net.bean.RandomAttendanceBean

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RandomAttendanceRepository @Inject constructor(
) : BaseRepository<RandomAttendanceApi>() {

    /**
     * Sends empType "2" on every call.
     */
    suspend fun findAttendanceFlowOfToday(mapParam: HashMap<String, String>): BaseData<List<RandomAttendanceBean>>? {
        return mService.findAttendanceFlowOfToday("2")
    }
}
