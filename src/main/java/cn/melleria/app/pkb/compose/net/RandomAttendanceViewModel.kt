/*
 * ViewModel that forwards the attendance query to RandomAttendanceRepository and returns its
 * BaseData result unchanged, leaving result handling to the caller.
 */
package cn.melleria.app.pkb.compose.net

import androidx.lifecycle.ViewModel

import cn.melleria.app.pkb.compose.net.bean.RandomAttendanceBean

import javax.inject.Inject

class RandomAttendanceViewModel @Inject constructor(
    private val repository: RandomAttendanceRepository
) : ViewModel() {

    suspend fun findAttendanceFlowOfToday(mapParam: HashMap<String, String>): BaseData<List<RandomAttendanceBean>>? {
        return repository?.findAttendanceFlowOfToday(mapParam)
    }
}
