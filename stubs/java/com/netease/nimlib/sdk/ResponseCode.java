// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

/**
 * Result codes the stand-in answers with.
 */
public interface ResponseCode {
    /** 成功 */
    int RES_SUCCESS = 200;
    /** 未登录 / 帐号或密码错误 */
    int RES_EUNAUTHORIZED = 302;
    /** 对象不存在 */
    int RES_ENONEXIST = 404;
    /** 参数错误 */
    int RES_EPARAM = 414;
    /** 没有权限 */
    int RES_ENO_PRIVILEGE = 403;
    /** 请求中断 */
    int RES_EABORTED = 1001;
    /** 本地异常 */
    int RES_EXCEPTION = 1000;
    /** 对方已把自己拉入黑名单 */
    int RES_IN_BLACK_LIST = 7101;
}
