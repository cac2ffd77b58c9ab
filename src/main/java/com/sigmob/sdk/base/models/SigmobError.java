/*
 * Defines the fixed set of error codes the SDK reports, each pairing a numeric code with a Chinese
 * message. Codes in the 5004xx and 5007xx ranges are grouped under server-side request failures,
 * 200000 marks a no-fill answer from the bidding side, and the 60xxxx to 62xxxx ranges are errors
 * the SDK raises itself. Callers read the number through getErrorCode or the combined text through
 * toString.
 */
package com.sigmob.sdk.base.models;

public enum SigmobError {

    /**
     * 请求的app已经关闭广告服务
     */
    ERROR_REQUEST_APP_IS_CLOSED(500420, "请求的app已经关闭广告服务"),
    /**
     * 请求参数缺少设备信息
     */
    ERROR_REQUEST_NEED_DEVICE_INFO(500422, "请求参数缺少设备信息"),
    /**
     * 缺少设备id相关信息
     */
    ERROR_REQUEST_NEED_DEVICE_ID_INFO(500424, "缺少设备id相关信息"),
    /**
     * 广告位为空
     */
    ERROR_REQUEST_NEED_AD_SLOTS_INFO(500428, " 缺少广告为信息"),
    /**
     * 广告为信息格式错误
     */
    ERROR_INVALID_ADSLOT_ID(500430, " 错误的广告位信息"),
    /**
     * 广告为不存在
     */
    REQUEST_AD_SLOT_NOT_EXISTS(500432,"广告位不存在，或者appid与广告位不匹配"),
    /**
     * 广告位被关闭
     */
    REQUEST_AD_SLOT_IS_CLOSED(500433, "广告位不存在或是已关闭"),
    /**
     * 设备的操作系统类型，与请求app的系统类型不一致
     */
    REQUEST_OS_TYPE_NOT_MATCH_APP_TYPE(500435, "设备的操作系统类型，与请求的app的系统类型不匹配"),
    /**
     * 广告单元和预期请求的广告类型不一致
     */
    REQUEST_AD_SLOT_NOT_MATCH__AD_TYPE(500436, "广告单元id与请求的广告类型不匹配"),
    /**
     * No method here maps a number back to a constant, so the order of the constants does not need
     * to follow their codes.
     */
    ERROR_REQUEST_NO_SUCH_APP(500473, "请求的app不存在"),


    /**
     * 应用未设置聚合策略
     */
    ERROR_REQUEST_APP_NOT_SET_STRATEGY(500700, "app未设置聚合策略"),
    /**
     * 应用未开通任何广告渠道
     */
    ERROR_REQUEST_APP_NOT_SET_CHANNEL(500701, "app未开通任何广告渠道"),


    /*DSP 错误返回*/
    RTB_SIG_DSP_NO_ADS_ERROR(200000, "广告无填充"),

    /*下面是SDK上报的异常*/

    // ---------------------- sigmob sdk 错误码 --------------------
    /**
     * 网络错误
     */
    ERROR_SIGMOB_NETWORK(600100, "网络错误"),
    /**
     * 广告请求出错
     */
    ERROR_SIGMOB_REQUEST(600101, "广告请求出错"),
    /**
     * 为找到该渠道的适配器
     */
    ERROR_SIGMOB_NOT_FOUD_ADAPTER(600102, "为找到该渠道的适配器"),
    /**
     * 配置的策略为空
     */
    ERROR_SIGMOB_STRATEGY_EMPTY(600103, "配置的策略为空"),
    /**
     * 下载广告出错
     */
    ERROR_SIGMOB_FILE_DOWNLOAD(600104, "文件下载错误"),
    /*下载广告超时*/
    ERROR_SIGMOB_AD_TIME_OUT(600105, "下载广告超时"),
    /**
     * SDK 未初始化
     */
    ERROR_SIGMOB_NOT_INIT(600900, "SDK未初始化"),
    /**
     * 广告位为空
     */
    ERROR_SIGMOB_PLACEMENTID_EMPTY(600901, "广告位为空"),
    /**
     * 策略请求失败
     */
    ERROR_SIGMOB_STRATEGY(600902, "策略请求失败"),
    /**
     * 安装失败
     */
    ERROR_SIGMOB_INSTALL_FAIL(600903, "安装失败"),
    /**
     * 激励视频播放错误
     */
    ERROR_SIGMOB_AD_PLAY(610002, "激励视频播放出错"),
    /**
     * 激励视频未准备好
     */
    ERROR_SIGMOB_NOT_READY(610003, "激励视频未准备好"),
    /**
     * server下发的广告信息缺失关键信息
     */
    ERROR_SIGMOB_INFORMATION_LOSE(610004, "server下发的广告信息缺失关键信息"),
    /**
     * 下载的文件校验md5出错
     */
    ERROR_SIGMOB_FILE_MD5(610005, "下载的文件校验md5出错"),

    /**
     * 激励视频播放接口检查出错（广告过期或者未ready）
     */
    ERROR_SIGMOB_AD_PLAY_CHECK_FAIL(610006, "激励视频播接口检查出错（广告过期或者未ready)"),

    /*启屏广告加载超时*/
    ERROR_SIGMOB_SPLASH_TIMEOUT(620001, "开屏广告加载超时"),
    /*开屏广告不支持当前方向*/
    ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION(620002, "开屏广告不支持当前方向"),
    /*开屏广告不支持的资源类型*/
    ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE(620003, "开屏广告不支持的资源类型"),

    /*广告屏蔽开屏广告*/
    ERROR_SPLASH_ADBLOCK(620900, "AD BLOCK"),


    /**
     * The semicolon ends the constant list and is required because fields and methods follow in
     * the enum body.
     */
    ;

    /**
     * All codes as written are distinct, but nothing in the enum checks that, so a new constant
     * must pick an unused number.
     */
    private final int errorCode;
    private final String message;

    /**
     * Enum constructors are implicitly private and run once per constant when the enum class is
     * initialised.
     */
    SigmobError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * The message has no getter; it is exposed only through toString.
     */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // ERROR_SIGMOB_NETWORK renders as "[ 600100 ] 网络错误"; messages are inserted verbatim, so a
        // leading space in one adds a second space after the bracket.
        return String.format("[ %d ] %s", errorCode, message);
    }
}
