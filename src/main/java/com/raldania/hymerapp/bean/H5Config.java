/*
 * Public-field record of one H5 page entry: id, names, path, time, version and remark.
 */
package com.raldania.hymerapp.bean;

/**
 * 类描述：H5的配置文件json
 */

public class H5Config {

    public int id;
    public String pageName;
    public String pageAlias;
    public String path;
    public String createTime;
    public String version;
    public String remark;
}
