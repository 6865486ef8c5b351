/*
 * Maps a vehicle's pledge status, warehouse type and check type to the list of check-result codes
 * a user may pick, with variants for single checks, batch checks and patrol-task checks.
 * resultConvertWithString turns a result code back into its display label. Every method is static
 * and builds a fresh ArrayList on each call, so callers may modify the returned list. The three
 * list builders share the same three pledge-status branches. They differ in whether label-damaged
 * or normal is appended, whether repair-or-inspection and normal-movement appear, and what an
 * unknown pledge status yields.
 */
package cn.melleria.app.pkb.pages.main.model;

import android.util.Log;

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.ArrayList;

public class VehicleStatusModel {
    private static final String TAG="VehicleStatusModel";
    /**
     * Example: pledgeStatus "4002002", warehType "3013001", checkType "0" gives 1087001, 1087003,
     * 1087002, 1087014, 1087006, 1087007, 1087008, 1087005. With checkType "1", 1087002 is dropped
     * and the list ends with 1087000 instead. pledgeStatus must be non-null. warehType and
     * checkType are read only in the arrived and after-sale branches, and must be non-null there.
     */
    public static ArrayList<String> getSingleCheckStatus(String pledgeStatus,String warehType,String checkType){
            Log.d(TAG, "getSingleCheckStatus: "+pledgeStatus+"warehType:"+warehType+"checkType:"+checkType);
        if(pledgeStatus.equals("4002001")){//在途
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087011");//车未到
            arrayList.add("1087013");//车已到
            arrayList.add("1087009");//直发二网
            arrayList.add("1087010");//提前售卖
            return arrayList;
        }else if(pledgeStatus.equals("4002002")){//已到库
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087001");//私移
            arrayList.add("1087003");//私售
            // The showroom-in-stock option appears only when the warehouse type is 3013001 and
            // checkType is "0", which the comment describes as checking in the company's original
            // warehouse.
            if(warehType.equals("3013001")&&checkType.equals("0")){//1.如果在我司原库盘库
                arrayList.add("1087002");//展厅在库
            }
            arrayList.add("1087014");//维修或检测
            arrayList.add("1087006");//试乘试驾
            arrayList.add("1087007");//风险转移
            arrayList.add("1087008");//盗抢
            // checkType "0" offers label-damaged and any other value offers normal, so exactly one
            // of the two ends this branch's list.
            if(checkType.equals("0")){
                arrayList.add("1087005");//标签损坏
            }else{
                arrayList.add("1087000");//正常
            }
            return arrayList;
        }else if(pledgeStatus.equals("4002004")){//售后在途
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087001");//私移
            arrayList.add("1087003");//私售
            if(warehType.equals("3013001")&&checkType.equals("0")){//1.如果在我司原库盘库
                arrayList.add("1087002");//展厅在库
            }
            arrayList.add("1087006");//试乘试驾
            arrayList.add("1087007");//风险转移
            arrayList.add("1087008");//盗抢
            if(checkType.equals("0")){
                arrayList.add("1087005");//标签损坏
            }else{
                arrayList.add("1087000");//正常
            }
            return arrayList;
        }else{//默认不显示
            return new ArrayList<>();
        }
    }


    //批量盘点
    public static ArrayList<String> getBatchCheckStatus(CJ_DailyCheckLibVehicleModel model){
          if(model.getPledgeStatus().equals("4002001")){//在途
              ArrayList<String> arrayList = new ArrayList<>();
              arrayList.add("1087011");//车未到
              arrayList.add("1087013");//车已到
              arrayList.add("1087009");//直发二网
              arrayList.add("1087010");//提前售卖
              return arrayList;
          }else if(model.getPledgeStatus().equals("4002002")){//已到库
              ArrayList<String> arrayList = new ArrayList<>();
              arrayList.add("1087001");//私移
              arrayList.add("1087003");//私售
              if(model.getWarehType().equals("3013001")&&model.getCheckType().equals("0")){//1.如果在我司原库盘库
                  arrayList.add("1087002");//展厅在库
              }
              arrayList.add("1087014");//维修或检测
              arrayList.add("1087006");//试乘试驾
              arrayList.add("1087007");//风险转移
              arrayList.add("1087008");//盗抢
              return arrayList;
          }else if(model.getPledgeStatus().equals("4002004")){//售后在途
              ArrayList<String> arrayList = new ArrayList<>();
              arrayList.add("1087001");//私移
              arrayList.add("1087003");//私售
              if(model.getWarehType().equals("3013001")&&model.getCheckType().equals("0")){//1.如果在我司原库盘库
                  arrayList.add("1087002");//展厅在库
              }
              arrayList.add("1087006");//试乘试驾
              arrayList.add("1087007");//风险转移
              arrayList.add("1087008");//盗抢
              return arrayList;
          }else{//默认全部显示
              //当进行批量盘点的时候，如果有车处于在途中—车已到/车未到/提前售卖/直发二网；已到库状态—私移/私售/展厅在库/风险转移/试乘试驾/维修或检测/盗抢
              ArrayList<String> arrayList = new ArrayList<>();
              arrayList.add("1087001");//私移
              arrayList.add("1087003");//私售
              arrayList.add("1087002");//展厅在库
              arrayList.add("1087014");//维修或检测
              arrayList.add("1087006");//试乘试驾
              arrayList.add("1087007");//风险转移
              arrayList.add("1087008");//盗抢
              arrayList.add("1087011");//车未到
              arrayList.add("1087013");//车已到
              arrayList.add("1087009");//直发二网
              arrayList.add("1087010");//提前售卖
              return arrayList;
          }
    }




