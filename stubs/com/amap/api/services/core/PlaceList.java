/*
 * Not an AMap class: the small place list that the AMap stand-ins (POI search, geocoder, the
 * location client's address) search instead of AMap's online service, which can't be reached
 * here. Coordinates are approximate.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Answers from the fixed CITIES and PLACES tables below, matching names by plain substring and by
 * city names with any trailing 市 removed. AMap's POI search and geocoding instead query its online
 * service.
 */
public final class PlaceList {
    /** City, province, adcode, centre latitude, centre longitude. */
    private static final String[][] CITIES = {
            {"北京市", "北京市", "110000", "39.903740", "116.397827"},
            {"上海市", "上海市", "310000", "31.230390", "121.473700"},
            {"广州市", "广东省", "440100", "23.119300", "113.324500"},
            {"深圳市", "广东省", "440300", "22.543100", "114.057900"},
            {"杭州市", "浙江省", "330100", "30.257800", "120.164000"},
            {"宁波市", "浙江省", "330200", "29.871000", "121.555000"},
    };
    /** Title, street address, city, district, district adcode, latitude, longitude. */
    private static final String[][] PLACES = {
            {"天安门广场", "东长安街", "北京市", "东城区", "110101", "39.903740", "116.397827"},
            {"人民英雄纪念碑", "天安门广场中央", "北京市", "东城区", "110101", "39.902740", "116.397720"},
            {"中国国家博物馆", "东长安街16号", "北京市", "东城区", "110101", "39.905120", "116.401530"},
            {"人民大会堂", "西长安街", "北京市", "西城区", "110102", "39.903170", "116.393780"},
            {"故宫博物院", "景山前街4号", "北京市", "东城区", "110101", "39.916345", "116.397155"},
            {"王府井百货大楼", "王府井大街255号", "北京市", "东城区", "110101", "39.914300", "116.410400"},
            {"人民广场", "人民大道", "上海市", "黄浦区", "310101", "31.231500", "121.473000"},
            {"上海博物馆", "人民大道201号", "上海市", "黄浦区", "310101", "31.228400", "121.475400"},
            {"上海大剧院", "人民大道300号", "上海市", "黄浦区", "310101", "31.230800", "121.470700"},
            {"上海市历史博物馆", "南京西路325号", "上海市", "黄浦区", "310101", "31.233300", "121.471200"},
            {"南京东路步行街", "南京东路", "上海市", "黄浦区", "310101", "31.236700", "121.481300"},
            {"外滩", "中山东一路", "上海市", "黄浦区", "310101", "31.240000", "121.490500"},
            {"花城广场", "珠江东路", "广州市", "天河区", "440106", "23.119300", "113.324500"},
            {"广东省博物馆", "珠江东路2号", "广州市", "天河区", "440106", "23.116000", "113.326200"},
            {"广州大剧院", "珠江西路1号", "广州市", "天河区", "440106", "23.117100", "113.321200"},
            {"广州图书馆", "珠江东路4号", "广州市", "天河区", "440106", "23.117600", "113.326900"},
            {"广州塔", "阅江西路222号", "广州市", "海珠区", "440105", "23.106400", "113.324500"},
            {"深圳市民中心", "福中三路", "深圳市", "福田区", "440304", "22.543100", "114.057900"},
            {"深圳图书馆", "福中一路2001号", "深圳市", "福田区", "440304", "22.545600", "114.057300"},
            {"深圳音乐厅", "福中一路2016号", "深圳市", "福田区", "440304", "22.545300", "114.055400"},
            {"海岸城", "文心五路33号", "深圳市", "南山区", "440305", "22.517200", "113.936000"},
            {"湖滨步行街", "东坡路", "杭州市", "上城区", "330102", "30.257800", "120.164000"},
            {"湖滨银泰", "延安路258号", "杭州市", "上城区", "330102", "30.259000", "120.165500"},
            {"西湖音乐喷泉", "湖滨路", "杭州市", "上城区", "330102", "30.257000", "120.161500"},
            {"浙江大学玉泉校区", "浙大路38号", "杭州市", "西湖区", "330106", "30.263600", "120.123000"},
            {"天一广场", "中山东路188号", "宁波市", "海曙区", "330203", "29.871000", "121.555000"},
            {"鼓楼", "公园路", "宁波市", "海曙区", "330203", "29.873200", "121.552800"},
            {"城隍庙", "县学街", "宁波市", "海曙区", "330203", "29.869500", "121.553200"},
            {"老外滩", "中马路", "宁波市", "江北区", "330205", "29.883000", "121.560000"},
    };

    private PlaceList() {
    }

    /**
     * Places whose title, address or district contains the keyword (all for an empty one), in
     * the city (any for an empty one) and, with a centre, within radius metres of it.
     */
    public static List<PoiItem> search(String keyword, String city, final LatLonPoint centre, int radius,
                                       boolean byDistance) {
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            PoiItem item = place(p);
            boolean keywordOk = isEmpty(keyword) || p[0].contains(keyword) || p[1].contains(keyword)
                    || p[3].contains(keyword);
            if (keywordOk && sameCity(city, p[2])
                    && (centre == null || distance(centre, item.getLatLonPoint()) <= radius)) {
                found.add(item);
            }
        }
        if (centre != null && byDistance) {
            Collections.sort(found, Comparator.comparingDouble(i -> distance(centre, i.getLatLonPoint())));
        }
        return found;
    }

    /** A city's centre for its name, else the places whose title or address contains the name. */
    public static List<PoiItem> geocode(String name, String city) {
        List<PoiItem> found = new ArrayList<>();
        if (isEmpty(name)) {
            return found;
        }
        for (String[] c : CITIES) {
            if (sameCity(name, c[0]) && sameCity(city, c[0])) {
                found.add(new PoiItem(c[0], "", c[1], c[0], "", c[2],
                        new LatLonPoint(Double.parseDouble(c[3]), Double.parseDouble(c[4]))));
            }
        }
        return found.isEmpty() ? search(name, city, null, 0, false) : found;
    }

    /** The place nearest to the point, or null when none lies within maxMetres. */
    public static PoiItem nearest(double lat, double lng, double maxMetres) {
        PoiItem best = null;
        double bestDistance = maxMetres;
        LatLonPoint at = new LatLonPoint(lat, lng);
        for (String[] p : PLACES) {
            PoiItem item = place(p);
            double d = distance(at, item.getLatLonPoint());
            if (d <= bestDistance) {
                best = item;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String provinceOf(String city) {
        for (String[] c : CITIES) {
            if (c[0].equals(city)) {
                return c[1];
            }
        }
        return "";
    }

    private static PoiItem place(String[] p) {
        return new PoiItem(p[0], p[1], provinceOf(p[2]), p[2], p[3], p[4],
                new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6])));
    }

    /** "广州", "广州市" and "广州市市" all name 广州市; an empty name matches any city. */
    private static boolean sameCity(String asked, String city) {
        if (isEmpty(asked)) {
            return true;
        }
        return strip(asked).equals(strip(city));
    }

    private static String strip(String s) {
        String t = s.trim();
        while (t.endsWith("市")) {
            t = t.substring(0, t.length() - 1);
        }
        return t;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
