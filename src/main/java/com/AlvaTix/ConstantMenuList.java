/*
 * Holds string constants: the name of the SharedPreferences file that keeps the login result, the
 * keys for the user profile fields stored in it, and numeric-string codes for menu entries. Fields
 * in an interface are implicitly public, static and final, so classes read them straight from the
 * interface.
 */
package com.AlvaTix;

public interface ConstantMenuList {



    //用户登录成功数据
    String SP_CONSTANT = "login";  //SharedPreferences文件名

    //园所班级成员
    String USER_NAME = "userName";
    String JOB_NAME = "jobName";
    /**
     * The login screen stores the user id under this key as an int through putIntValue, so it must
     * be read back as an int.
     */
    String USER_ID = "userId";
    String HEAD_URL = "headUrl";

    String ESSENTIAL_KNOWLEDGE = "1100114";

    String CollectMessage = "1100118";

    String DrugManagement = "1000048";

    String DrugManagementss = "1100114";

    String EssentialKnowledge = "1100113";

    //推广计划
    String PROMOTIONPLANNING = "1100116";

    String MUSIC_ALBUM = "1100109";

    String SUPERVISORY_TEMPLATE = "1000006";

    String SUPERVISORY_PROGRESS = "1000007";

    String SUPERVISORY_LIBRARY = "1000008";

    String SUPERVISORY_FILE = "1000009";

    String PLANSUMMARY = "8000001";


    //家委会
    String FAMILY_COMMITTEE = "7000001";

    //家校联播
    String PARENTSCHOOL = "7000002";

    //招生宣传推广
    String ADMISSIONS_PROMOTION = "2000007";

    //自助订餐反馈
    String CATERING_SURVEY = "7000004";

    //园所投诉与建议
    String COMPLAINTS_PROPOSALS = "7000007";

    //呵护成长到家
    String HOME_CARE = "7000006";


}
