/*
 * Holds shared string constants: key names for stored values and request fields, fixed addresses,
 * and a few default values.
 */
package com.dalbetra.cxx_futuresbooks.utils;

/**
 * UserPresenter reads USER_ID as the SPUtils key for the stored user id, and uses HEAD, NICK_NAME,
 * SIGNATURE and PASSWORD both as request field names and to choose which UserBean setter to call,
 * so changing their values changes what is sent to the server.
 */
public class Constant {

    //项目标识码
    public static final String PROJECT = "project";

    /**
     * Not final, unlike the other fields, so any code can reassign it and later readers see the
     * last value stored.
     */
    public static String TRUCK_SERIES_ID = "truckSeriesId";
    //品牌ID
    public static final String BRAND_ID = "brandId";
    //品牌名称
    public static final String BRAND_NAME = "brand_name";
    //分页数据
    public static final String PAGER_DATA = "pager_data";
    //最后一页
    public static final String PAGER_CODE = "pager_code";
    //是否同意协议
    public static final String AGREEMENT = "agreement";
    //用户ID
    public static final String USER_ID = "userId";
    //用户信息
    public static final String USER_INFO = "user_info";
    //头像
    public static final String HEAD = "head";
    //用户昵称
    public static final String NICK_NAME = "nickName";
    //个性签名
    public static final String SIGNATURE = "signature";
    //密码
    public static final String PASSWORD = "password";

    public static final String PRIVACY_POLICY_URL = "https://docs.example/privacy-policy/";
    public static final String USER_AGREEMENT_URL = "https://docs.example/user-agreement/";
    /**
     * Holds the same address as PRIVACY_POLICY_URL.
     */
    public static final String PRIVACY_POLICY_URL_MZ = "https://docs.example/privacy-policy/";

    //项目名称
    public static final String PROJECT_NAME = "futures";

    //服务器地址
    public static final String BASE_URL = "http://203.0.113.10:8080/";

    //图片上传地址
    public static final String LOAD_FILE_URL = "http://image.example/upload";
    /**
     * A key name, not an address.
     */
    public static final String BASE_URL_NAME = "base_url_name";

    public static final String CHART_URL = "http://api.coindog.com/api/v1/";

    public static final String BCH = "BCH";


    //常用城市
    public static final String COMMONLY_USED_CITY = "commonly_used_city";
    //城市代码
    public static final String CITY_CODE = "cityCode";
    //省份代码
    public static final String PROVINCE_CODE = "provinceCode";
    //省份代码值
    public static final String PROVINCE_CODE_VALUE = "510000";
    //城市代码值
    public static final String CITY_CODE_VALUE = "510100";
    //分类ID
    public static final String CATEGORY_ID = "categoryId";

}
