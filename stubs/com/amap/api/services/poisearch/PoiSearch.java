/*
 * Stand-in for AMap search SDK's PoiSearch (outside service; not served by any registry):
 * searches PlaceList by keyword, city and distance from the bound's centre, and answers on the
 * main looper.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Filters the place list by keyword, city and an optional bound, then posts one page of matches on
 * the main looper, without the network request that AMap makes.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Answers page pageNum (counted from 0) of pageSize items. */
    public void searchPOIAsyn() {
        List<PoiItem> all = bound == null
                ? PlaceList.search(query.keyword, query.city, null, 0, false)
                : PlaceList.search(query.keyword, query.city, bound.center, bound.radius, bound.distanceSort);
        int from = Math.min(all.size(), Math.max(query.pageNum, 0) * query.pageSize);
        final PoiResult result = new PoiResult(all.subList(from, Math.min(all.size(), from + query.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // This is always CODE_AMAP_SUCCESS, even when nothing matches, whereas the AMap
                // SDK reports failures through rCode.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** The category is not used: the place list has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(pageSize, 1);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
