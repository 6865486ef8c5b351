/*
 * Binds a list of section groups, each row showing the group title and a flow container filled
 * with one inflated tile per child. For each tile the child's memo is parsed from JSON into
 * MainSectionMemo. Its icon name picks a local image, and its mainId, together with the
 * application's pending-task flag, decides whether a badge shows. Tile clicks go to
 * itemChildClickListener with the group position, while the tile's tag carries the child's index
 * in the group.
 */
package cn.melleria.app.pkb.pages.main2.adpter

import android.view.ViewGroup
import cn.melleria.app.pkb.BaseApplication
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.MainWorkRvItemBinding
import cn.melleria.app.pkb.databinding.MainWorkRvItemFlowitemBinding
import cn.melleria.app.pkb.pages.main.model.MainSectionDataGroup
import cn.melleria.app.pkb.pages.main.model.MainSectionMemo
import com.blankj.utilcode.util.GsonUtils
import com.garratix.lib_basic.adapter.YLBaseRecyclerAdapter
import com.garratix.lib_basic.adapter.YLBaseRecyclerViewHolder
import com.garratix.lib_basic.adapter.getViewBinding
import com.garratix.lib_basic.adapter.withBinding
import com.garratix.lib_common.LibApplication
import unnamed.gone
import unnamed.visible

class MainWorkAdapter : YLBaseRecyclerAdapter<MainSectionDataGroup>() {


    override fun createRelViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): YLBaseRecyclerViewHolder {
        // The binding is attached to the holder here so convert can fetch it with getViewBinding
        // instead of binding again.
        return YLBaseRecyclerViewHolder(
            mInflater.inflate(R.layout.main_work_rv_item, parent, false)
        ).withBinding { MainWorkRvItemBinding.bind(it) }
    }

    override fun convert(holder: YLBaseRecyclerViewHolder, position: Int) {

        val dataGroup = mData[position]
        holder.getViewBinding<MainWorkRvItemBinding>().apply {

            tvGroupTitle.text = dataGroup.text

            // Holders are reused, so tiles from the previously bound group must be cleared or they
            // would pile up alongside the new ones.
            fl.removeAllViews()

            // A group with null children shows only its title.
            dataGroup.children?.forEachIndexed { index, child ->

                val itemView = mInflater.inflate(R.layout.main_work_rv_item_flowitem, fl, false)
                val itemBinding = MainWorkRvItemFlowitemBinding.bind(itemView)


                // Each tile parses its own memo, so the JSON is decoded again every time the row
                // is bound.
                val memoModel = GsonUtils.fromJson(child.memo, MainSectionMemo::class.java)

                itemBinding.run {

                    //换行显示
                    var changeText = child.text
                    changeText?.let {
                        // Texts of six or more characters are split after the fourth: a
                        // seven-character text becomes four characters, a line break and the last
                        // three. Texts of four or five characters stay on one line, and a null
                        // text leaves the label as inflated.
                        if (it.length >= 6) {

                            changeText = "${it.substring(0, 4)}\n${it.substring(4)}"
                        }
                        tvItem.text = changeText
                    }

                    ivItem.setImageResource(getIconImageResource(memoModel.icon))

                    /*****待办挂起*****/
                    val appObj = LibApplication.mInstance as BaseApplication
                    // The badge needs both the mainId match and the application's mHasWaitTask
                    // flag; a null mainId just fails the comparison, and the badge is hidden.
                    if ("2000" == memoModel.mainId && appObj.mHasWaitTask) {
                        tvNode.visible()
                    } else {
                        tvNode.gone()
                    }

                }


                // The tag holds the child's index within the group; the listener only receives the
                // group position and the tile view, so receivers read the tag to tell tiles apart.
                itemView.setTag(index)
                itemView.setOnClickListener {

                    // position is captured when the row is bound, so it reflects the list as it
                    // was at that bind.
                    itemChildClickListener?.onItemChildClick(this@MainWorkAdapter, root, itemView, position)
                }

                fl.addView(itemView)
            }
        }
    }

    /************************************************
     * @description : 返回对应icon图片
     ************************************************/
    private fun getIconImageResource(iconStr: String?): Int {

        // Maps a memo icon file name to a bundled image; a null name or one not listed falls
        // through to R.mipmap.work_handover, which differs from the image chosen for
        // "work_handover.png".
        iconStr?.let {

            when (it) {
                //待办
                "todo_task.png" -> return R.mipmap.todo_task
                //解码
                "rev_car_ocr.png" -> return R.mipmap.rev_car_ocr
                //质检
                "check.png" -> return R.mipmap.check2
                //评论
                "opinion.png" -> return R.mipmap.opinion
                //证书识别
                "cert_scan.png" -> return R.mipmap.cert_scan2
                //台账查询
                "bsOperation.png" -> return R.mipmap.bs_operation
                //交车
                "rev_car.png" -> return R.mipmap.rev_car2
                //收车
                "rev_car_exchange.png" -> return R.mipmap.rev_car_exchange
                //风险预警
                "risk_warning.png" -> return R.mipmap.risk_warning
                "ic_risk_disposal.png" -> return R.mipmap.ic_risk_disposal
                //二手车质检
                "btn_usedcar.png" -> return R.mipmap.btn_usedcar2
                //二手车管理
                "btn_usedcar_manage.png" -> return R.mipmap.btn_usedcar_manage2
                //二手车放行
                "btn_usedcar_release.png" -> return R.mipmap.btn_usedcar_release2
                //盘库
                "device_Inventory.png" -> return R.mipmap.device_inventory
                //电子围栏
                "set_fence.png" -> return R.mipmap.set_fence
                //公里记录
                "stroke_record.png" -> return R.mipmap.stroke_record
                //巡检记录（周期）
                "patrol_cycle.png" -> return R.mipmap.patrol_cycle2
                //巡检记录（距离）
                "patrol_distance.png" -> return R.mipmap.patrol_distance2
                //巡检记录（温度）
                "patrol_temp.png" -> return R.mipmap.patrol_temp2
                //考勤
                "attendance.png" -> return R.mipmap.attendance2
                //人脸注册
                "bg_face_register.png" -> return R.mipmap.bg_face_register2
                //收评
                "check_latest.png" -> return R.mipmap.check_latest2
                //远程考勤
                "control_attendance.png" -> return R.mipmap.control_attendance
                //设备下发
                "device_distribute.png" -> return R.mipmap.device_distribute
                //业务申请
                "business_apply.png" -> return R.mipmap.business_apply
                //obd
                "obd.png" -> return R.mipmap.obd2
                //设置
                "setting.png" -> return R.mipmap.setting2
                //工作交接
                "work_handover.png" -> return R.mipmap.work_handover2
                //能港
                "bg_main_telservice.png" -> return R.mipmap.bg_main_telservice
                "telservice.png" -> return R.mipmap.telservice
                //工作报告
                "btn_message.png" -> return R.mipmap.btn_message2
                //岗位切换
                "bg_work_station.png" -> return R.mipmap.bg_work_station2
                else -> {
                }
            }
        }

        //更多
        return R.mipmap.work_handover

    }
}
