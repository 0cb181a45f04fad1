package com.AlvaTix.param;

// 请求参数 notifyType（knowledge			知识学习，
// safety				安全知识， publicClass		正常班级
// hygiene				卫生保健， temporaryLectures	临时讲座
// dietForSchool		学校膳食， solicitude			传达关爱
// dietForDivision		班级食谱， patrolClass			班级巡检
// notice				通知公告， threePatrol			三方巡检）
public class NotifyTypeParam {

}