    /*获取巡逻任务车辆单个盘点状态*/
    public static ArrayList<String> getPatrolVehiSingleCheckStatus(CJ_PatrolVehiModel model) {
        if(model.getPledgeStatus().equals("4002001")){//在途
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087011");//车未到
            arrayList.add("1087013");//车已到
            arrayList.add("1087009");//直发二网
            arrayList.add("1087010");//提前售卖
            return arrayList;
        }else if(model.getPledgeStatus().equals("4002002")){//已到库
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087001");//私移
            arrayList.add("1087003");//私售

            if(model.getWarehType().equals("3013001")&&model.getCheckType().equals("0")){//1.如果在我司原库盘库
                arrayList.add("1087002");//展厅在库
            }
            arrayList.add("1087014");//维修或检测
            arrayList.add("1087015");//正常移动
            arrayList.add("1087006");//试乘试驾
            arrayList.add("1087007");//风险转移
            arrayList.add("1087008");//盗抢
            if(model.getCheckType().equals("0")){
                arrayList.add("1087005");//标签损坏
            }else{
                arrayList.add("1087000");//正常
            }
            return arrayList;
        }else if(model.getPledgeStatus().equals("4002004")){//售后在途
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("1087001");//私移
            arrayList.add("1087003");//私售
            if(model.getWarehType().equals("3013001")&&model.getCheckType().equals("0")){//1.如果在我司原库盘库
                arrayList.add("1087002");//展厅在库
            }
            arrayList.add("1087006");//试乘试驾
            arrayList.add("1087007");//风险转移
            arrayList.add("1087008");//盗抢
            if(model.getCheckType().equals("0")){
                arrayList.add("1087005");//标签损坏
            }else{
                arrayList.add("1087000");//正常
            }
            return arrayList;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Input rejected by GeneralUtils.isNullOrZeroLenght maps to "未盘库", the same label returned for
     * any unrecognised code such as 1087004, so the label alone does not distinguish the two
     * cases. Example: "1087012" gives "正常(默认)", a code that none of the list builders above offer.
     */
    public static String resultConvertWithString(String resultString){
        if(GeneralUtils.isNullOrZeroLenght(resultString)){
            return "未盘库";
        }
        if(resultString.equals("1087000")){
            return "正常";
        }
        if(resultString.equals("1087001")){
            return "私移";
        }
        if(resultString.equals("1087002")){
            return "展厅在库";
        }
        if(resultString.equals("1087003")){
            return "私售";
        }
        if(resultString.equals("1087005")){
            return "标签损坏";
        }
        if(resultString.equals("1087006")){
            return "试乘试驾";
        }
        if(resultString.equals("1087007")){
            return "风险转移";
        }
        if(resultString.equals("1087008")){
            return "盗抢";
        }
        if(resultString.equals("1087009")){
            return "直发二网";
        }
        if(resultString.equals("1087010")){
            return "提前售卖";
        }
        if(resultString.equals("1087011")){
            return "车未到";
        }
        if(resultString.equals("1087012")){
            return "正常(默认)";
        }
        if(resultString.equals("1087013")){
            return "车已到";
        }
        if(resultString.equals("1087014")){
            return "维修或检测";
        }
        if(resultString.equals("1087015")){
            return "正常移动";
        }
        return "未盘库";
    }

}
